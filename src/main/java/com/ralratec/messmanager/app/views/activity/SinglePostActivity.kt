/*
 * Shows one feed post with its comments and lets the user add comments. onCreate reads the post
 * id, builds a CommentAdapter over the commentList that this activity also mutates, asks the view
 * model for the post, and then observes its state flow. GetSinglePostEvent fills the header, the
 * to-let details and the counts, sets the owner id on the adapter and appends the comments.
 * CommentDeletedEvent lowers the displayed comment count. CreateCommentEvent puts the new comment
 * at the top and resets the input. Back starts the home screen again instead of only closing this
 * one.
 */
package com.ralratec.messmanager.app.views.activity

import app.adapter.CommentAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.databinding.ActivitySinglePostBinding
import com.ralratec.messmanager.app.viewmodels.CommentDeletedEvent
import com.ralratec.messmanager.app.viewmodels.CreateCommentEvent
import com.ralratec.messmanager.app.viewmodels.FeedViewModel
import com.ralratec.messmanager.app.viewmodels.GetSinglePostEvent
import com.ralratec.messmanager.app.views.MyViewUtils

class SinglePostActivity : InjectableActivityBase() {
    lateinit var binding: ActivitySinglePostBinding
    val viewModel: FeedViewModel by viewModels()
    /**
     * This is the same list the adapter displays, so each change made here is followed by a notify
     * call on the adapter.
     */
    private lateinit var commentList: ArrayList<MyComment>
    lateinit var adapter: CommentAdapter
    private val tag = "SinglePostActivity_"
    /**
     * -1 means no post; onCreate stops early when the intent has no post_id.
     */
    var postId = -1L
    /**
     * Still empty when the adapter is built; the real author id reaches the adapter through
     * postOwnerId once the post has loaded.
     */
    var authorId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySinglePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.stateBarColor(this@SinglePostActivity)

        // without a post id there is nothing to load
        if (intent.getLongExtra("post_id", -1L) == -1L) return
        postId = intent.getLongExtra("post_id", -1L)
        commentList = arrayListOf()
        adapter = CommentAdapter(
            this@SinglePostActivity,
            commentList,
            authorId,
            viewModel,
            false,
        )

        binding.cmntList.adapter = adapter
        binding.cmntList.layoutManager = LinearLayoutManager(this@SinglePostActivity)

        // The request is issued before the observer below is attached; its result arrives as a
        // GetSinglePostEvent.
        viewModel.getSinglePost(postId = postId)

