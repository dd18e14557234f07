/*
 * Screen for creating a feed post. The radio group, the date field and the post button each get a
 * listener holding this activity; the date field and post button share one class, told apart by 0
 * or 1. selectedDate starts as the current date and changes when a date is picked. The view
 * model's state flow is watched with the initLoad view. A PostCreatedEvent toasts and returns to
 * the feed screen, and errors are logged and toasted.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.models.feed.POST_TYPE
import com.ralratec.messmanager.app.databinding.ActivityAddNewPostBinding
import com.ralratec.messmanager.app.viewmodels.FeedViewModel
import com.ralratec.messmanager.app.viewmodels.PostCreatedEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddNewPostActivity : AddPostInjectableBase() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreate. SelectedDateCallback reads it, so it must not run before then.
     */
    lateinit var binding: ActivityAddNewPostBinding

    var postType: POST_TYPE = POST_TYPE.TEXT
    val viewModel: FeedViewModel by viewModels()
    lateinit var selectedDate: String
    private val tag = "AddNewPostActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyViewUtils.setupActionBar(
            "Add New Post",
            this,
            supportActionBar!!
        )
        binding.pTypeG.setOnCheckedChangeListener(PostTypeCheckedChangeListener(this))
        // Set before the listeners are attached, so reading this lateinit never throws.
        selectedDate = Utils.getCurrentDateAsString()
        binding.toLetFormDate.setOnClickListener(AddPostClickListener(this, 0))
        MyViewUtils.run { this@AddNewPostActivity.lifecycleScope.observeViewModel(
            viewModel.stateFlow,
            binding.initLoad,
            {
                when(it) {
                    is PostCreatedEvent -> {
                        Helper.TOAST(this@AddNewPostActivity, "Post Created Successfully.")
                        goToFeeds()
                    }
                    else -> {}
                }
            },
            {
                Log.d(tag, "observeViewModel: $it")
                Helper.TOAST(this@AddNewPostActivity, it)
            }, true
        ) }
        binding.postNow.setOnClickListener(AddPostClickListener(this, 1))
    }



    /**
     * finish only marks this activity to close; the new one still starts. The extra names the
     * fragment to show.
     */
    fun goToFeeds() {
        finish()
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        intent.putExtra("FRAGMENT_KEY", "FEEDSFRAGMENT")
        startActivity(intent)
    }

    override fun onBackPressed() {
        // super already finishes the activity; goToFeeds then also opens the feed screen.
        super.onBackPressed()
        goToFeeds()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goToFeeds()
        }
        // After handling the up arrow, the result still comes from super.
        return super.onOptionsItemSelected(item)
    }


}
