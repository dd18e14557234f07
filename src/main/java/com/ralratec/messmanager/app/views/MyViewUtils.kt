/*
 * Gathers screen helpers: a Firestore-driven update and notice check, a three-button alert dialog,
 * a date picker, toolbar setup, pack-limit and pro/coin checks, and coroutine observers that turn
 * view-model state flows into UI callbacks. Most dialog and observer methods are thin wrappers
 * that forward to showDialog, observeViewModel or observeMessViewModel, so behaviour changes
 * belong in those three. The limit and coin checks read the cached member from AuthLoginInfo and
 * MessMonthInfo, so that cache must be filled before they are called. The observers collect only
 * while the lifecycle is at least started.
 */
package com.ralratec.messmanager.app.views

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.firebase.firestore.FirebaseFirestore
import com.ralratec.messmanager.app.Helper.AppConfig
import com.ralratec.messmanager.app.Helper.CallbackClickListener
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.InternetLiveData
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.ModelAppConfig
import com.ralratec.messmanager.app.Models.getPackLimit
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import io.paperdb.Paper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await

/**
 * Singleton holding the helpers; its only state is the two self-references below.
 */
object MyViewUtils {
    // Callers reach the object as MyViewUtils.instance (Kotlin and Java) and, from Java, as
    // MyViewUtils.Companion.
    @JvmField
    val instance: MyViewUtils = this

    @JvmField
    val Companion: MyViewUtils = this

    /**
     * Reads the single configuration document and reports through onSuccess. It passes false after
     * a download prompt or any exception, the notice's dismissible flag when a notice is shown,
     * and true otherwise. With isCostData set, only the version check runs; otherwise the video
     * list is cached and a server notice may follow.
     */
    suspend fun checkForceUpdate(
        context: Context,
        isCostData: Boolean,
        onSuccess: (Boolean) -> Unit
    ) {
        try {
            val firebaseFirestore = FirebaseFirestore.getInstance()
            // The collection and the document have the same id, so every config read goes to this
            // one document.
            val docRef = firebaseFirestore.collection("APP_CONFIGURATION")
                .document("APP_CONFIGURATION")
            // await suspends until the Firestore task finishes; a failed task throws and lands in
            // the catch, which reports false.
            val doc = docRef.get().await()
            // toObject returns null when the document does not exist; the last else branch handles
            // that case.
            val res = doc.toObject(ModelAppConfig::class.java)
            if (res != null) {
                if(!isCostData){
                    // The list is cached before the version check, so it is stored even when an
                    // update prompt follows.
                    Paper.book().write("CACHE_VIDEO_LIST_KEY", res.video_list)
                    // The version check comes first. A remote code of 48 or more shows the
                    // download prompt and skips the notice, so one call never shows both.
                    if (res.app_version_code > 47) {
                        AppConfig.download(context, res.app_download_url)
                        onSuccess(false)
                    }else if (res.app_server_notice) {
                        AppConfig.server_notice(context, res.app_server_notice_content,res.app_server_notice_dismissible)
                        // Passing the dismissible flag means a notice that can't be dismissed
                        // reports false. For example, app_server_notice_dismissible=false gives
                        // onSuccess(false).
                        onSuccess(res.app_server_notice_dismissible)
                    }else{
                        onSuccess(true)
                    }
                }else{
                    if (res.app_version_code > 47) {
                        AppConfig.download(context, res.app_download_url)
                        onSuccess(false)
                    }else{
                        onSuccess(true)
                    }
                }
            }else{
                // A missing config document is not treated as an error: the caller gets true and a
                // toast shows the fixed text.
                onSuccess(true)
                  Helper.TOAST(context, "version: 9.4.5")
            }
        } catch (e: Exception) {
            // Any exception, whether from Firestore or from mapping, reports false and is only
            // logged.
            onSuccess(false)
            Log.d("MyViewUtils", "D/ACME checkForceUpdate: ", e)
        }
    }

