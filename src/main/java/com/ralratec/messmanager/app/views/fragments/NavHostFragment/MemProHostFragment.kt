/*
 * Fragment that inflates the fragment_mem_pro_host layout; onViewCreated only calls the superclass
 * and adds no behavior.
 */
package com.ralratec.messmanager.app.views.fragments.NavHostFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ralratec.messmanager.app.R

class MemProHostFragment:Fragment(R.layout.fragment_mem_pro_host) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

}
