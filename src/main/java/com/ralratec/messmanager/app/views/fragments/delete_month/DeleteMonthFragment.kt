/*
 * Shows a Compose screen that lists the months of the logged-in member's mess and lets the user
 * delete one after confirming. On first composition it asks the view model for the month list
 * using the member's mess_id. The view model's state then picks what is drawn: a spinner while
 * loading, the message on error, or the list on success. Tapping a row's delete icon records that
 * row's index and opens a confirmation modal. Confirming passes that month, the whole list and the
 * index to the view model's deleteMonth.
 */
package com.ralratec.messmanager.app.views.fragments.delete_month

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController


import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.views.ClearFocusOnKeyListener
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.composable.layout.AreYouSureModal
import com.ralratec.messmanager.app.views.composable.layout.ScreenLayoutWithToolbar

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point whose view model is injected and scoped to this fragment, so the state survives
 * recomposition and configuration changes.
 */
@AndroidEntryPoint
class DeleteMonthFragment : BaseFragment() {

    /**
     * Set in onAttach; the confirmation callback uses it to show the toast, so it must be attached
     * before that button can be pressed.
     */
    lateinit var contxt: Context

    private val viewModel: DeleteMonthViewModel by viewModels()

    /**
     * Back handling is wired here rather than in onCreateView, so it runs again each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Without this guard, requireView would throw when the fragment resumes without a view.
        if (view == null) return
        requireView().apply {
            val controller = this@DeleteMonthFragment.findNavController()
            val texts = arrayOf<EditText>()
            if (texts.isNotEmpty()) {
                for (text in texts) {
                    text.setOnKeyListener(ClearFocusOnKeyListener(text))
                }
            }
            // Passes the root view, the nav controller and the dashboard action id to the shared
            // helper, the same action the toolbar's back button uses.
            MyViewUtils.gotoDashFragment(this, true, controller, R.id.gotoDashFragment)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contxt = context
    }


    /**
     * Hides the host activity's bottom navigation for this screen; the cast means the fragment
     * must be hosted by HomeViewPagerActivity or it throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mActivity = activity as HomeViewPagerActivity
        mActivity.binding.bottomNavId.visibility = View.GONE
        return ComposeView(requireContext()).apply {
            setContent {

                // Every read of state.value below decides which branch is composed, so a change in
                // the view model's state redraws the screen.
                val state = remember { viewModel.state }

                // Passed to AreYouSureModal as its open flag; the delete icon sets it to true and
                // the confirm callback sets it back to false.
                var show = remember { mutableStateOf(false) }
                // -1 means no month chosen yet; the icon sets a real index before opening the
                // modal, so the confirm callback never reads -1.
                var selectedIndex = remember { mutableStateOf(-1) }


                // A constant key makes this load run once when the content enters composition, not
                // on each recomposition. The !! throws if no member is cached or mess_id is null.
                LaunchedEffect(true) {
                    viewModel.getMonthList(AuthLoginInfo.getMember()?.mess_id!!)
                }

                ScreenLayoutWithToolbar(
                    title = "Delete Old Month",
                    onGoBack = {
                        findNavController().navigate(R.id.gotoDashFragment, null, null)

                    }
                ) {


                    Text(
                        "Delete Old Month", fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.textColorBlack)
                    )

                    Spacer(
                        modifier = Modifier
                            .height(2.dp)
                    )

                    Text(
                        "Download pdf if you want to keep the old month information.",
                        fontSize = 16.sp,
                        color = colorResource(R.color.textColorHint),
                        textAlign = TextAlign.Center,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )

                    // The spinner is in its own if block, so its branch is evaluated apart from
                    // the error and success chain below.
                    if (state.value is MyDataState.Loading) {
                        CircularProgressIndicator(
                            color = colorResource(R.color.tintColor)
                        )
                        Spacer(
                            modifier = Modifier
                                .height(2.dp)
                        )
                    }

                    // The error message takes the place of the list; the else-if means at most one
                    // of these two branches is drawn.
                    if (state.value is MyDataState.Error) {

                        Text(
                            (state.value as MyDataState.Error).message,
                            fontSize = 16.sp,
                            color = colorResource(R.color.tintColor)
                        )


                    } else if (state.value is MyDataState.Success) {

                        val data = state.value as MyDataState.Success
                        // The Success event is assumed to be GetAllMonth; any other event type
                        // would throw a ClassCastException here.
                        var months = (data.event as DeleteMonthViewModel.GetAllMonth).data

                        LazyColumn(
                            modifier = Modifier,
                            contentPadding = PaddingValues(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {

                            // Keying rows by month.id lets Compose match rows to their months when
                            // the list changes, for example after a deletion shifts positions.
                            itemsIndexed(months,
                                key = { _, month ->
                                    month.id
                                })
                            { index, month ->

                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                        .border(
                                            width = 1.dp,
                                            color = colorResource(R.color.textColorHint),
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 14.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        "Name : ${month.month_title}",
                                        modifier = Modifier.weight(1f),
                                        fontSize = 18.sp,
                                        color = colorResource(R.color.textColorBlack)
                                    )

                                    // Only rows at position 4 or later get a delete icon. With six
                                    // months, only indices 4 and 5 can be deleted, and the first
                                    // four never can.
                                    if (index > 3)
                                        Icon(
                                            painterResource(R.drawable.ic_delete),
                                            contentDescription = null,
                                            modifier = Modifier.clickable {
                                                // The index is stored before the modal opens so the
                                                // confirm callback reads the row that was tapped.
                                                selectedIndex.value = index
                                                show.value = true

                                            },
                                            tint = colorResource(R.color.tintColor)
                                        )

                                }
                            }
                        }



                        // Built inside the success branch so it can use this list of months.
                        // Confirming toasts, hands the chosen month, the list and its index to the
                        // view model, then closes the dialog.
                        AreYouSureModal(
                            openDialog = show,
                            title = "Delete This Month?",
                            message = "Download pdf if you want to keep the old month information or delete if you don't want to.",
                            onBtnClick = {
                                Helper.TOAST(contxt, "Deleting...")
                                viewModel.deleteMonth(months[selectedIndex.value], months, selectedIndex.value)
                                show.value = false
                            }
                        )

                    }

                }
            }

        }
    }

}