        // observeViewModel is an extension on the lifecycle scope, brought into scope by
        // MyViewUtils.run; success receives each event, and error only writes it to the log.
        MyViewUtils.run { this@SinglePostActivity.lifecycleScope.observeViewModel(
            state = viewModel.stateFlow,
            progressBar = binding.singlePostLoading,
            success = {
                when (it) {
                    is GetSinglePostEvent -> {
                        // The current member's picture is put at the start of the comment input.
                        // With no cached member or picture, a null model is passed to the load.
                        it.post.let { dto ->
                            Glide.with(binding.addComment.context)
                                .asDrawable()
                                .load(AuthLoginInfo.getMember()?.mem_display_pic)
                                .circleCrop()
                                .into(AddCommentDrawableTarget(this@SinglePostActivity))
                            binding.userNameId.text = dto.post.author
                            binding.timeId.text =
                                Utils.getDateStringFromDateTimeString(dto.post.created_at,
                                    withTime = true,
                                    withAMPM = true)
                            // The placeholder avatar shows while the author picture loads and
                            // replaces it if loading fails.
                            Glide.with(this@SinglePostActivity)
                                .load(dto.post.author_pic)
                                .placeholder(R.drawable.icon_avatar_2)
                                .error(R.drawable.icon_avatar_2)
                                .circleCrop()
                                .into(binding.userIcon)


                            dto.post.let { post ->
                                binding.postContentTxt.text = post.post_content
                                // The same copy listener class is used for the contact line with
                                // 1; the trailing number tells the two apart.
                                binding.postContentTxt.setOnClickListener(SinglePostCopyClickListener(this@SinglePostActivity, post, 0))
                                // The to-let block is only made visible for TO_LET posts; for
                                // other types it keeps the visibility set in the layout.
                                if (post.post_type.toString() == "TO_LET") {
                                    binding.toLetContent.visibility = View.VISIBLE
                                    binding.ToPrice.text =
                                        "Rent :- ${post.rent}${Utils.getCurrency(this@SinglePostActivity)}"
                                    binding.toletContact.text =
                                        ("Contact Number :- " + post.contact_num).toString()
                                    binding.toletContact.setOnClickListener(SinglePostCopyClickListener(this@SinglePostActivity, post, 1))
                                    binding.toletFullAddress.text =
                                        ("Address :- " + post.to_let_address).toString()
                                    binding.toletFrom.text =
                                        ("To-let Start From :- " + Utils.getDateStringFromDateTimeString(
                                            post.to_let_start_from,
                                            withTime = false,
                                            withAMPM = false)).toString()
                                    binding.toletFacility.text = "Facilities :-"
                                    // First item gets a leading space, later ones a comma: ["Gas",
                                    // "Lift"] yields "Facilities :- Gas, Lift"; an empty list
                                    // leaves just the label.
                                    for ((index, s) in Utils.getArrayListFromMySqlStr(post.facility_list)
                                        .withIndex()) {
                                        if (index == 0)
                                            binding.toletFacility.append(" $s")
                                        else binding.toletFacility.append(", $s")
                                    }
                                    binding.toletFor.text = "Only For :"
                                    // Only the four known codes add a label and others are
                                    // skipped: ["SUBLET", "FAMILY"] yields "Only For : - Sublet -
                                    // Family".
                                    Utils.getArrayListFromMySqlStr(post.to_let_type_list).forEach { s: String ->
                                        when (s) {
                                            "SUBLET" -> binding.toletFor.append(" - Sublet")
                                            "BACHELOR_MALE" -> binding.toletFor.append(" - Bachelor Male")
                                            "BACHELOR_FEMALE" -> binding.toletFor.append(" - Bachelor Female")
                                            "FAMILY" -> binding.toletFor.append(" - Family")
                                        }
                                    }
                                }
                            }
                            binding.postLike.text = "${dto.post.likes} Likes"
                            binding.postCmnt.text =
                                "${dto.post.comments} Comments"
                            authorId = dto.post.mem_id
                            // The adapter was created with an empty owner id, so it only learns
                            // the post owner here.
                            adapter.postOwnerId = authorId
                            // addAll appends after any comments already in the list.
                            commentList.addAll(dto.comment_list)
                            // With exactly one comment, a single insert at position 0 is reported;
                            // with zero or several, the whole list is refreshed.
                            if (commentList.size == 1) {
                                adapter.notifyItemInserted(DEFAULT_VALUE)
                            } else {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    is CommentDeletedEvent -> {
                        // The count is read back from the label's first word, so it relies on the
                        // "<n> Comments" format set above: "12 Comments" becomes 12 and then "11
                        // Comments".
                        val cmntLimit =
                            Integer.parseInt(binding.postCmnt.text.toString().split(" ")[DEFAULT_VALUE])
                        binding.postCmnt.text = "${cmntLimit - 1} Comments"
                        Log.d(tag, "observeViewModel: Comment Deleted.")
                    }
                    is CreateCommentEvent -> {
                        // The new comment goes in at index 0 so the newest comment shows first,
                        // and the insert is reported at that same position.
                        commentList.add(0, it.newComment)
                        binding.addComment.setText("")
                        // The input is enabled again so the next comment can be typed.
                        binding.addComment.isEnabled = true
                        adapter.notifyItemInserted(0)
                    }
                }
            },
            error = {
                Log.d(tag, "observeViewModel: $it")
            },
            showProgressBar = true
        ) }

        // The dispatcher gets this activity and the number 6.
        binding.sendCmntbtn.setOnClickListener(
            ClickDispatcher(this@SinglePostActivity, 6)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // A fresh home screen is started carrying the FRAGMENT_KEY extra, after this activity has
        // already been finished.
        val backToFeed = Intent(this,HomeViewPagerActivity::class.java)
        backToFeed.putExtra("FRAGMENT_KEY","FEEDSFRAGMENT")
        startActivity(backToFeed)
    }

    companion object {
        /**
         * Used as position 0 for the single-item insert and as the index of the number in the
         * split comment label.
         */
        const val DEFAULT_VALUE = 0
    }
}
