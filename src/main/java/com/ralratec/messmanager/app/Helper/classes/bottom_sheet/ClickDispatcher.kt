/*
 * Routes each click to a handler chosen by the integer kind, casting target to the type that kind
 * expects, so a kind paired with the wrong target throws ClassCastException when the view is
 * tapped. Kinds 0 to 15 each map to one screen or view holder, and any other value runs the
 * month-switch handler. The two chat kinds build a Firestore document under a pre-generated id,
 * clear the input and pass completion to MessageDeliveryListener. The other kinds validate form
 * input, start view-model requests, toggle row visibility or open external links.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet

import app.adapter.ChatMessageAdapter
import app.adapter.GroupChatAdapter
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.google.firebase.firestore.SetOptions
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.FirestoreModelChat
import com.ralratec.messmanager.app.Models.ModelGChats
import com.ralratec.messmanager.app.data.api.req_model.other_cost.AddOtherCostBody
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.activity.ChatActivity
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.HowToUseActivity
import com.ralratec.messmanager.app.views.activity.MessChatActivity
import com.ralratec.messmanager.app.views.activity.MessageDeliveryListener
import com.ralratec.messmanager.app.views.activity.SinglePostActivity
import com.ralratec.messmanager.app.views.activity.SingleProfileActivity
import com.ralratec.messmanager.app.views.fragments.AddOtherCostFragment
import com.ralratec.messmanager.app.views.fragments.ChangeManagerFragment
import com.ralratec.messmanager.app.views.fragments.Chats.ChatListFragment
import com.ralratec.messmanager.app.views.fragments.HowTwoUseFragment
import com.ralratec.messmanager.app.views.fragments.PresentMonthDetails.PresentMonthDetailsFragment
import com.ralratec.messmanager.app.views.fragments.RemoveMemberFragment
import com.ralratec.messmanager.app.views.fragments.SwitchMonthFragment
import utils.BackPressAction
import java.util.Date

/**
 * Shared [View.OnClickListener]: [kind] selects which click handler runs on [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only kinds 0 and 1 pass the clicked view on; every other handler reads what it needs
        // from target.
        when (kind) {
            0 -> BottomSheetReactorList.dismissOnClick(target as BottomSheetReactorList, view)
            1 -> Utils.invokeBackPress(target as BackPressAction, view)
            2 -> {
                val ca = target as ChatActivity
                val message = ca.messageInput.text.toString().trim()
                // The !! runs before the empty-message check, so with no cached member this throws
                // even when the input is blank.
                val senderId = AuthLoginInfo.getMember()!!.mem_id
                val receiverId = ca.receiver.mem_id
                if (message.isEmpty()) {
                    Toast.makeText(ca.activity, "Enter Message First", Toast.LENGTH_SHORT).show()
                    return
                }
                // Calling document() with no path only generates a random id on the client and
                // writes nothing; the same id is reused for the write below and for the listener.
                val msgId = ca.firestore.collection("MESSAGE_COLLECTIONS").document().id
                val msg = FirestoreModelChat().apply {
                    setMsg_id(msgId)
                    setMsg_content(message)
                    setMsg_is_seen("0")
                    setMsg_is_delivered("0")
                    setMsg_type("text")
                    setSender_id(senderId)
                    setReceiver_id(receiverId)
                    // The pair key is stored in both concatenation orders; for example, sender "a"
                    // and receiver "b" give ["ab", "ba"], so the message carries a key for either
                    // order of ids.
                    setConv_user_array(ArrayList<String>().apply {
                        add(senderId + receiverId)
                        add(receiverId + senderId)
                    })
                }
                // The list and the input are cleared as soon as the write is issued, not when it
                // completes; the outcome is left to MessageDeliveryListener.
                ca.messages.clear()
                ca.messageInput.setText("")
                // Merge writes only the fields set on msg, and because the id is fresh, the
                // document is created new.
                ca.firestore.collection("MESSAGE_COLLECTIONS").document(msgId)
                    .set(msg, SetOptions.merge())
                    .addOnCompleteListener(MessageDeliveryListener(ca, msgId, msg))
            }
            3 -> {
                val eca = target as EarnCoinActivity
                val v = eca.finalVideo
                // The stored video_id is appended to the watch URL, and the result is handed to
                // Helper.openYoutube.
                Helper.openYoutube(eca, "https://www.youtube.com/watch?v=" + v.video_id)
            }
            4 -> {
                val hua = target as HowToUseActivity
                Helper.openYoutube(hua, "https://www.youtube.com/watch?v=EXAMPLE_VIDEO")
            }
            5 -> {
                val mca = target as MessChatActivity
                val message = mca.messageInput.text.toString().trim()
                // As in kind 2, the !! on the cached member comes before the empty check and
                // throws if no one is logged in.
                val member = AuthLoginInfo.getMember()!!
                val memberId = member.mem_id
                if (message.isEmpty()) {
                    Toast.makeText(mca.chatActivity, "Enter Message First", Toast.LENGTH_SHORT).show()
                    return
                }
                val mid = mca.database.collection("MESS_CHATS").document().id
                val msg = ModelGChats().apply {
                    setMid(mid)
                    setMess_uid(member.mess_id)
                    setSender_mem_id(memberId)
                    setSender_mem_name(member.mem_name)
                    setMsg_is_deliverd("0")
                    // The send time is stored as Date's default local string form, not as a
                    // numeric or server timestamp.
                    setMsg_send_time(Date().toString())
                    setMsg_seen_by(member.mem_name)
                    setG_message(message)
                }
                mca.messages.clear()
                mca.messageInput.setText("")
                // The listener is built with (activity, message, id) here, the reverse of kind 2's
                // (activity, id, message) argument order.
                mca.database.collection("MESS_CHATS").document(mid)
                    .set(msg, SetOptions.merge())
                    .addOnCompleteListener(MessageDeliveryListener(mca, msg, mid))
            }
            6 -> {
                val spa = target as SinglePostActivity
                val message = Utils.getEdittextString(spa.binding.addComment)
                if (message.isEmpty()) {
                    spa.binding.addComment.error = "Write Something!"
                    return
                }
                // The field is disabled before the request is made, so a second tap can't submit
                // the same comment while it is pending.
                spa.binding.addComment.isEnabled = false
                spa.viewModel.addComment(null, spa.postId, message, spa.authorId, null)
            }
            7 -> {
                val spa = target as SingleProfileActivity
                Log.d(
                    spa.logTag,
                    "onCreate: page num: " + spa.pageNumber + " " + spa.hasMore
                )
                // No request is made when hasMore is false or pageNumber is 0, and this handler
                // never changes the page counter itself.
                if (spa.hasMore && spa.pageNumber != 0) {
                    spa.feedViewModel.getAllFeedPost(spa.pageNumber, AuthLoginInfo.getMember()?.mem_id)
                }
            }
            8 -> {
                // Hides both rows only when both are shown, otherwise shows both
                val holder = target as ChatMessageAdapter.ChatMessageViewHolder
                // For example, if seenBy is VISIBLE and time is GONE, both become VISIBLE; if both
                // are VISIBLE, both become GONE.
                val visible = holder.seenByText.visibility == View.GONE
                    || holder.timeText.visibility == View.GONE
                holder.seenByText.visibility = if (visible) View.VISIBLE else View.GONE
                holder.timeText.visibility = if (visible) View.VISIBLE else View.GONE
            }
            9 -> {
                val holder = target as GroupChatAdapter.GroupChatViewHolder
                // Same toggle as kind 8, applied to the group chat holder's two rows.
                val visible = holder.seenByText.visibility == View.GONE
                    || holder.timeText.visibility == View.GONE
                holder.seenByText.visibility = if (visible) View.VISIBLE else View.GONE
                holder.timeText.visibility = if (visible) View.VISIBLE else View.GONE
            }
            10 -> {
                val frag = target as AddOtherCostFragment
                // If the member-limit check fails, the handler returns before reading or
                // validating any field.
                if (!MyViewUtils.checkMemberLimit(frag.findNavController(), frag.contxt)) return
                val binding = frag.binding
                val amountString = Utils.getEdittextString(binding.otherCostAmount)
                val details = Utils.getEdittextString(binding.otherCostDetails)

                // The order of the checks decides which message shows: amount "12a" gives "Enter
                // Valid Number", while amount "50" with blank details gives "Enter the amount".
                // Both messages go on the amount field.
                val errorMsg = when {
                    amountString.isNotBlank() && !Utils.isValidDoubleNumber(amountString) ->
                        "Enter Valid Number"
                    amountString.isBlank() || details.isBlank() -> "Enter the amount"
                    else -> null
                }
                if (errorMsg != null) {
                    binding.otherCostAmount.error = errorMsg
                    binding.otherCostAmount.requestFocus()
                    return
                }
                binding.submitOCost.isEnabled = false
                // A premium fragment sends an empty member id; otherwise the current member's id
                // is sent, and !! throws if none is cached.
                val memberId = if (frag.isPremium) "" else AuthLoginInfo.getMember()?.mem_id!!
                // Every member whose token equals "NO_TOKEN" is left out of the token list sent
                // with the cost.
                frag.viewModel.value.addOtherCost(
                    AuthLoginInfo.getMember()?.mess_id!!,
                    AuthLoginInfo.getMember()?.active_month!!,
                    AddOtherCostBody(
                        memberId,
                        frag.totalCoinCost,
                        amountString.toDouble(),
                        details,
                        false,
                        ArrayList(frag.memberList.map { it.mem_token }.filterNot { it == "NO_TOKEN" }),
                        frag.selectedDate,
                    )
                )
            }
            11 -> ChangeManagerFragment.validateInfoAndChange(target as ChangeManagerFragment)
            12 -> {
                val frag = target as ChatListFragment
                val context = frag.contxt
                // The toast appears before either launch attempt.
                Helper.TOAST(context, "opening ..")
                try {
                    (context as AppCompatActivity).startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000/"))
                    )
                } catch (e: Exception) {
                    // The Facebook app couldn't open the page, so fall back to the browser
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.facebook.com/ExamplePage/")
                    (context as AppCompatActivity).startActivity(intent)
                    e.printStackTrace()
                }
            }
            13 -> {
                val frag = target as HowTwoUseFragment
                Helper.openYoutube(frag.context, "https://www.youtube.com/watch?v=EXAMPLE_VIDEO")
            }
            14 -> {
                val frag = target as PresentMonthDetailsFragment
                Log.d(frag.logTag, "onCreate: page num: ${frag.pageNumber} ${frag.hasMoreData}")
                if (frag.hasMoreData && frag.pageNumber != 0) {
                    // loadingPage is set to true before the request is issued.
                    frag.loadingPage = true
                    frag.viewModel.getAllMealWithPaginate(
                        frag.pageNumber,
                        AuthLoginInfo.getMember()?.mess_id!!,
                        AuthLoginInfo.getMember()?.active_month!!
                    )
                }
            }
            15 -> RemoveMemberFragment.validateInfoAndRemove(target as RemoveMemberFragment)
            else -> {
                // Reached for any kind outside 0 to 15, including negative values.
                val frag = target as SwitchMonthFragment
                val monthString = frag.selectedMonthId
                frag.messViewModel.switchMonth(monthString)
            }
        }
    }
}
