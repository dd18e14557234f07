/*
 * Shows the mess group chat as a list backed by a Firestore snapshot listener. Each onResume
 * resets paging. If the member belongs to no mess, sending is disabled; otherwise the newest page
 * is loaded. loadMessages builds a newest-first query for the member's mess, 15 documents per
 * page. MessChatEventListener fills the shared message list and moves the paging cursor. The push
 * tokens taken from the intent are used later by MessageDeliveryListener.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Dialog;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher;
import com.ralratec.messmanager.app.Models.ModelGChats;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.api.ApiRetrofit;

import java.util.ArrayList;

import app.adapter.GroupChatAdapter;
import listeners.RefreshListener;

public class MessChatActivity extends MessChatActivityBase {

    public EditText messageInput;
    public ImageView sendButton;
    public RecyclerView messageList;
    public ArrayList<ModelGChats> messages;
    public GroupChatAdapter chatAdapter;
    /**
     * Paging cursor: the last, and so oldest, document of the most recent full page. Null means
     * the next query starts from the newest message.
     */
    public DocumentSnapshot lastSnapshot;
    public FirebaseFirestore database;

    /**
     * hasMoreMessages turns false after an empty page or a page shorter than 15. loadingOlder
     * becomes true once an older page has been prepended.
     */
    public boolean hasMoreMessages = true, loadingOlder = false;
    public MessChatActivity chatActivity;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noticeText;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Push tokens from the intent. MessageDeliveryListener sends the group notification only when
     * this list is not empty.
     */
    public ArrayList<String> tokens = new ArrayList<>();

    /**
     * Read by MessageDeliveryListener and passed to PushNotificationRepo when it sends a
     * notification.
     */
    public ApiRetrofit apiService;
    public ListenerRegistration messagesRegistration;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_chat);
        // The event listener uses this reference for toasts and the adapter uses it as its
        // context.
        chatActivity = this;
        // dark status bar icons
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() != androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getSupportActionBar().setTitle("Mess Chats");

        getSupportActionBar().setElevation(12.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        noticeText=(TextView)findViewById(R.id.chatNotice);

        messageInput = findViewById(R.id.newmsge);
        sendButton = findViewById(R.id.sendmsgbtn);
        messageList = findViewById(R.id.allmsge);
        swipeRefresh = findViewById(R.id.mpbr);

        // Without tokens a dialog is shown, but setup still continues with an empty token list.
        if(getIntent().getStringArrayListExtra("TOKENS_KEY")!=null){
            ArrayList<String> tk=getIntent().getStringArrayListExtra("TOKENS_KEY");
            tokens.addAll(tk);

        }else{
            Dialog.backtoDahboard(MessChatActivity.this,"try again later!","Something went wrong try again!");
        }

        database  = FirebaseFirestore.getInstance();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // The adapter shares this list. MessChatEventListener changes it in place and then
        // notifies the adapter.
        messages = new ArrayList<>();
        chatAdapter = new GroupChatAdapter(chatActivity, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(chatActivity);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(chatAdapter);

        // Send clicks are handled by ClickDispatcher, which is given this activity and the value
        // 5.
        sendButton.setOnClickListener(new ClickDispatcher(this, 5));

        // Pull-to-refresh is handled by RefreshListener, which is given this activity and the
        // value 22.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 22));
    }

    /**
     * Picks a query from the paging state. No cursor and more data gives the newest page. No
     * cursor and no more data gives a toast and no query. A cursor gives the page after it. The
     * argument becomes the listener's append flag.
     */
    public final void loadMessages(boolean parallel) {
        Long messId = AuthLoginInfo.getMember().getMess_id();
        Query messagesQuery;

        // On the first call after onResume, the state is true/null, so the newest 15 messages are
        // requested.
        if (hasMoreMessages && lastSnapshot == null) {
            System.out.println("samkk-------------------1");
            messagesQuery = database.collection("MESS_CHATS").whereEqualTo(ModelGChats.Mess_uid, messId).orderBy(ModelGChats.Msg_created_at, Query.Direction.DESCENDING);
        } else if (!hasMoreMessages && lastSnapshot == null) {
            System.out.println("samkk-------------------2");
            Helper.TOAST(chatActivity, "no message available");
            return;
        } else {
            System.out.println("samkk-------------------3");
            // next page: continue after the last loaded document
            messagesQuery = database.collection("MESS_CHATS").whereEqualTo(ModelGChats.Mess_uid, messId).orderBy(ModelGChats.Msg_created_at, Query.Direction.DESCENDING).startAfter(lastSnapshot);
        }
        // Only the latest registration is kept. Each call overwrites the field, and onPause
        // removes whatever it holds; the activity scope detaches the earlier pages on stop.
        messagesRegistration = messagesQuery.limit(15).addSnapshotListener(this, new MessChatEventListener(this, parallel));
    }
    @Override
    public final void onBackPressed() {
        // After super finishes this activity, the home screen is started and asked to show the
        // dashboard fragment.
        super.onBackPressed();
        Intent backtohome = new Intent(getApplicationContext(),HomeViewPagerActivity.class);
        backtohome.putExtra("FRAGMENT_KEY","DASHBOARDFRAGMENT");
        startActivity(backtohome);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            Intent backtohome = new Intent(getApplicationContext(),HomeViewPagerActivity.class);
            backtohome.putExtra("FRAGMENT_KEY","DASHBOARDFRAGMENT");
            startActivity(backtohome);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause(){
        super.onPause();
        // The live listener is stopped while the screen is paused. onResume then registers a fresh
        // one.
        if(messagesRegistration!=null) messagesRegistration.remove();
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Paging is reset so each resume reloads from the newest page rather than from an old
        // cursor.
        hasMoreMessages = true;
        loadingOlder = false;
        lastSnapshot = null;

        // A mess id of -1 is the case where the notice says the member belongs to no mess, so
        // sending is disabled and nothing is loaded.
        if(AuthLoginInfo.getMember().getMess_id()==-1L){
            noticeText.setText("you are not member of any mess,so you are not allowed to send message now.");
            noticeText.setVisibility(View.VISIBLE);
            sendButton.setEnabled(false);
        }else{
            sendButton.setEnabled(true);
            // loadingOlder was just set to false, so this first page replaces the list instead of
            // being prepended.
            loadMessages(loadingOlder);
        }
    }
}