    /**
     * Builds and shows an alert in one step. Each button is added only when its label is
     * non-empty, so passing just btn1 gives a single positive button. btn2 maps to neutral and
     * btn3 to negative.
     */
    fun showDialog(
        context: Context,
        title: String, msg: String?,
        btn1: String = "", btn1Callback: () -> Unit = {},
        btn2: String = "", btn2Callback: () -> Unit = {},
        btn3: String = "", btn3Callback: () -> Unit = {},
        isDismissBtnHabe: Boolean = false
    ) {
        Dialog.getBuilder(context).also {
            it.setTitle(title)
            it.setMessage(msg)
            if (btn1 != "") it.setPositiveButton(
                btn1,
                CallbackClickListener(btn1Callback, 1)
            )
            if (btn2 != "") it.setNeutralButton(
                btn2,
                CallbackClickListener(btn2Callback, 2)
            )
            if (btn3 != "") it.setNegativeButton(
                btn3,
                CallbackClickListener(btn3Callback, 3)
            )
            // With the default false, back press and outside taps don't close the dialog; only a
            // button does.
            it.setCancelable(isDismissBtnHabe)
            it.setIcon(R.drawable.logo_xml)
        }.create().also {
            // The show listener is attached before show() so it runs on the first display.
            it.setOnShowListener(NoCapsDialogListener)
            it.show()
        }
    }

    /**
     *
     * To Show Callback Dialog: you have to pass a callback
     * To Show Alert Dialog: donot need pass callback
     */
    fun showDialogWithDefaults(
        context: Context,
        title: String = "Oops! Something went wrong.",
        msg: String?,
        btn1: String = "",
        btn1Callback: () -> Unit = {},
        btn2: String = "",
        btn2Callback: () -> Unit = {},
        btn3: String = "",
        btn3Callback: () -> Unit = {},
        isDismissBtnHabe: Boolean = false
    ) {
        // Same as showDialog but with a default title, so only context and msg must be supplied.
        this.showDialog(
            context,
            title,
            msg,
            btn1,
            btn1Callback,
            btn2,
            btn2Callback,
            btn3,
            btn3Callback,
            isDismissBtnHabe
        )
    }

    /** The same dialog, under the names other screens call it by. */
    fun showDialogWithActions(
        context: Context,
        title: String, msg: String?,
        btn1: String = "", btn1Callback: () -> Unit = {},
        btn2: String = "", btn2Callback: () -> Unit = {},
        btn3: String = "", btn3Callback: () -> Unit = {},
        isDismissBtnHabe: Boolean = false
    ) = showDialog(context, title, msg, btn1, btn1Callback, btn2, btn2Callback, btn3, btn3Callback, isDismissBtnHabe)

    /**
     * Every argument is required here, unlike the other wrappers; empty labels still suppress
     * their buttons.
     */
    fun showAlertDialog(
        context: Context,
        title: String, msg: String?,
        btn1: String, btn1Callback: () -> Unit,
        btn2: String, btn2Callback: () -> Unit,
        btn3: String, btn3Callback: () -> Unit,
        isDismissBtnHabe: Boolean
    ) = showDialog(context, title, msg, btn1, btn1Callback, btn2, btn2Callback, btn3, btn3Callback, isDismissBtnHabe)

    @JvmStatic
    fun showDatePicker(context: Context, onDateSelected: (String) -> Unit) {
        // A new DatePicker starts at the current date. It is created only to read today's year,
        // month and day as the dialog's first selection.
        val myDatePicker = DatePicker(context)
        // The month passed on is zero-based, as both DatePicker and DatePickerDialog use; the
        // picked date goes to DatePickListener, which is given onDateSelected.
        DatePickerDialog(
            context,
            R.style.DialogTheme,
            DatePickListener(context, onDateSelected),
            myDatePicker.year,
            myDatePicker.month,
            myDatePicker.dayOfMonth
        ).show()
    }

    /**
     * With the defaults, the toolbar's lambda navigates to R.id.gotoDashFragment and the bottom
     * navigation is hidden.
     */
    fun initFragmentWithDefaults(
        title: String?,
        activity: AppCompatActivity,
        navController: NavController,
        toolbar: Toolbar,
        actionId: Int = R.id.gotoDashFragment,
        shouldHideBtmNav: Boolean = true
    ) {
        this.initFragment(
            title,
            activity,
            navController,
            toolbar,
            actionId,
            shouldHideBtmNav,
        )
    }

