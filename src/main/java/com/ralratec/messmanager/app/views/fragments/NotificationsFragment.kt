/*
 * Shows the notifications for the member returned by AuthLoginInfo in a paged RecyclerView, with
 * the data loaded through MemberViewModel. onStart resets the paging state and requests page 1 for
 * the member's mess_id. Results come back as events through MyViewUtils.observeViewModel, and each
 * result is appended to the notifications list that the adapter shares. The scroll listener asks
 * for the next page once a drag has begun and the end of the list is in view. A failure event
 * stops further paging, and UpdateNotificationEvent lowers the notifications badge on the host
 * HomeViewPagerActivity.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.NotificationListAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyNotification
import com.ralratec.messmanager.app.databinding.FragmentNotificationsBinding
import com.ralratec.messmanager.app.viewmodels.GetAllNotificationEvent
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.UpdateNotificationEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity

class NotificationsFragment : NotificationsFragmentBase(R.layout.fragment_notifications) {

    private var binding: FragmentNotificationsBinding? = null
    lateinit var contxt: Context
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: NotificationListAdapter
    private val tag = NotificationsFragment::class.java.simpleName.toString()
    private val viewModel by viewModels<MemberViewModel>()
    /**
     * The adapter receives this list by reference, so appending to it and then calling
     * notifyDataSetChanged refreshes the rows. Both onStart and onStop clear it.
     */
    private  val notifications = ArrayList<MyNotification>()
    /**
     * Only a drag in onScrollStateChanged sets this, and requesting a page resets it, so one drag
     * triggers at most one page load.
     */
    var loadMorePending = false

    /**
     * Turns false on any failure event, which blocks later page requests until onStart resets it.
     */
    var hasMorePages = true
    /**
     * Page numbers start at 1 and go up by one before each next-page request.
     */
    var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsBinding.inflate(inflater, viewGroup, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Returns early when no view exists, because requireView would otherwise throw.
        if (view == null) return
        val view = requireView()
        val navController = findNavController()
        MyViewUtils.gotoDashFragment(view, true, navController, R.id.dashBoardNavHostFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hostActivity = requireActivity() as AppCompatActivity
        val navController =  findNavController()
        MyViewUtils.initFragment("Notifications",
            hostActivity, navController, binding?.toolbarAc!!, R.id.dashBoardNavHostFragment, false )

        // Depends on contxt, which onAttach sets before this method runs.
        adapter =  NotificationListAdapter(contxt, notifications, viewModel)
        layoutManager = LinearLayoutManager(contxt)
        binding!!.notificationListId.layoutManager = layoutManager
        binding!!.notificationListId.adapter = adapter
        binding!!.notificationListId.addOnScrollListener(scrollListener)

        // Observe view model events, single shot events.
        MyViewUtils.observeViewModel(
            viewLifecycleOwner.lifecycleScope,
            viewModel.state,
            binding!!.notifLoad,
            onSuccess = { event ->
                when(event){
                    is GetAllNotificationEvent -> {
                        notifications.addAll(event.notifications)
                        adapter.notifyDataSetChanged()
                        // The empty-state text is hidden once any item is present. Only a failure
                        // on page 1 shows it again.
                        if (notifications.isNotEmpty()) binding!!.notificationTxt.visibility = View.GONE
                    }

                    is UpdateNotificationEvent -> {
                        // Decrease the bottom navigation badge count of the notifications tab
                        val activity = requireActivity() as HomeViewPagerActivity
                        val id = R.id.notificationsFragment
                        val b = activity.binding.bottomNavId.getBadge(id)
                        // Works out the next badge count. A badge of 5 gives 4, so showTab(4) is
                        // called. A badge of 1, or no badge at all, gives 0, so showHomeTab is
                        // called instead.
                        val tab = if (b != null && b.number >= 2) b.number - 1 else 0
                        if (tab < 1) activity.showHomeTab() else activity.showTab(tab)
                    }

                }

            },
            onFailure = {
                hasMorePages = false
                Helper.TOAST(contxt, "No Notification Found!")
                if(pageNumber == 1) binding!!.notificationTxt.visibility = View.VISIBLE
                Log.d(tag, "observeViewModel: no notificaiton found $it")
            }
        )
    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // The load fires when the visible rows reach the last item. For example, 8 visible
            // rows starting at position 12 out of 20 items gives 8 + 12 = 20.
            if(loadMorePending && visibleItemCount + pastVisibleItem == totalItemCount){
                if(!hasMorePages) return
                loadMorePending = false
                // The prefix increment means the log and the request both use the new page number,
                // so page 2 follows page 1.
                Log.d(tag, "loading next page: " + ++pageNumber)
                // Throws if AuthLoginInfo has no member or the member has no mess_id.
                viewModel.getMemNotifications(AuthLoginInfo.getMember()?.mess_id!!, pageNumber)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if(!hasMorePages) return
                    loadMorePending = true
                }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding =null
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart: Clear List and load First Page")
        // Every start reloads from page 1. Because the list is emptied first, returning to this
        // screen does not append duplicate items.
        notifications.clear()
        loadMorePending = false
        hasMorePages = true
        pageNumber = 1
        viewModel.getMemNotifications(AuthLoginInfo.getMember()?.mess_id!!, pageNumber)
    }
    override fun onStop() {
        super.onStop()
        notifications.clear()
        // Tells the adapter the shared list is now empty. This relies on the adapter having been
        // created in onViewCreated before onStop runs.
        adapter.notifyDataSetChanged()
    }

}
