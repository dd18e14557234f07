/*
 * Immutable pairing of a title with a Fragment, with data-class equality and copy.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails

import androidx.fragment.app.Fragment

data class ModelFrag(val title:String,val fragment:Fragment)