    /**
     * Returns false and opens the upgrade dialog when the month's member count exceeds the package
     * limit; an equal count passes. For example, limit 10 with 11 members gives false. Throws
     * NullPointerException if no member is cached or its package is null.
     */
    fun checkMemberLimit(controller: NavController, context: Context): Boolean {

        val memberPackLimit = getPackLimit(AuthLoginInfo.getMember()?.mem_package!!)
        val total_member = MessMonthInfo.getTotalMember()
        if (total_member > memberPackLimit) {
            Dialog.upgradePack(
                controller,
                context,
                "You can't add meal, cost, deposit, other-cost unless you upgrade your package. \u09ae\u09c7\u09b8\u09c7\u09b0 \u09a1\u09be\u099f\u09be \u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09a4\u09c7 \u09b9\u09b2\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09ae\u09c7\u09ae\u09cd\u09ac\u09be\u09b0\u09b6\u09bf\u09aa \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u0986\u09aa\u0997\u09cd\u09b0\u09c7\u09a1 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7,\u0995\u09cb\u09a8 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09a5\u09be\u0995\u09b2\u09c7 \u09ab\u09c7\u09b8\u09ac\u09c1\u0995\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8\u0964"
            )
            return false
        } else {
            return true
        }
    }

    /**
     * Same comparison as checkMemberLimit but without a dialog. For example, 10 members on a limit
     * of 10 gives true.
     */
    @JvmStatic
    fun isWithinMemberLimit(): Boolean {
        val memberPackLimit = getPackLimit(AuthLoginInfo.getMember()?.mem_package!!)
        val total_member = MessMonthInfo.getTotalMember()
        return total_member <= memberPackLimit
    }

    /**
     * if user is pro member then callback will return true (Pro 独家 কন্টেন্ট)
     * other wise user is not pro then it will check whether the coins balance covers [coinCost], if so callback will return true (PremiumContent কন্টেন্ট)
     * if user has not enough coins then callback will return false (PremiumContent কন্টেন্ট)
     */
    fun checkProOrCoinBalance(
        coinCost: Long,
        callback: (isProMember: Boolean, isCoinAvailable: Boolean) -> Unit
    ) {
        // Pro status wins: a pro member gets (true, false) and the coin balance is never read.
        if (!Utils.isPremiumMember(AuthLoginInfo.getMember()?.mem_pro_expire_day!!)) {
            // A balance equal to coinCost counts as enough. For example, 5 coins against a cost of
            // 5 gives (false, true).
            if (AuthLoginInfo.getMember()?.mem_total_coins!! >= coinCost) {
                callback(false, true)
            } else {
                callback(false, false)
            }
        } else {
            callback(true, false)
        }
    }

    /**
     * if user is pro member then return true (Pro 独家 কন্টেন্ট)
     * other wise user is not pro then it will check for coins balance if user has coins balance then return true (PremiumContent কন্টেন্ট)
     * if user has no coins balance then return false (PremiumContent কন্টেন্ট)
     */
    @JvmStatic
    fun isProOrHaveCoin(): Boolean {
        // This works because checkProOrCoinBalance runs the callback synchronously before
        // returning, so result is set by the time it is read.
        var result = false
        checkProOrCoinBalance(Define.COIN_COST_SINGLE.toLong()) { isProMember, isCoinAvailable ->
            result = isProMember || isCoinAvailable
        }
        return result
    }

    @JvmStatic
    fun observeInternet(context: Context, lifecycleOwner: LifecycleOwner) {
        // The observer is bound to lifecycleOwner, so it stops receiving updates once that owner
        // is destroyed.
        InternetLiveData(context).observe(
            lifecycleOwner,
            NetworkStatusObserver(context, 0)
        )
    }

    /**
     * Forwards with a no-op empty handler, so DataState.Empty is ignored here.
     */
    fun <T> observeMessViewModel(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        messViewModel: MessViewModel,
        loading: () -> Unit,
        error: (errorMsg: String?) -> Unit,
        success: (data: T, message: String, event: ViewEvent) -> Unit
    ) {
        lifecycleCoroutineScope.observeMessViewModel(
            viewModel = messViewModel,
            loading = loading,
            empty = {},
            error,
            success
        )
    }

