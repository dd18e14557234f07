/*
 * Shows the replies to one comment in a full-height sheet and lets the logged-in member add a
 * reply. The comment, its post author's id and its row position in the host activity's comment
 * list travel in the arguments. The SinglePostActivity view model loads and creates replies and
 * reports the results through its stateFlow, which observeViewModel collects. A new reply is put
 * at the top of this sheet's list, and the parent row's child count in the activity's adapter goes
 * up by one. The reply field stays disabled while a send is pending.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.R
import app.adapter.CommentAdapter
import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.databinding.BottomSheetCommentReplyBinding
import com.ralratec.messmanager.app.viewmodels.CreateReplyEvent
import com.ralratec.messmanager.app.viewmodels.DeleteReplyEvent
import com.ralratec.messmanager.app.viewmodels.GetReplyListEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.SinglePostActivity

class BottomSheetCmntReply() : FullWidthBottomSheet(R.layout.bottom_sheet_comment_reply){

    // The comment, its post's author and its row go in the arguments, so the system can recreate a
    // shown sheet (rotation, process restore) through the no-argument constructor. The view model
    // is the host's.
    constructor(parentComment: MyComment, post_author_id: String, commentAdapterPos: Int) : this() {
        // The comment is stored as Gson JSON because a bundle carries strings, not arbitrary
        // objects.
        arguments = bundleOf("parentComment" to Gson().toJson(parentComment),
            "post_author_id" to post_author_id, "commentAdapterPos" to commentAdapterPos)
    }
    /**
     * Decoded on first use and then kept, so the JSON is parsed once for each instance.
     */
    private val parentComment by lazy { Gson().fromJson(requireArguments().getString("parentComment"), MyComment::class.java) }
    private val post_author_id get() = requireArguments().getString("post_author_id")!!
    /**
     * The parent comment's index in the activity adapter's comments, used to update that row's
     * child count.
     */
    private val commentAdapterPos get() = requireArguments().getInt("commentAdapterPos")
    private val feedViewModel get() = (requireActivity() as SinglePostActivity).viewModel

    private var _binding : BottomSheetCommentReplyBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: CommentAdapter
    /**
     * Shared by reference with adapter, so any change here shows only after a notify call.
     */
    private lateinit var replyList: ArrayList<MyComment>
    private val TAG = "BottomSheetCmntReply"


    /**
     * Sends the trimmed text as a reply to parentComment, with its post id, the post author and
     * the parent commenter's id.
     */
    private fun addReply(){
        val textString = binding.addReply.text.toString().trim()
        // Empty input marks the field with an error and sends nothing.
        if(textString.isEmpty()){
            binding.addReply.error = "Write Something!"; return
        }
        // disable the reply input...
        binding.addReply.isEnabled = false
        // The input is re-enabled in the CreateReplyEvent branch or when an error is reported.
        feedViewModel.addComment(parentComment.comment_id.toString(), parentComment.post_id, textString, post_author_id, parentComment.commenter_id)
    }

    /**
     * Collects feedViewModel.stateFlow on the view lifecycle's scope through MyViewUtils, together
     * with loadingReply. The first lambda handles events and the second handles errors.
     */
    private fun observeViewModel(){
        val viewLifecycleOwner = this.viewLifecycleOwner
        MyViewUtils.observeViewModel(viewLifecycleOwner.lifecycleScope,
            feedViewModel.stateFlow,
            binding.loadingReply,
            {
                when(it){
                    is GetReplyListEvent -> {
                        // Fetched replies are appended to whatever the list already holds.
                        this.replyList.addAll(it.replies)
                        adapter.notifyDataSetChanged()
                    }
                    is DeleteReplyEvent -> {
                        Log.d(TAG, "observeViewModel: Delete Reply..")
                    }
                    is CreateReplyEvent -> {
                        // A new reply goes to index 0, so the latest reply is shown first.
                        replyList.add(0, it.newComment)
                        binding.addReply.setText("")
                        binding.addReply.isEnabled = true
                        adapter.notifyDataSetChanged()
                        // increase the parents childs..
                        val commentAdapter = (this.context as SinglePostActivity).adapter
                        val childs = commentAdapter.comments[commentAdapterPos].childs
                        val cm = commentAdapter.comments[commentAdapterPos]
                        // Example: if the parent row at commentAdapterPos has 3 childs, it becomes
                        // 4, and only that row is redrawn.
                        cm.childs = childs + 1
                        commentAdapter.comments[commentAdapterPos] = cm
                        commentAdapter.notifyItemChanged(commentAdapterPos)
                        Helper.hideKeyboard(requireActivity())

                    }
                }
            },
            {
                Log.d(TAG, "observeViewModel: $it")
                // The nullable binding is used because an error can arrive after the view is gone.
                _binding?.addReply?.isEnabled = true
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = BottomSheetCommentReplyBinding.bind(view)

        // First detect the click event
        // fetch reply comments first...
        binding.closeDown.setOnClickListener { dismiss() }

        // Replies are requested before observeViewModel runs, and the result reaches replyList as
        // a GetReplyListEvent.
        feedViewModel.getReplyList(parentComment.comment_id)


        // show the user avatar in the reply dialog...
        val requestBuilder = Glide.with(binding.addReply.context)
            .load(AuthLoginInfo.getMember()?.mem_display_pic).circleCrop() as RequestBuilder<Drawable>
        // The avatar is loaded at 80 by 80 pixels and set as the reply field's left drawable.
        val width = 80; val height = 80
        // The avatar is drawn circle-cropped at its left edge.
        requestBuilder.into(object: CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The image can finish loading after the view is destroyed, so the nullable
                // binding is used.
                _binding?.addReply?.setCompoundDrawablesWithIntrinsicBounds(
                    resource,
                    null,
                    null,
                    null
                )
            }
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        // The list and adapter are created before observing starts, because the event handlers use
        // both.
        replyList = ArrayList()
        // The trailing true is passed to CommentAdapter along with the shared list, the post
        // author and the view model.
        adapter = CommentAdapter(requireContext(), replyList, post_author_id, feedViewModel, true)
        binding.cmntReplyList.adapter = adapter
        binding.cmntReplyList.layoutManager = LinearLayoutManager(requireContext())

        observeViewModel()

        binding.sendReplyBtn.setOnClickListener { addReply() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy and onDismiss both clear the binding, so whichever runs first releases it.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    companion object {
        // The handlers CmntReplyClickListener calls: close the sheet, or send the typed reply.
        @JvmStatic fun onCloseClick(sheet: BottomSheetCmntReply, view: View) = sheet.dismiss()
        @JvmStatic fun onAddReplyClick(sheet: BottomSheetCmntReply, view: View) = sheet.addReply()
    }
}
