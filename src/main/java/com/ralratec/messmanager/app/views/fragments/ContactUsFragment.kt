/*
 * Shows the contact screen: it sets a "Contact us" toolbar through MyViewUtils and makes five text
 * views' links clickable. The back key and the toolbar are both given the goToMemProfile action.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.FragmentContactUsBinding
import com.ralratec.messmanager.app.views.MyViewUtils

class ContactUsFragment : Fragment(R.layout.fragment_add_member) {

    /**
     * Valid only while the view exists; accesses use !!, so they throw outside that window.
     */
    var binding : FragmentContactUsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (view != null ){
            val rootView = requireView()
            val navController = findNavController()
            val texts = arrayOf<EditText>()
            if (texts.isNotEmpty()) {
                for (text in texts) {
                    BackKeys.clearFocusOnBack(text)
                }
            }
            // Gives BackKeys the root view, the nav controller and the goToMemProfile action, the
            // same id the toolbar setup below passes as actionId.
            BackKeys.navigateOnBack(rootView, true, navController, R.id.goToMemProfile)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MyViewUtils.initFragmentWithDefaults(
            title = "Contact us" ,
            activity = (requireActivity() as AppCompatActivity),
            navController = findNavController(),
            toolbar = binding!!.toolbarAc,
            actionId = R.id.goToMemProfile
        )

        // LinkMovementMethod makes link spans in these text views respond to taps; without it the
        // links render but cannot be clicked.
        binding!!.website.movementMethod = LinkMovementMethod.getInstance()
        binding!!.devpage.movementMethod = LinkMovementMethod.getInstance()
        binding!!.emailus.movementMethod = LinkMovementMethod.getInstance()
        binding!!.fbPage.movementMethod = LinkMovementMethod.getInstance()
        binding!!.fbGrp.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
