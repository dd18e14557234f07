/*
 * Shows the signed-in member's profile header from AuthLoginInfo and lists feed posts below it,
 * loaded through FeedViewModel. onCreate binds the header, wires the list adapter to a posts list
 * the activity owns, requests page 1 and observes the view model's state flow. Loaded pages are
 * appended and the page counter advanced; an error stops paging and hides the load-more button.
 * Leaving through the up button or back opens HomeViewPagerActivity with the stored origin so it
 * can show the fragment named by it.
 */
package com.ralratec.messmanager.app.views.activity

import app.adapter.PostAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost
import com.ralratec.messmanager.app.databinding.ActivitySingleProfileBinding
import com.ralratec.messmanager.app.viewmodels.DeletePostEvent
import com.ralratec.messmanager.app.viewmodels.FeedViewModel
import com.ralratec.messmanager.app.viewmodels.GetAllPostEvent
import com.ralratec.messmanager.app.viewmodels.LikeUnlikeEvent
import com.ralratec.messmanager.app.views.MyViewUtils

class SingleProfileActivity : SingleProfileInjectableBase() {

    val logTag = "SingleProfileActivity_"
    private lateinit var binding: ActivitySingleProfileBinding
    private lateinit var adapter: PostAdapter
    private lateinit var layoutManager: LinearLayoutManager
    val feedViewModel by viewModels<FeedViewModel>()
    /**
     * The adapter holds this same list, so pages are appended here in place and the adapter is
     * told afterwards.
     */
    private val posts = ArrayList<MyFeedPost>()
    var hasMore = true
    /**
     * Counts the next page to ask for: the first request passes 1 directly, and a successful load
     * moves this from 1 to 2.
     */
    var pageNumber = 1
    /**
     * Kept unless the ORIGIN extra is present, and sent back as FRAGMENT_KEY when leaving.
     */
    private var origin = "FEEDSFRAGMENT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.stateBarColor(this)

        supportActionBar!!.title = "Me "
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.elevation = 0f

        val userId = if(intent.getStringExtra("MEM_ID") == null) ""
        else intent.getStringExtra("MEM_ID")!!

        if (intent.getStringExtra("ORIGIN") != null) {
            origin = intent.getStringExtra("ORIGIN")!!
        }

        // The non-null assertions throw if no member is cached or if the name, email or
        // institution field is null.
        binding.userNameId.text = AuthLoginInfo.getMember()?.mem_name!!
        binding.userEmailId.text = AuthLoginInfo.getMember()?.mem_email!!
        binding.userBioId.text = AuthLoginInfo.getMember()?.mem_institution_name!!

        val displayPic = AuthLoginInfo.getMember()?.mem_display_pic
        // The avatar icon is shown while the picture loads and again if it fails to load.
        Glide
            .with(this)
            .load(displayPic)
            .placeholder(R.drawable.icon_avatar_2)
            .error(R.drawable.icon_avatar_2)
            .circleCrop()
            .into(binding.proPicId)
        adapter = PostAdapter(this, posts, feedViewModel)
        layoutManager = LinearLayoutManager(this)
        binding.postListId.layoutManager = layoutManager
        binding.postListId.adapter = adapter
        // Asks for page 1 for the cached member's id, which is passed as null if no member is
        // cached.
        feedViewModel.getAllFeedPost(1, AuthLoginInfo.getMember()?.mem_id)
        // Success events are told apart by type, and only GetAllPostEvent changes the list. Any
        // error resets pageNumber to 0, clears hasMore, hides load-more and shows a toast.
        MyViewUtils.run { this@SingleProfileActivity.lifecycleScope.observeViewModel(feedViewModel.stateFlow, binding.pbar,
            success = {
                when(it){
                    is GetAllPostEvent -> {
                        pageNumber++
                        posts.addAll(it.posts)
                        // The whole list is redrawn on each page, not only the appended range.
                        adapter.notifyDataSetChanged()
                        Log.d(logTag, "GetAllPost size: ${it.posts.size}")
                    }
                    is LikeUnlikeEvent -> {
                        Log.d(logTag, "LikeUnlikePost")
                    }
                    is DeletePostEvent -> {
                        Log.d(logTag, "DeletePost")
                    }
                }
            },
            error = {
                pageNumber = 0
                hasMore = false
                binding.loadMore.visibility = View.GONE
                Helper.TOAST(this@SingleProfileActivity, "No More Post!")
                Log.d(logTag, "loadMyPost: $it")
            },
            showProgressBar = true) }

        // Clicks on load-more are handed to ClickDispatcher with this activity and the code 7.
        binding.loadMore.setOnClickListener(
                ClickDispatcher(
                        this@SingleProfileActivity,
                        7
                )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The up arrow starts the home screen with the origin, and the event still passes on
            // to the superclass below.
            android.R.id.home -> {
                val intent = Intent(this, HomeViewPagerActivity::class.java)
                intent.putExtra("FRAGMENT_KEY", origin)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    companion object{
        val DEFAULT_STATE = 0
    }

    override fun onBackPressed() {
        // The default back handling runs first, and then the home screen is started with the
        // origin.
        super.onBackPressed()
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        intent.putExtra("FRAGMENT_KEY", origin)
        startActivity(intent)
    }
}
