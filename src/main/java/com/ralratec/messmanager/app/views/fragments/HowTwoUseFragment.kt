/*
 * Shows a how-to-use screen with a toolbar, an embedded video player tied to the view lifecycle,
 * and a button whose click goes to ClickDispatcher. Back handling is registered again on each
 * resume.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.databinding.FragmentHowTwoUseBinding
import com.ralratec.messmanager.app.views.MyViewUtils

class HowTwoUseFragment : Fragment(R.layout.fragment_how_two_use) {


    var binding: FragmentHowTwoUseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHowTwoUseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // onResume can run when the fragment has no view; after this check requireView cannot
        // throw.
        if (view == null) return
        val view = requireView()
        val controller = findNavController()
        val hideSoftKeyboardEditTexts = emptyArray<EditText>()
        if (hideSoftKeyboardEditTexts.isNotEmpty()) {
            for (editText in hideSoftKeyboardEditTexts) {
                BackKeys.clearFocusOnBack(editText)
            }
        }
        // Back presses from this screen are handled by BackKeys with goToMemProfile as the target
        // id.
        BackKeys.navigateOnBack(view, true, controller, R.id.goToMemProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the toolbar with the title and the same goToMemProfile target used for back
        // navigation.
        MyViewUtils.initFragmentWithDefaults(
            "How To Use",
            requireActivity() as AppCompatActivity,
            findNavController(),
            binding!!.toolbarAc,
            R.id.goToMemProfile
        )
        // Disabling this keeps the video from playing once the screen leaves the foreground.
        binding!!.videoViewFrag.enableBackgroundPlayback(false)
        // The player follows the view's lifecycle: it pauses on stop and is released with the view.
        viewLifecycleOwner.lifecycle.addObserver(binding!!.videoViewFrag)

        // Opens the video in the YouTube app (ClickDispatcher kind 13).
        binding!!.viewYT2.setOnClickListener(ClickDispatcher(this, 13))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here stops the destroyed view from being held until the fragment itself
        // is destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