    /** observeMessViewModel with the Empty state handled too. */
    fun <T> launchMessObserver(
        lifecycleScope: LifecycleCoroutineScope,
        messViewModel: MessViewModel,
        onStartLoading: () -> Unit,
        onStopLoading: () -> Unit,
        onError: (errorMsg: String?) -> Unit,
        onSuccess: (data: T, message: String, event: ViewEvent) -> Unit
    ) {
        // onStopLoading is passed as the empty handler, so it runs only on DataState.Empty, not
        // after Success or Error.
        lifecycleScope.observeMessViewModel(messViewModel, onStartLoading, onStopLoading, onError, onSuccess)
    }

    /**
     * JvmName gives this method a distinct JVM name. Without it, it would clash with the member
     * extension observeViewModel, whose compiled parameter types are the same.
     */
    @JvmName("observeViewModelIn")
    fun observeViewModel(
        scope: LifecycleCoroutineScope,
        flow: StateFlow<MyDataState>,
        progressBar: ProgressBar? = null,
        onSuccess: (event: ViewEvent) -> Unit,
        onFailure: (errorMsg: String) -> Unit,
        showProgressBar: Boolean = true
    ) {
        scope.observeViewModel(flow, progressBar, onSuccess, onFailure, showProgressBar)
    }

    /**
     * Same forwarding as observeViewModel, under other parameter names.
     */
    fun createEventObserver(
        scope: LifecycleCoroutineScope,
        flow: StateFlow<MyDataState>,
        progressBar: ProgressBar? = null,
        onSuccess: (event: ViewEvent) -> Unit,
        onError: (errorMsg: String) -> Unit,
        showProgressBar: Boolean = true
    ) {
        scope.observeViewModel(flow, progressBar, onSuccess, onError, showProgressBar)
    }

    fun <T> launchViewModelObserver(
        lifecycleScope: LifecycleCoroutineScope,
        flowable: StateFlow<MyDataState>,
        myViewProgressIndicator: ProgressBar? = null,
        onSuccess: (event: ViewEvent) -> Unit,
        onError: (errorMsg: String) -> Unit,
        shouldCheckEvent: Boolean = true
    ) {
        // shouldCheckEvent is passed as showProgressBar, so it only controls whether the progress
        // bar's visibility is changed.
        lifecycleScope.observeViewModel(flowable, myViewProgressIndicator, onSuccess, onError, shouldCheckEvent)
    }

    /**
     * Same as initFragmentWithDefaults, so it also hides the bottom navigation and routes to the
     * dash fragment.
     */
    fun MyActionBar(
        title: String?,
        activity: AppCompatActivity,
        navController: NavController,
        toolbar: Toolbar
    ) = initFragmentWithDefaults(title, activity, navController, toolbar)

    /**
     * Back pressed on [view] goes to [actionId]; the view takes the key focus when [focus] is set.
     */
    fun gotoDashFragment(view: View, focus: Boolean, navController: NavController, actionId: Int) {
        // The view must be focusable in touch mode to hold focus, and key events reach only the
        // focused view.
        view.isFocusableInTouchMode = focus
        if (focus) view.requestFocus()
        view.setOnKeyListener(NavigateBackKeyListener(navController, actionId))
    }

