/*
 * Shows a paged feed of posts in a RecyclerView, asking FeedViewModel for pages and adding the
 * posts from each GetAllPostEvent to the shared posts list that PostAdapter reads. The first load,
 * swipe-to-refresh and the scroll listener all share the paging state (currentPage, canLoadMore,
 * scrollIdle). The first load and a refresh reset that state to page 1 with an empty list. Any
 * error from observeViewModel stops further paging until the next refresh. onAttach must store
 * contxt before onViewCreated uses it.
 */
package com.ralratec.messmanager.app.views.fragments

import app.adapter.PostAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralratec.messmanager.app.views.BackKeys
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost
import com.ralratec.messmanager.app.databinding.FragmentFeedsBinding
import com.ralratec.messmanager.app.viewmodels.DeletePostEvent
import com.ralratec.messmanager.app.viewmodels.FeedViewModel
import com.ralratec.messmanager.app.viewmodels.GetAllPostEvent
import com.ralratec.messmanager.app.viewmodels.LikeUnlikeEvent
import com.ralratec.messmanager.app.views.MyViewUtils

class FeedsFragment : FeedsFragmentBase(R.layout.fragment_feeds){


    /**
     * Set when the user starts dragging while more pages may exist; onScrolled clears it when it
     * asks for a page, so one drag asks for at most one page.
     */
    var scrollIdle: Boolean = false
    var binding: FragmentFeedsBinding? = null
    val viewModel: FeedViewModel by viewModels()
    lateinit var contxt: Context
    /**
     * PostAdapter gets this same list, so changing it and calling notifyDataSetChanged updates the
     * screen.
     */
    val posts = ArrayList<MyFeedPost>()
    /**
     * Cleared by the error callback and set back to true by the first load and by refresh.
     */
    var canLoadMore = true
    private var currentPage = 1
    lateinit var manager: LinearLayoutManager
    lateinit var adapter: PostAdapter
    private val tag = "FeedsFragment"



    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if ((newState == RecyclerView.SCROLL_STATE_DRAGGING) && canLoadMore) {
                scrollIdle = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleItemCount: Int = manager.childCount
            val totalItemCount = manager.itemCount
            val firstVisibleItemPosition: Int = manager.findFirstVisibleItemPosition()

            if (scrollIdle) {
                // Example: 5 visible rows starting at position 15 with 20 items gives 5 + 15 ==
                // 20, so the last item is showing and the next page is requested.
                if ((visibleItemCount + firstVisibleItemPosition == totalItemCount) && canLoadMore) {
                    scrollIdle = false
                    // The ++ inside the log message is what moves currentPage forward, so this
                    // line cannot be removed without stopping paging.
                    Log.d(tag, "loading next page: ${++currentPage}")
                    viewModel.getAllFeedPost(
                        currentPage, null
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFeedsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (view == null) return
        val view = requireView()
        val controller = findNavController()
        val hideSoftKeyboardEditTexts = emptyArray<EditText>()
        if (hideSoftKeyboardEditTexts.isNotEmpty()) {
            for (editText in hideSoftKeyboardEditTexts) {
                BackKeys.clearFocusOnBack(editText)
            }
        }
        BackKeys.navigateOnBack(view, true, controller, R.id.dashBoardNavHostFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PostAdapter(contxt, posts, viewModel)
        manager = LinearLayoutManager(contxt)
        binding!!.postListId.layoutManager = manager
        binding!!.postListId.adapter = adapter
        binding!!.postListId.addOnScrollListener(scrollListener)


        // A null member also passes this check, because null is never equal to NOT_SET_STRING, so
        // load is then called with null.
        if (AuthLoginInfo.member?.mem_display_pic != MyDefine.NOT_SET_STRING) Glide.with(contxt)
            .load(AuthLoginInfo.member?.mem_display_pic)
            .placeholder(R.drawable.icon_avatar_2)
            .error(R.drawable.icon_avatar_2)
            .circleCrop()
            .into(binding!!.userIcon)

        // The list is emptied before the request so the page-1 results are not added after the old
        // posts.
        binding!!.swipe.setOnRefreshListener {
            posts.clear()
            adapter.notifyDataSetChanged()
            currentPage = 1
            canLoadMore = true
            viewModel.getAllFeedPost(
                currentPage,
                null
            )
        }

        /** Go to profile **/
        binding!!.userIcon.setOnClickListener {
            // mem_id is null when no member is cached.
            it.findNavController().navigateSafely(R.id.fragment_your_profile, bundleOf("MEM_ID" to AuthLoginInfo.member?.mem_id))
        }

        binding!!.newpost.setOnClickListener {
            it.findNavController().navigateSafely(R.id.fragment_new_post)
        }

        // posts is a fragment field and survives when the view is rebuilt, so clearing it here
        // stops the same posts from appearing twice.
        posts.clear()
        currentPage = 1
        canLoadMore = true
        viewModel.getAllFeedPost(1, null)

        // The observer is bound to the view lifecycle scope, so collection stops with the view and
        // binding!! stays valid inside these callbacks.
        MyViewUtils.observeViewModel(viewLifecycleOwner.lifecycleScope, viewModel.stateFlow, binding!!.initLoading,
            {
                when (it) {
                    is GetAllPostEvent -> {
                        binding!!.swipe.isRefreshing = false
                        // Posts are appended, so each page goes after the pages already loaded.
                        posts.addAll(it.posts)
                        adapter.notifyDataSetChanged()
                        Log.d(tag, "GetAllPost size: ${it.posts.size}")
                    }
                    is LikeUnlikeEvent -> {
                        Log.d(tag, "LikeUnlikePost")
                    }
                    is DeletePostEvent -> {
                        Log.d(tag, "DeletePost")
                    }
                }
            }, {
                // Any failure stops infinite scroll until a refresh sets this back to true.
                canLoadMore = false
                binding!!.swipe.isRefreshing = false
                Log.d(tag, "observeViewModel: ${it}")
            }, true)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so contxt is set before onViewCreated uses it.
        this.contxt = context
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any later binding!! access would throw.
        binding = null
    }
}

/** Navigates to [destinationId] with [args] only when the graph has it; otherwise does nothing. */
private fun NavController.navigateSafely(destinationId: Int, args: Bundle? = null) {
    if (graph.findNode(destinationId) != null) navigate(destinationId, args)
}
