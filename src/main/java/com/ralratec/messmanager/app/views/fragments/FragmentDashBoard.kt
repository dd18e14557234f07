/*
 * Shows the dashboard for the logged-in member's mess and month, and routes the drawer, toolbar
 * and dialog actions that act on it. onViewCreated checks the cached login, builds the toolbar and
 * drawer, and starts collecting MessViewModel.dataStateView. onStart then asks the view model for
 * the mess info. A GetMessInfoEvent result updates the AuthLoginInfo and MessMonthInfo caches,
 * keeps the member summaries, and fills the figures through bindDashboard. Menu actions read those
 * caches through isMonthOpen and isManager. Dialog buttons funnel into
 * DashBoardDialogClickListener, and the start-month and delete-mess steps first pass through
 * MyViewUtils.checkForceUpdate.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.DashboardMemberAdapter
import app.adapter.DateListAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.DialogActionClickListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.MyPackage
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.DataState
import com.ralratec.messmanager.app.data.models.MyDashboard
import com.ralratec.messmanager.app.data.models.MyMemSummery
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.models.MyMessMonth
import com.ralratec.messmanager.app.data.models.MyMonth
import com.ralratec.messmanager.app.databinding.FragmentDashboardBinding
import com.ralratec.messmanager.app.viewmodels.DeleteMessEvent
import com.ralratec.messmanager.app.viewmodels.GetMessInfoEvent
import com.ralratec.messmanager.app.viewmodels.MemberLoadedEvent
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.viewmodels.StartNewMonthEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.activity.MessChatActivity
import com.ralratec.messmanager.app.views.dialogs.StartNewMonthDialog
import kotlinx.coroutines.launch
import java.util.Formatter

class FragmentDashBoard : FragmentDashBoardBase(R.layout.fragment_dashboard), Toolbar.OnMenuItemClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * every binding!! below assumes a live view.
     */
    private var binding: FragmentDashboardBinding? = null
    /**
     * Captured in onAttach and read through board.contxt by the nested listener classes, which is
     * why it is internal rather than private.
     */
    internal lateinit var contxt: Context
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var navUserDisplayName: TextView
    private lateinit var NavEmailAddress: TextView
    private lateinit var editEmail: ImageView
    private lateinit var dashBoardMembersAdapter: DashboardMemberAdapter
    /**
     * Stays empty until the first GetMessInfoEvent, then is replaced wholesale on each one. Chat
     * tokens, member removal, navigateWithMemberList and the manager-name dialog all read it, and
     * several of them toast "Loading..." while it is empty.
     */
    private var memberSummaries: ArrayList<MyMemSummery> = arrayListOf()
    /**
     * Recomputed in bindDashboard and handed to the remove-member screen under
     * REMOVE_MEM_POSSIBLE_KEY.
     */
    private var removeMemPossible = false

    /**
     * Fragment-scoped, so the nested listeners reach the same instance through getMessViewModel.
     */
    private val viewModel: MessViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Returns false for every item, including the two it handles.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.noteListID)
            findNavController().navigate(R.id.gotoNotesOfflineFragment)
        else if (item?.itemId == R.id.messChatID) {
            // Empty summaries mean the dashboard has not loaded yet, so no token list could be
            // built.
            if (memberSummaries.size > 0) {
                val intent = Intent(contxt, MessChatActivity::class.java)
                val myMemId = AuthLoginInfo.member?.mem_id!!
                // Drops the logged-in member and any member whose token is still NOT_SET_STRING.
                // For example, with members 1, 2 and 3, where 1 is the user and 3 has no token,
                // only member 2's token is sent.
                val tokens: List<String> = memberSummaries.filter { it.mem_id != myMemId }
                    .map { it.mem_token }.filter { it != MyDefine.NOT_SET_STRING }
                intent.putStringArrayListExtra("TOKENS_KEY", ArrayList(tokens))
                startActivity(intent)
            } else
                Helper.TOAST(contxt, "Loading data.Try agian.")
        }
        return false
    }

    /**
     * Two guard branches return or navigate before any toolbar, drawer or collector setup, so
     * toggle and the header views stay uninitialised in those cases.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.stateBarColor(requireActivity())
        (requireActivity() as HomeViewPagerActivity).binding.bottomNavId.visibility = View.VISIBLE
        // With no cached member, the login and month caches are cleared before redirecting, so the
        // next screen starts from an empty state.
        if (AuthLoginInfo.member == null) {
            AuthLoginInfo.memLogOut()
            MessMonthInfo.remove()
            HomeViewPagerActivity.redirectToLogin(contxt)
            return
        }
        // A member without a mess goes to the mess sign in/up screen instead of the dashboard.
        if (AuthLoginInfo.member?.mess_id!! == MyDefine.NOT_SET_INT) {
            navigateToMessSignInUp()
        } else {
            toggle = ActionBarDrawerToggle(
                requireActivity(), binding!!.mDrawerLayout, binding!!.mToolbar,
                R.string.drawer_open, R.string.drawer_close
            )

            // register the toggle as drawer listener and sync the toolbar indicator with the
            // current state of the start drawer
            binding!!.mDrawerLayout.addDrawerListener(toggle)
            toggle.syncState()

            binding!!.mToolbar.elevation = 12f
            binding!!.mToolbar.inflateMenu(R.menu.dashboard_top)
            binding!!.mToolbar.setNavigationIcon(R.drawable.ic_menu)
            binding!!.mToolbar.setOnMenuItemClickListener(this)

            // The member's picture is cropped to a circle, with the avatar drawable shown while
            // loading and on failure; the same load is repeated for the drawer header below.
            Glide.with(contxt.applicationContext)
                .load(AuthLoginInfo.member?.mem_display_pic).error(R.drawable.icon_avatar).placeholder(R.drawable.icon_avatar)
                .circleCrop().into(binding!!.userLogo)
            binding!!.userTitle.text = AuthLoginInfo.member?.mem_name

            // The drawer header is inflated in code, so its views are looked up on the returned
            // header rather than through the binding.
            val header = binding!!.mDrawerView.inflateHeaderView(R.layout.nav_head)
            val propic = header.findViewById<ImageView>(R.id.propic)
            val viewp = header.findViewById<TextView>(R.id.viewp)
            navUserDisplayName = header.findViewById<TextView>(R.id.navUserName)
            NavEmailAddress = header.findViewById<TextView>(R.id.NavEmailAddress)
            editEmail = header.findViewById<ImageView>(R.id.editEmail)
            NavEmailAddress.text = AuthLoginInfo.member?.mem_email
            navUserDisplayName.text = AuthLoginInfo.member?.mem_name
            Glide.with(contxt.applicationContext)
                .load(AuthLoginInfo.member?.mem_display_pic)
                .error(R.drawable.icon_avatar).placeholder(R.drawable.icon_avatar)
                .circleCrop().into(propic)
            // INVISIBLE rather than GONE keeps the icon's space in the header layout.
            editEmail.visibility = View.INVISIBLE

            // The taps go through DashBoardClickListener: 4 opens the profile tab, 0/1 the mess
            // profile (bazar days, member count), 3 the present month.
            viewp.setOnClickListener(DashBoardClickListener(this, 4))

            binding!!.bgdate.setOnClickListener(DashBoardClickListener(this, 0))

            binding!!.refViewDetails.setOnClickListener(DashBoardClickListener(this, 3))

            binding!!.memNumber.setOnClickListener(DashBoardClickListener(this, 1))

            // Tapping the header picture forwards to viewp's click, so both share the listener
            // built with code 4.
            propic.setOnClickListener {
                if (it != null)
                    viewp.callOnClick()
            }

            binding!!.mDrawerView.setNavigationItemSelectedListener(this)

            // Deposit (5), meal (6) and daily cost (7) need an open month and the manager; they
            // pass the member list.
            binding!!.moneyf.setOnClickListener(DashBoardClickListener(this, 5))

            binding!!.mealf.setOnClickListener(DashBoardClickListener(this, 6))

            binding!!.costf.setOnClickListener(DashBoardClickListener(this, 7))


            // Only the month check applies here; no manager check is made.
            binding!!.currentMonth.setOnClickListener {
                if (isMonthOpen())
                    findNavController().navigate(R.id.gotoAllMessMemListFragment)
            }

            binding!!.contactUsFb.setOnClickListener(DashBoardClickListener(this, 9))


            // Collection runs on the view lifecycle and only while it is started, which keeps the
            // binding!! calls inside the collector from running after onDestroyView.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.dataStateView.collect { message ->
                    when (message) {
                        is DataState.Loading -> {
                            binding!!.loadMemberSum.visibility = View.VISIBLE
                        }
                        is DataState.Error -> {
                            // The error dialog appears only when Dialog.isInternetOn reports a
                            // connection. Its button (ID_1) dismisses and opens the present month;
                            // otherwise only a toast is shown.
                            if (Dialog.isInternetOn(
                                    contxt,
                                    Intent(contxt, HomeViewPagerActivity::class.java)
                                )
                            )
                                Dialog.showErrorDialog(
                                    contxt,
                                    message.message,
                                    DashBoardDialogClickListener(
                                        this@FragmentDashBoard,
                                        DashBoardDialogClickListener.Id.ID_1
                                    )
                                )
                            else
                                Helper.TOAST(contxt, "No Internet Connection!")
                            binding!!.loadMemberSum.visibility = View.GONE

                        }
                        is DataState.Success -> {
                            binding!!.loadMemberSum.visibility = View.GONE

                            // The event type, not the data class, picks the branch, and each
                            // branch casts data to the type that event carries.
                            when (message.event) {

                                is StartNewMonthEvent -> {
                                    // The new month's id is written into the cached member and
                                    // persisted before any refetch, so later reads of active_month
                                    // already point at it.
                                    val month = message.data as MyMonth
                                    val member = AuthLoginInfo.member!!
                                    member.active_month = month.id
                                    AuthLoginInfo.memLogin(member)
                                    // Uses the fragment's scope, not the view's, so the refetch
                                    // below can still be issued if the view is torn down
                                    // meanwhile.
                                    lifecycleScope.launch {
                                        Log.d(
                                            FragmentDashBoard::class.java.simpleName,
                                            "after start inside coroutine.... "
                                        )
                                        MyViewUtils.checkForceUpdate(contxt, true) { updated ->
                                            Log.d(
                                                FragmentDashBoard::class.java.simpleName,
                                                "after start $updated "
                                            )
                                            // Mess info is fetched for the new month only when the
                                            // callback reports true; on false the dashboard keeps
                                            // its current figures.
                                            if (updated) {
                                                Log.d(
                                                    FragmentDashBoard::class.java.simpleName,
                                                    "after start getting new month info....... "
                                                )
                                                this@FragmentDashBoard.getMessViewModel().getMessInfo(
                                                    month.mess_id,
                                                    month.id
                                                )
                                            }
                                        }
                                    }

                                }

                                is GetMessInfoEvent -> {
                                    // A failed cast, or an exception thrown in bindDashboard,
                                    // falls to the catch, which clears the month cache and sends
                                    // the user to sign in/up.
                                    try {
                                        val dashboard =
                                            message.data as MyDashboard
                                        val member = AuthLoginInfo.member!!
                                        // The server's mess and month ids overwrite the cached
                                        // member, so later requests and checks use what the server
                                        // returned.
                                        member.mess_id = dashboard.mess_id
                                        member.active_month =
                                            dashboard.month_id
                                        AuthLoginInfo.memLogin(member)
                                        // isMonthOpen and isManager read finished and manager_id
                                        // from the MessMonthInfo cache stored here.
                                        MessMonthInfo.set(
                                            MyMessMonth(
                                                dashboard.mess_name,
                                                dashboard.manager_id,
                                                dashboard.mem_list,
                                                dashboard.finished,
                                                dashboard.add_permission
                                            )
                                        )
                                        memberSummaries = dashboard.mem_summery
                                        // Must come after memberSummaries is set, because the name
                                        // listener installed in bindDashboard reads the field at
                                        // click time.
                                        bindDashboard(dashboard)
                                    } catch (e: java.lang.Exception) {
                                        println("FragmentDashBoard MessViewModel.DashEvent.GetMessInfo $e")
                                        MessMonthInfo.remove()
                                        navigateToMessSignInUp()
                                    }
                                }
                                is MemberLoadedEvent -> {
                                    // Replaces the cached login member with the loaded one; no
                                    // view is updated.
                                    val member = message.data as MyMember
                                    println("FragmentDashBoard ->just update the mem cache (for logged in user) $member")
                                    AuthLoginInfo.memLogin(member)
                                }
                                is DeleteMessEvent -> {
                                    // the mess is deleted: clear it from the cache and go to the mess sign in/up screen
                                    val member = AuthLoginInfo.member!!
                                    // Both ids are set to -1 and persisted before the month cache
                                    // is cleared and the screen changes.
                                    member.mess_id = -1L
                                    member.active_month = -1L
                                    AuthLoginInfo.memLogin(member)
                                    MessMonthInfo.remove()
                                    navigateToMessSignInUp()

                                }
                                else -> {
                                }
                            }
                        }
                        is DataState.Empty -> {
                            binding!!.loadMemberSum.visibility = View.GONE
                        }
                    }
                }
            }

            // Refresh reuses the ids already in the cached member; with no connection nothing is
            // requested.
            binding!!.swipeRefresh.setOnRefreshListener {
                // The spinner stops at once; loadMemberSum shows the loading.
                binding!!.swipeRefresh.isRefreshing = false
                if (Dialog.isInternetOn(
                        contxt,
                        Intent(contxt, HomeViewPagerActivity::class.java)
                    )
                ) {
                    getMessViewModel().getMessInfo(
                        AuthLoginInfo.member?.mess_id!!,
                        AuthLoginInfo.member?.active_month!!
                    )
                }
            }
        }
    }


    /**
     * Every branch falls through to close the drawer and returns true, even when a check refuses
     * the action.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> findNavController().navigate(R.id.gotoDashFragment)
            R.id.removemember ->
                if (isMonthOpen() && isManager()) {
                    if (memberSummaries.size <= 0)
                        Helper.TOAST(contxt, "Loading...")
                    else {
                        // The target screen receives the full summary list plus the flag computed
                        // in bindDashboard.
                        val bunddle = Bundle().also {
                            it.putParcelableArrayList("mem_list", memberSummaries)
                            it.putBoolean(
                                "REMOVE_MEM_POSSIBLE_KEY", removeMemPossible
                            )
                        }
                        findNavController().navigate(R.id.gotoRemoveMemberFragment, bunddle)
                    }
                }
            R.id.switchMonthID -> findNavController().navigate(R.id.gotoSwitchMonthFragment)

            R.id.addmember -> {
                if (isMonthOpen()) {
                    // Unlike the other manager actions, this one also allows adding members when
                    // the mess has no manager, and it skips isManager's own toast.
                    if (MessMonthInfo.haveManger() && AuthLoginInfo.member?.mem_id != MessMonthInfo.get()?.manager_id)
                        Helper.TOAST(contxt, "Only Manager have permission to access it")
                    else
                        findNavController().navigate(R.id.gotoAddMemberFragment)
                }
            }
            R.id.all_member_pro -> {
                if (isMonthOpen())
                    findNavController().navigate(R.id.gotoAllMessMemListFragment)
            }
            R.id.PMdetails -> navigateToPresentMonth()
            R.id.addSingleMeal -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoAddSingleMealFragment)
            }
            R.id.addmeal1 -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoAddMealFragment)
            }
            R.id.addextra1 -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoAddOtherCostFragment)
            }
            R.id.adddailycost1 -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoAddDailyCostFragment)
            }
            R.id.addmoney -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoAddDepositFragment)
            }
            // The positive button (ID_3) continues to the new-month flow; the negative button
            // (ID_4) calls Helper.copyAssets instead.
            R.id.newMonth -> {
                if (isMonthOpen() && isManager()) {
                    val builder = Dialog.getBuilder(contxt)
                    builder.setTitle("Start New Month")
                    builder.setIcon(R.drawable.logo)
                    builder.setMessage(getString(R.string.start_new_month_disclaimer))
                    builder.setPositiveButton(
                        "Start New Month",
                        DashBoardDialogClickListener(
                            this@FragmentDashBoard,
                            DashBoardDialogClickListener.Id.ID_3
                        )
                    )
                    builder.setNegativeButton(
                        "Download PDF",
                        DashBoardDialogClickListener(
                            this@FragmentDashBoard,
                            DashBoardDialogClickListener.Id.ID_4
                        )
                    )
                    builder.show()
                }
            }
            R.id.deleteOldMonth -> {
                if (isMonthOpen() && isManager())
                    findNavController().navigate(R.id.gotoDeleteMonthFragment)
            }
            R.id.changeManager -> {
                if (isMonthOpen() && isManager())
                    navigateWithMemberList(R.id.gotoChangeManagerFragment)
            }
            R.id.deletemess -> {
                // Deletion is allowed when the mess has no manager or the user is the manager.
                if (!MessMonthInfo.haveManger() || isManager())
                    showDeleteMessDialog()
                else
                    Helper.TOAST(
                        contxt,
                        "Only Manager can delete mess,so make your manager from change manager option."
                    )
            }
        }

        binding!!.mDrawerLayout.closeDrawers()
        return true
    }

    /**
     * Deleting takes two confirmations: this dialog's "Delete Now" (ID_5) runs checkForceUpdate,
     * whose callback then calls deleteMess. The result comes back as DeleteMessEvent in the
     * collector.
     */
    private fun showDeleteMessDialog() {
        val builder = Dialog.getBuilder(contxt)
        builder.setTitle("Delete Your Mess?")
        builder.setIcon(R.drawable.logo)
        builder.setMessage(getString(R.string.delete_mess_notice))
        builder.setPositiveButton(
            "Delete Now",
            DashBoardDialogClickListener(
                this@FragmentDashBoard,
                DashBoardDialogClickListener.Id.ID_5
            )
        )
        builder.setNegativeButton("Cancel", DialogActionClickListener.ACTION_11)
        builder.show()
    }

    /**
     * Internal so the nested listener classes can reach the fragment's view model.
     */
    internal fun getMessViewModel(): MessViewModel = viewModel

    internal fun navigateToPresentMonth() = findNavController().navigate(R.id.gotoPresentMonthVewPgrFragment)

    private fun navigateToMessSignInUp() = findNavController().navigate(R.id.gotoMessSignINUPFragment)


    /**
     * Passed to checkForceUpdate as its Boolean callback; only a true value toasts and opens
     * StartNewMonthDialog with this fragment's view model and nav controller.
     */
    internal class StartNewMonthConfirmListener : Function1<Boolean, Unit> {
        private val board: FragmentDashBoard

        constructor(board: FragmentDashBoard) {
            this.board = board
        }

        override fun invoke(isPositiveButtonClick: Boolean) {
            if (isPositiveButtonClick) {
                Helper.TOAST(board.contxt, "Starting new month...")
                StartNewMonthDialog(board.contxt, board.getMessViewModel(), board.findNavController()).show()
            }
        }
    }

    /**
     * The Boolean callback for the delete flow. On true it asks the view model to delete the
     * cached mess id, which throws if the cached member or its mess id is null.
     */
    internal class DeleteMessConfirmListener : Function1<Boolean, Unit> {
        private val board: FragmentDashBoard

        constructor(board: FragmentDashBoard) {
            this.board = board
        }

        override fun invoke(isPositiveButtonClick: Boolean) {
            if (isPositiveButtonClick) {
                Helper.TOAST(board.contxt, "Deleting Mess...")
                board.getMessViewModel().deleteMess(AuthLoginInfo.member?.mess_id!!)
            }
        }
    }

    /**
     * The summaries are copied into a Bundle under "mem_list". A navigation failure, such as an id
     * the current destination cannot reach, is logged rather than rethrown.
     */
    internal fun navigateWithMemberList(destinationId: Int) {
        if (memberSummaries.size > 0) {
            try {
                val bunddle = Bundle().also {
                    it.putParcelableArrayList("mem_list", memberSummaries)
                }
                findNavController().navigate(destinationId, bunddle)
            } catch (e: Exception) {
                Helper.LOG("FragmentDashBoard", "e : $e")
            }
        } else
            Helper.TOAST(contxt, "Loading...")
    }

    /**
     * Compares the cached member id with the cached manager id and toasts when they differ. Any
     * exception thrown inside yields false without a toast.
     */
    internal fun isManager(): Boolean {
        return try {
            if (AuthLoginInfo.member?.mem_id != MessMonthInfo.get()?.manager_id) {
                Helper.TOAST(contxt, "Only Manager have permission to access it")
                return false
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * When MessMonthInfo has no entry, the !! throws and the catch returns false without a toast.
     * Only a finished month produces the "It's Old Month" toast.
     */
    internal fun isMonthOpen(): Boolean {
        return try {
            if (MessMonthInfo.get()?.finished!!) {
                Helper.TOAST(contxt, "It's Old Month")
                return false
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs on every start, including returns from other screens, so the dashboard is refetched
     * each time it becomes visible.
     */
    override fun onStart() {
        super.onStart()
        loadMessData()
    }

    /**
     * Decides between a warning toast, a month-picking dialog and a mess-info request, based on
     * the cached member alone.
     */
    private fun loadMessData() {
        // No member (redirected to login) or no mess (sent to sign in/up): nothing to load.
        val messId = AuthLoginInfo.member?.mess_id ?: return
        if (messId == MyDefine.NOT_SET_INT) return
        Log.d(FragmentDashBoard::class.java.simpleName, "loadMessData: calling api $messId")

        when {
            // A mess id of -7 only produces the toast; no request is made.
            messId == -7L ->
                Helper.TOAST(contxt, "Mess Not Found! Contact Us in out Facebook page.")
            AuthLoginInfo.member?.active_month == MyDefine.NOT_SET_INT -> {
                // This dialog offers to start a new month (ID_6) or to select an old one (ID_7).
                val builder = Dialog.getBuilder(contxt)
                builder.setTitle("No Month Found!")
                // Not cancelable, so the user must choose a button. ID_6 still runs isManager
                // before opening StartNewMonthDialog.
                builder.setCancelable(false)
                builder.setIcon(R.drawable.logo)
                builder.setMessage("Start a new month or select old month")
                builder.setPositiveButton(
                    "Start New Month",
                    DashBoardDialogClickListener(
                        this@FragmentDashBoard,
                        DashBoardDialogClickListener.Id.ID_6
                    )
                )
                builder.setNegativeButton(
                    "Select A Month",
                    DashBoardDialogClickListener(
                        this@FragmentDashBoard,
                        DashBoardDialogClickListener.Id.ID_7
                    )
                )
                builder.show()
            }
            else -> {
                // The result arrives asynchronously through the collector set up in onViewCreated,
                // as a GetMessInfoEvent.
                getMessViewModel().getMessInfo(
                    messId,
                    AuthLoginInfo.member?.active_month!!
                )
            }
        }
    }

    /**
     * Computes the shared rates once and passes them to the member adapter, so the per-row figures
     * match the totals shown here.
     */
    private fun bindDashboard(dashboard: MyDashboard) {
        // Members can be removed only from an open month with no other cost recorded; any other
        // cost above 0.0 or a finished month makes it false.
        removeMemPossible = !dashboard.finished && dashboard.total_other_cost == 0.0
        binding!!.userSubtitle.text =
            if (dashboard.manager_id == AuthLoginInfo.member?.mem_id)
                getString(R.string.manager)
            else getString(R.string.Member)
        // The bazar-day strip is built from the cached member's bazar days, not from the dashboard
        // data.
        val listAdapter = DateListAdapter(contxt, AuthLoginInfo.member?.mem_bazar_day)
        val layoutManager = LinearLayoutManager(contxt, LinearLayoutManager.HORIZONTAL, false)
        binding!!.bazarDayReclerView.layoutManager = layoutManager
        binding!!.bazarDayReclerView.adapter = listAdapter
        binding!!.messName.text = "${dashboard.mess_name} , ${dashboard.month_title}"
        // The listener keeps this dashboard for the manager id but reads the summaries at click
        // time.
        binding!!.messName.setOnClickListener(MessNameClickListener(this, dashboard))
        // A finished month dims the mess name; there is no branch that restores the colour.
        if (dashboard.finished)
            binding!!.messName.setTextColor(ContextCompat.getColor(contxt, R.color.textColorBlackLight))


        // Each figure is the label, fixed padding spaces, the value with two decimals from
        // String.format, and the currency suffix from Utils.getCurrency.
        binding!!.messDeposit.text =
            getString(R.string.mess_total_deposit) + String.format("                  : %.2f", dashboard.total_deposit) + Utils.getCurrency(
                contxt
            )
        binding!!.TcostId.text =
            getString(R.string.mess_total_meal_cost) + String.format(
                "   : %.2f",
                dashboard.total_meal_cost
            ) + Utils.getCurrency(contxt)
        binding!!.TmealId.text =
            getString(R.string.mess_total_meal) + String.format("            : %.2f", dashboard.total_meal)
        // Guards division by zero. For example, a meal cost of 2000 over 40 meals gives a rate of
        // 50; with 0 meals the rate is 0.
        val mealRate = if (dashboard.total_meal == 0.0) .0 else (dashboard.total_meal_cost / dashboard.total_meal)
        binding!!.mealRate.text = getString(R.string.mess_meal_rate) + String.format("             : %.2f", mealRate) + Utils.getCurrency(
            contxt
        )
        val otherCostPerPerson =
            if (dashboard.mem_summery.isEmpty()) .0 else (dashboard.total_other_cost / dashboard.mem_summery.size)
        binding!!.otherCostPer.text = getString(R.string.other_cost_per_person) + String.format(
            "  : %.2f",
            otherCostPerPerson
        ) + Utils.getCurrency(contxt)
        binding!!.otherCostTotal.text = getString(R.string.total_other_cost) + String.format(
            "            : %.2f",
            dashboard.total_other_cost
        ) + Utils.getCurrency(contxt)
        // For example, deposits of 3000, meal cost of 2000 and other cost of 300 give a balance of
        // 700.
        val balance: Double = dashboard.total_deposit - (dashboard.total_meal_cost + dashboard.total_other_cost)
        binding!!.messBalanceid.text =
            getString(R.string.mess_balance) + String.format("                 : %.2f", balance) + Utils.getCurrency(
                contxt
            )
        // The !! throws when the logged-in member is missing from the summary list; the
        // GetMessInfoEvent catch then clears the month cache and leaves the dashboard.
        val userSum = dashboard.mem_summery.firstOrNull { it.mem_id == AuthLoginInfo.member?.mem_id }!!
        // For example, with a rate of 50, 10 meals, a share of 100 and a deposit of 800, the cost
        // is 600 and the balance is 200.
        val userTotalCost = (otherCostPerPerson + (mealRate * userSum.meal))
        val userBalance = userSum.deposit - userTotalCost
        // Meal count uses one decimal place; money values use two.
        binding!!.userMealNumId.text = Formatter().format("%.1f", userSum.meal).toString()

        binding!!.userTotalDeposit.text =
            Formatter().format("%.2f", userSum.deposit).toString() + Utils.getCurrency(contxt)
        binding!!.usertotalcost.text =
            Formatter().format("%.2f", userTotalCost).toString() + Utils.getCurrency(contxt)
        binding!!.userbalance.text =
            Formatter().format("%.2f", userBalance).toString() + Utils.getCurrency(contxt)
        binding!!.memNumber.text =
            getString(R.string.total_member) + " : " + dashboard.mem_summery.size
        // The banner shows only while the member count is at or below MyPackage.BASIC.limit.
        binding!!.banner.visibility = if (dashboard.mem_summery.size > MyPackage.BASIC.limit) View.GONE else View.VISIBLE
        dashBoardMembersAdapter = DashboardMemberAdapter(
            contxt,
            dashboard.mem_summery, mealRate, otherCostPerPerson
        )
        binding!!.list.adapter = dashBoardMembersAdapter

    }

    /**
     * Opens an info dialog naming the manager, found by matching the dashboard's manager_id
     * against the current summaries.
     */
    private class MessNameClickListener(var board: FragmentDashBoard, private val dashbaoard: MyDashboard) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            view?.let {
                val manager = board.memberSummaries.firstOrNull { it.mem_id == dashbaoard.manager_id }
                val managername = manager?.mem_name

                val builder = Dialog.getBuilder(board.contxt)
                builder.setTitle("Info")
                builder.setMessage("Manager:${managername}")
                builder.setIcon(R.drawable.logo)
                builder.setNegativeButton("Ok", DialogActionClickListener.ACTION_11)
                builder.show()

            }
        }
    }

    /**
     * One listener class serves every dialog button, and the Id picks the action.
     */
    private class DashBoardDialogClickListener : DialogInterface.OnClickListener {
        private val board: FragmentDashBoard
        private val id: Id

        constructor(board: FragmentDashBoard, code: Id) {
            this.board = board
            this.id = code
        }

        /**
         * The which argument is ignored; the Id fixed at construction picks the action. Each
         * branch dismisses the dialog before acting.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (id) {
                Id.ID_1 -> {
                    dialog.dismiss()
                    board.navigateToPresentMonth()
                }
                Id.ID_3 -> {
                    dialog.dismiss()
                    board.lifecycleScope.launch {
                        MyViewUtils.checkForceUpdate(board.contxt, true, StartNewMonthConfirmListener(board))
                    }
                }
                Id.ID_4 -> {
                    dialog.dismiss()
                    Helper.copyAssets(board.contxt)
                }
                Id.ID_5 -> {
                    dialog.dismiss()
                    board.lifecycleScope.launch {
                        MyViewUtils.checkForceUpdate(board.contxt, true, DeleteMessConfirmListener(board))
                    }
                }
                Id.ID_6 -> {
                    dialog.dismiss()
                    if (board.isManager())
                        StartNewMonthDialog(board.contxt, board.getMessViewModel(), board.findNavController()).show()
                }
                Id.ID_7 -> {
                    dialog.dismiss()
                    board.findNavController().navigate(R.id.gotoSwitchMonthFragment)
                }
            }
        }

        /**
         * ID_1 belongs to the error dialog, ID_3 and ID_4 to the new-month dialog, ID_5 to the
         * delete-mess dialog, and ID_6 and ID_7 to the no-month dialog in loadMessData.
         */
        enum class Id {
            ID_1,
            ID_3,
            ID_4,
            ID_5,
            ID_6,
            ID_7

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
