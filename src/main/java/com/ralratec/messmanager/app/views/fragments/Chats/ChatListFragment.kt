/*
 * Shows the signed-in member's conversations as a live list that refreshes while the fragment is
 * visible. loadConversations registers a Firestore snapshot listener whose callback refills the
 * shared conversations list in place and tells the adapter to redraw. onStart starts that
 * listener, onStop removes it, and pull-to-refresh replaces it. Each row fetches the other
 * member's profile on its own and hands that member to openChat when tapped. The binding lives
 * only from onCreateView to onDestroyView, so the listener callback checks it before touching any
 * view.
 */
package com.ralratec.messmanager.app.views.fragments.Chats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Models.FireStoreModelMember
import com.ralratec.messmanager.app.Models.FirestoreModelConversation
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.databinding.FragmentChatListBinding
import com.ralratec.messmanager.app.databinding.LayoutChatListItemBinding
import com.ralratec.messmanager.app.views.activity.ChatActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The Chats tab: the member's one-to-one conversations from
 * CONVERSATION_COLLECTIONS/<me>/chat_with, newest first. A row opens ChatActivity with the other
 * member as "chat_receiver".
 */
class ChatListFragment : Fragment() {

    /**
     * Set in onAttach and read by the toasts, the adapter's Glide loads and openChat; reading it
     * before the first attach throws UninitializedPropertyAccessException.
     */
    lateinit var contxt: Context
    var binding: FragmentChatListBinding? = null
    /**
     * The adapter holds this same list object, so loadConversations clears and refills it and
     * calls notifyDataSetChanged rather than handing over a new list.
     */
    val conversations = ArrayList<FirestoreModelConversation>()
    lateinit var adapter: ConversationAdapter
    /**
     * Kept so that each new load and onStop can detach the previous listener; without that, every
     * refresh would add another live listener.
     */
    var conversationsListener: ListenerRegistration? = null
    private val logTag = "ChatListFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ConversationAdapter(this, conversations)
        binding!!.allConversation.layoutManager = LinearLayoutManager(contxt)
        binding!!.allConversation.adapter = adapter
        // The spinner stops at once because loadConversations shows its own progress bar until the
        // first snapshot arrives.
        binding!!.mpbr.setOnRefreshListener {
            loadConversations()
            binding!!.mpbr.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so the snapshot listener runs only while the fragment is started.
        loadConversations()
    }

    override fun onStop() {
        super.onStop()
        conversationsListener?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Listens to the member's conversation list; every new message rewrites a conversation
     * document, so the list follows the latest message of each chat.
     */
    fun loadConversations() {
        // Without a signed-in member nothing is loaded and the list keeps what it last showed.
        val myId = AuthLoginInfo.getMember()?.mem_id ?: return
        // Any earlier listener is removed first, so only one callback ever writes into
        // conversations.
        conversationsListener?.remove()
        binding!!.progressBar.visibility = View.VISIBLE
        conversationsListener = FirebaseFirestore.getInstance()
            .collection("CONVERSATION_COLLECTIONS")
            .document(myId)
            .collection("chat_with")
            .orderBy(FirestoreModelConversation.Msg_created_at, Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                val b = binding ?: return@addSnapshotListener
                // Hidden on every callback, error or not, so the bar never stays on after a failed
                // query.
                b.progressBar.visibility = View.GONE
                if (error != null) {
                    Helper.TOAST(contxt, error.message)
                    Helper.LOG(logTag, "" + error.message)
                    return@addSnapshotListener
                }
                if (value == null) return@addSnapshotListener
                // Each snapshot holds the whole ordered collection, so rebuilding from it also
                // picks up deleted and reordered conversations.
                conversations.clear()
                for (doc in value.documents) {
                    // Documents that fail to map to the model are skipped rather than added as
                    // nulls.
                    doc.toObject(FirestoreModelConversation::class.java)?.let { conversations.add(it) }
                }
                if (conversations.isEmpty()) {
                    b.chatNotice.text = "No Conversation Available"
                    b.chatNotice.visibility = View.VISIBLE
                } else {
                    b.chatNotice.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * Opens the one-to-one chat with the given member.
     */
    fun openChat(member: FireStoreModelMember) {
        val intent = Intent(contxt, ChatActivity::class.java)
        intent.putExtra("chat_receiver", member)
        startActivity(intent)
    }

    class ConversationViewHolder(val binding: LayoutChatListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One row per conversation: the other member's name and picture come from
     * MEM_COLLECTIONS/<other id>; "new" marks a last message not yet seen by me.
     */
    class ConversationAdapter(
        val fragment: ChatListFragment,
        val conversations: ArrayList<FirestoreModelConversation>
    ) : RecyclerView.Adapter<ConversationViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
            ConversationViewHolder(
                LayoutChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun getItemCount(): Int = conversations.size

        override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
            val conversation = conversations[position]
            val myId = AuthLoginInfo.getMember()?.mem_id
            // The document sits under my id, so the other member is whichever side is not me.
            val otherId =
                if (conversation.sender_id == myId) conversation.receiver_id else conversation.sender_id
            holder.binding.msgeSummry.text = conversation.msg_content
            holder.binding.msgeTime.text = conversation.msg_created_at?.let {
                SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH).format(it)
            } ?: ""
            // Only the exact string "0" shows "new"; any other value, null included, leaves the
            // label blank.
            holder.binding.onLineID.text = if (conversation.msg_is_seen == "0") "new" else ""
            // The raw id stands in as the name until the profile lookup below returns.
            holder.binding.username.text = otherId
            // A member carrying only the id, so a tap before the lookup finishes still opens the
            // right chat.
            val member = FireStoreModelMember().also { it.setMem_id(otherId) }
            holder.binding.rootChatLayout.setOnClickListener { fragment.openChat(member) }
            // Holders are recycled, so the tag records which member this holder shows now, and a
            // late lookup answer for an earlier row is dropped when the tag no longer matches.
            holder.itemView.tag = otherId
            FirebaseFirestore.getInstance().collection("MEM_COLLECTIONS").document(otherId).get()
                .addOnSuccessListener { doc: DocumentSnapshot ->
                    if (holder.itemView.tag != otherId) return@addOnSuccessListener
                    val found = doc.toObject(FireStoreModelMember::class.java) ?: return@addOnSuccessListener
                    // Fills in the id when the profile document lacks one, so ChatActivity still
                    // knows who the receiver is.
                    if (found.mem_id == null) found.setMem_id(otherId)
                    holder.binding.username.text = "" + found.mem_display_name
                    Glide.with(fragment.contxt)
                        .load(found.mem_display_pic)
                        .placeholder(R.drawable.icon_avatar_2)
                        .error(R.drawable.icon_avatar_2)
                        .circleCrop()
                        .into(holder.binding.uProPic)
                    // Replaces the id-only member with the full profile for later taps.
                    holder.binding.rootChatLayout.setOnClickListener { fragment.openChat(found) }
                }
        }
    }
}