    /**
     * Unlike initFragment, this works on an existing ActionBar and only enables the up arrow. It
     * attaches no navigation action and never hides the bottom navigation.
     */
    fun setupActionBar(
        title: String?, activity: AppCompatActivity,
        actionBar: ActionBar
    ) {
        Utils.stateBarColor(activity)
        actionBar.let {
            it.setTitle(title)
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
    }

    fun initFragment(
        title: String?,
        activity: AppCompatActivity,
        navController: NavController,
        toolbar: Toolbar,
        actionId: Int,
        shouldHideBtmNav: Boolean
    ) {
        Utils.stateBarColor(activity)
        // A null title is shown as an empty string. The lambda, which navigates to actionId
        // without arguments or options, is handed to Utils.setUpToolbar.
        Utils.setUpToolbar(title ?: "", activity, toolbar) {
            navController.navigate(actionId, null, null)
        }
        // When this is true, activity must be a HomeViewPagerActivity, or the cast below throws
        // ClassCastException.
        if (shouldHideBtmNav) {
            Log.d("MyViewUtils", "initFragment:hide -> $shouldHideBtmNav")
            (activity as HomeViewPagerActivity).binding.bottomNavId.visibility =
                View.GONE
        }
    }

    fun LifecycleCoroutineScope.observeViewModel(
        state: StateFlow<MyDataState>,
        progressBar: ProgressBar? = null,
        success: (event: ViewEvent) -> Unit,
        error: (errorMsg: String) -> Unit,
        showProgressBar: Boolean = true
    ) {
        // launchWhenStarted suspends collection while the lifecycle is below STARTED and cancels
        // it when the scope is destroyed. Collecting a StateFlow delivers its current value first.
        launchWhenStarted {
            state.collect { dataState ->
                when (dataState) {
                    is MyDataState.Loading -> {
                        // Only Loading shows the bar and every other state hides it; these steps
                        // do nothing when showProgressBar is false or progressBar is null.
                        if (showProgressBar) progressBar?.visibility = View.VISIBLE
                    }
                    is MyDataState.Success -> {
                        if (showProgressBar) progressBar?.visibility = View.GONE
                        // The bar is hidden before success runs, so the handler can navigate or
                        // show its own UI without the bar left visible.
                        success(dataState.event)
                    }
                    is MyDataState.Error -> {
                        if (showProgressBar) progressBar?.visibility = View.GONE
                        Log.d("observeViewModel", "observeVM in Mem Profile: ${dataState.message}")
                        error(dataState.message)
                    }
                    is MyDataState.Empty -> {
                        if (showProgressBar) progressBar?.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun <T> LifecycleCoroutineScope.observeMessViewModel(
        viewModel: MessViewModel,
        loading: () -> Unit,
        empty: () -> Unit,
        error: (errorMsg: String?) -> Unit,
        success: (data: T, message: String, event: ViewEvent) -> Unit
    ) {
        // Same lifecycle rules as observeViewModel, but collecting from viewModel.dataStateView
        // and passing the loading and empty states on as callbacks.
        launchWhenStarted {
            viewModel.dataStateView.collect { state ->
                when(state){
                    is DataState.Loading -> {
                        loading()
                    }
                    is DataState.Error -> {
                        println("Error in Mess VM Observer: ${state.message}")
                        error(state.message)
                    }
                    is DataState.Success<*> -> {
                        // The cast is unchecked because of type erasure, so a T that doesn't match
                        // the data fails only where the caller uses the value, as a
                        // ClassCastException.
                        @Suppress("UNCHECKED_CAST")
                        success(state.data as T, state.message, state.event)
                    }
                    is DataState.Empty -> {
                        empty()
                    }
                }
            }
        }
    }
}

/** MyViewUtils' observeViewModel under the handler names CheckoutActivity uses. */
fun LifecycleCoroutineScope.observeViewModel(
    state: StateFlow<MyDataState>,
    progressBar: ProgressBar? = null,
    successHandler: (event: ViewEvent) -> Unit,
    errorHandler: (errorMsg: String) -> Unit,
    showProgressBar: Boolean = true
) = with(MyViewUtils) { observeViewModel(state, progressBar, successHandler, errorHandler, showProgressBar) }

/**
 * Top-level shortcut so callers can show the dialog without naming MyViewUtils; its defaults match
 * the member's.
 */
fun showDialog(
    context: Context,
    title: String, msg: String?,
    btn1: String = "", btn1Callback: () -> Unit = {},
    btn2: String = "", btn2Callback: () -> Unit = {},
    btn3: String = "", btn3Callback: () -> Unit = {},
    isDismissBtnHabe: Boolean = false
) = MyViewUtils.showDialog(context, title, msg, btn1, btn1Callback, btn2, btn2Callback, btn3, btn3Callback, isDismissBtnHabe)
