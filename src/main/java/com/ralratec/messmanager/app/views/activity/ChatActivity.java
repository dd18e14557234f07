/*
 * Shows a one-to-one chat with the member passed as the chat_receiver extra. Messages are read
 * from the Firestore collection MESSAGE_COLLECTIONS in pages of 15, each through a live snapshot
 * listener. onCreate wires the views, the adapter and an action bar showing the receiver's name
 * and picture. onStart resets the paging state and calls loadMessages(false) for the newest page,
 * while a call with true prepends the next older page using lastSnapshot as the cursor. The
 * messages list, hasMorePages and lastSnapshot are changed by the listener callbacks and reset in
 * onStart. saveConversation mirrors a message into each participant's CONVERSATION_COLLECTIONS
 * entry.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher;
import com.ralratec.messmanager.app.Models.FireStoreModelMember;
import com.ralratec.messmanager.app.Models.FirestoreModelChat;
import com.ralratec.messmanager.app.Models.FirestoreModelConversation;
import com.ralratec.messmanager.app.R;

import java.util.ArrayList;

import app.adapter.ChatMessageAdapter;
import listeners.RefreshListener;

public class ChatActivity extends androidx.appcompat.app.AppCompatActivity {
    
    public SwipeRefreshLayout mpBar;
    public EditText messageInput;
    public ImageView sendmsgbtn;
    public RecyclerView allmsge;
    /**
     * Holds only the registration from the latest loadMessages call; each new call overwrites it.
     */
    public ListenerRegistration messagesListener;
    public FireStoreModelMember receiver;
    /**
     * Kept oldest first, top to bottom. The same list instance is given to the adapter, so it must
     * be changed in place and followed by a notify call.
     */
    public ArrayList<FirestoreModelChat> messages;
    public ChatMessageAdapter adapter;
    /**
     * Self reference used as the Context inside anonymous listener classes.
     */
    public ChatActivity activity;
    public TextView chatNotice;
    public FirebaseFirestore firestore;
    public static final int DEFAULT_STATE = 0;
    /**
     * Becomes false once a page returns fewer than 15 documents; whenever it is set false,
     * lastSnapshot is cleared in the same step.
     */
    public boolean hasMorePages = true;
    /**
     * Oldest document of the last full page; it is the startAfter cursor for the next older page.
     */
    public DocumentSnapshot lastSnapshot;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chat);
        this.activity = this;
        // The decor view flag is applied whenever the default night mode is anything other than
        // MODE_NIGHT_YES, including follow-system modes.
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() != androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        
        // Without the extra, nothing below runs, so the views, firestore and adapter stay null.
        // onStart still calls loadMessages, which then only shows a toast because receiver is
        // null.
        if (this.getIntent().getSerializableExtra("chat_receiver") != null) {
            this.receiver = (FireStoreModelMember) this.getIntent()
                    .getSerializableExtra("chat_receiver");
            this.getSupportActionBar().setTitle("  " + this.receiver.getMem_display_name());
            this.getSupportActionBar().setElevation(12.0F);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().show();
            RequestBuilder<Drawable> requestBuilder
                    = Glide.with(this).load(this.receiver.getMem_display_pic()).circleCrop();
            // Circle-crops the receiver's picture at 80 by 80 and installs it as the action bar's
            // up indicator. When Glide clears the load, the placeholder takes its place.
            CustomTarget<Drawable> target = new CustomTarget<Drawable>(80, 80) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    
                    Drawable mDrawable = (Drawable) resource;
                    ChatActivity.this.getSupportActionBar().setHomeAsUpIndicator(mDrawable);
                }
                
                @Override
                public void onLoadCleared(Drawable placeholder) {
                    ChatActivity.this.getSupportActionBar().setHomeAsUpIndicator(placeholder);
                }
            };
            requestBuilder.into(target);
            this.chatNotice = (TextView) this.findViewById(R.id.chatNotice);
            this.messageInput = (EditText) this.findViewById(R.id.newmsge);
            this.sendmsgbtn = (ImageView) this.findViewById(R.id.sendmsgbtn);
            this.allmsge = (RecyclerView) this.findViewById(R.id.allmsge);
            this.mpBar = (SwipeRefreshLayout) this.findViewById(R.id.mpbr);
            this.firestore = FirebaseFirestore.getInstance();
            FirebaseAuth.getInstance();
            this.messages = new ArrayList<>();
            // The adapter reads the same messages list, so changes to it show up after a notify.
            this.adapter = new ChatMessageAdapter(this, this.messages);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            this.allmsge.setLayoutManager(linearLayoutManager);
            this.allmsge.setAdapter(this.adapter);
            // Send clicks and pull-to-refresh are handed to ClickDispatcher and RefreshListener,
            // each constructed with this activity and a code.
            this.sendmsgbtn.setOnClickListener(new ClickDispatcher(this, 2));
            this.mpBar.setOnRefreshListener(new RefreshListener(this, 21));
        } else {
            Helper.TOAST(this, "something went worng try again!");
        }
        
    }
    
    /**
     * Writes two merged copies of a conversation summary. The sender's copy goes to
     * sender_id/chat_with/receiver_id with seen fixed to "1". The receiver's copy goes to
     * receiver_id/chat_with/sender_id with msg_is_seen_Receiver. Merging keeps any other fields
     * already on those documents, and the returned write tasks are not awaited.
     */
    public final void saveConversation(FirestoreModelChat message1, String msg_is_seen_Receiver) {
        CollectionReference conversationCollection = this.firestore.collection("CONVERSATION_COLLECTIONS");
        //save sender info
        FirestoreModelConversation modelConversationSender = new FirestoreModelConversation();
        modelConversationSender.setMsg_id(message1.getMsg_id());
        modelConversationSender.setSender_id(message1.getSender_id());
        modelConversationSender.setReceiver_id(message1.getReceiver_id());
        modelConversationSender.setMsg_content(message1.getMsg_content());
        modelConversationSender.setMsg_is_seen("1");
        modelConversationSender.setMsg_type(message1.getMsg_type());
        conversationCollection.document(message1.getSender_id())
                .collection("chat_with")
                .document(message1.getReceiver_id())
                .set(modelConversationSender, SetOptions.merge());
        
        //save receiver info
        FirestoreModelConversation modelConversationReceiver = new FirestoreModelConversation();
        modelConversationReceiver.setMsg_id(message1.getMsg_id());
        modelConversationReceiver.setSender_id(message1.getSender_id());
        modelConversationReceiver.setReceiver_id(message1.getReceiver_id());
        modelConversationReceiver.setMsg_content(message1.getMsg_content());
        modelConversationReceiver.setMsg_is_seen(msg_is_seen_Receiver);
        modelConversationReceiver.setMsg_type(message1.getMsg_type());
        conversationCollection.document(message1.getReceiver_id())
                .collection("chat_with")
                .document(message1.getSender_id())
                .set(modelConversationReceiver, SetOptions.merge());
    }
    
    /**
     * With allMessage false, the newest page replaces the list; with true, a page is prepended.
     * The query matches the plain concatenation currentMemberId + receiver_id, so the stored array
     * must hold that exact concatenated string.
     */
    public final void loadMessages(boolean allMessage) {
        // CURRENT Member id
        String currentMemberId = AuthLoginInfo.getMember().getMem_id();
        // The current member is read before this check, so AuthLoginInfo must already hold a
        // member.
        if (receiver == null || receiver.getMem_id() == null) {
            Helper.TOAST(activity, "something went wrong.try again");
        } else {
            String receiver_id = receiver.getMem_id();
            
            // The paging state alone picks the query, not allMessage. If pages remain and there is
            // no cursor, the first page is loaded. If no pages remain and there is no cursor, a
            // toast is shown and the method returns without registering a listener. If there is a
            // cursor, the query continues with startAfter. onStart clears the state first, so its
            // call always takes the first branch.
            Query messageQuery = null;
            
            // Load first 15 message
            if (hasMorePages && lastSnapshot == null) {
                System.out.println("( First 10 message ) assume page available and no last Result");
                messageQuery = firestore
                        .collection("MESSAGE_COLLECTIONS")
                        .whereArrayContains(FirestoreModelChat.Conv_user_array, currentMemberId + receiver_id)
                        .orderBy(FirestoreModelChat.Msg_created_at, Query.Direction.DESCENDING);
                
            } else if (hasMorePages == false && lastSnapshot == null) {
                // if page is not available any more, also last result is null
                System.out.println("page not available any more and no last result (we are loaded last page)");
                Helper.TOAST(activity, "no message available");
                return;// need to exit
            } else {
                System.out.println("load page number: 2,3,4,5......");
                // lastResult should not null if you call last queryDocumentSnapshot
                // bcz you call the first time and set the last result of it
                // that's why just load next page of first time loading
                messageQuery = firestore
                        .collection("MESSAGE_COLLECTIONS")
                        .whereArrayContains(FirestoreModelChat.Conv_user_array, currentMemberId + receiver_id)
                        .orderBy(FirestoreModelChat.Msg_created_at, Query.Direction.DESCENDING)
                        .startAfter(lastSnapshot);
            }
            
            // now this line is execute both pages
            // if first time load (or no page load)
            // and if next time (another page load)
            
            final boolean[] pagePrepended = {false};
            // pagePrepended is one flag per call, shared by every firing of this call's listener.
            // Sorting by created_at descending with limit 15 selects the 15 newest messages before
            // the cursor.
            messagesListener = messageQuery
                    .limit(15)
                    .addSnapshotListener(ChatActivity.this, new EventListener<QuerySnapshot>() {
                        // Registered with the activity, so Firestore detaches it on stop. It fires
                        // again on every change to the matched documents and reruns this body,
                        // though an older page is prepended only once.
                        @Override
                        public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                            // On error, the toast and log are the only effect; the list and paging
                            // state are left untouched.
                            if (error != null) {
                                Helper.TOAST(activity, error.getMessage());
                                Helper.LOG("error loading message", error.getMessage());
                                return;
                            }
                            if (value == null) return;// (QuerySnapshot) should not be null
                            // For an older page, any later firing, for example after a read-flag
                            // update, is ignored once the page has been inserted, so it never
                            // appears twice.
                            if (allMessage && pagePrepended[0]) return;
                            
                            // An empty result ends paging and returns without touching the list;
                            // the notice is shown only for the newest page.
                            if (value.size() > 0) {
                                chatNotice.setVisibility(View.GONE);
                            } else {
                                if (!allMessage) {
                                    chatNotice.setText("No Message Available");
                                    chatNotice.setVisibility(View.VISIBLE);
                                }
                                lastSnapshot = null;
                                hasMorePages = false;
                                return;
                            }
                            // tempContainer
                            ArrayList<FirestoreModelChat> tempModelList = new ArrayList<>();
                            // Walks backwards to turn the newest-first result into oldest-first:
                            // documents [m15 newest … m1] become [m1 … m15]. Documents that map to
                            // null are skipped but still count in value.size() for the paging
                            // decisions below.
                            for (int i = value.size() - 1; i >= 0; --i) {
                                
                                final DocumentSnapshot doc = value.getDocuments().get(i);
                                FirestoreModelChat message = doc.toObject(FirestoreModelChat.class);
                                if (message != null) {
                                    tempModelList.add(message);
                                    Helper.LOG("single", message.getSender_id() + "-" + message.getMsg_content());
                                    
                                    // Messages from the other member still marked "0" are set to
                                    // "1". That update changes a matched document, so this
                                    // listener fires again with the new value.
                                    if (!message.getSender_id().equals(currentMemberId) &&
                                            message.getMsg_is_seen().equals("0")) {
                                        System.out.println("ckread making 1");
                                        firestore.collection("MESSAGE_COLLECTIONS")
                                                .document(message.getMsg_id())
                                                .update(FirestoreModelChat.Msg_is_seen, "1");
                                    }
                                    
                                }
                                
                            }
                            // The newest-page listener rebuilds its page on every firing, so
                            // clearing first avoids duplicates; older pages are added to what is
                            // already there.
                            if (!allMessage) {
                                messages.clear();
                            }
                            
                            // NOW ALWAYS NEED TO INSERT AT THE TOP
                            // it will top when inset at the top of container
                            int indexOfFirstItem = 0;
                            Helper.LOG("single1", "upsize=" + tempModelList.size());
                            // Inserting at index 0 keeps chronological order, because the new
                            // batch is always older than everything already loaded.
                            messages.addAll(indexOfFirstItem, tempModelList);
                            pagePrepended[0] = true;
                            // A full rebind is used because both clearing and prepending shift
                            // every existing position.
                            adapter.notifyDataSetChanged();
                            
                            Helper.LOG("MessChatsFragment1", "" + messages.size());
                            
                            // For example, with 15 messages shown and 15 older ones prepended, the
                            // previous first message moves to index 15, which equals
                            // tempModelList.size().
                            if (messages.size() > 0) {
                                // scroll to last item but for first time only
                                if (!allMessage) {
                                    
                                    allmsge.scrollToPosition(messages.size() - 1);
                                    
                                } else {
                                    // keep the previously first item in view
                                    allmsge.scrollToPosition(tempModelList.size());
                                }
                            }
                            
                            
                            // A short page means no older messages exist, so 7 results end paging.
                            // A full page keeps its oldest document as the cursor; if exactly 15
                            // remained, the next query comes back empty and the empty branch ends
                            // paging. Every firing of the newest-page listener rewrites the cursor
                            // as well.
                            if (value.size() < 15) {
                                lastSnapshot = null;
                                hasMorePages = false;
                                
                            } else {
                                if (value.getDocuments().get(value.size() - 1) == null) {
                                    return;// should not be null
                                }
                                lastSnapshot = value.getDocuments().get(value.size() - 1);
                                Helper.LOG("last_resutl", lastSnapshot.get(FirestoreModelChat.Msg_content).toString());
                            }
                        }
                    });
            
        }
        
        
    }
    
    /**
     * Each start resets paging, so returning to the activity reloads the newest page from scratch.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.hasMorePages = true;
        this.lastSnapshot = null;
        this.loadMessages(false);
    }
    
    @Override
    public final void onStop() {
        // Only the latest registration is removed here; listeners from earlier calls were
        // registered with the activity, and Firestore detaches those at stop.
        super.onStop();
        if (messagesListener != null) {
            messagesListener.remove();
        }
        
        
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the item with this id starts HomeViewPagerActivity with FRAGMENT_KEY set to
        // "CHATSFRAGMENT"; super still handles the event afterwards.
        if (item.getItemId() == 16908332) {
            Intent intent = new Intent(this.getApplicationContext(), HomeViewPagerActivity.class);
            intent.putExtra("FRAGMENT_KEY", "CHATSFRAGMENT");
            this.startActivity(intent);
        }
        
        return super.onOptionsItemSelected(item);
    }
    
}
