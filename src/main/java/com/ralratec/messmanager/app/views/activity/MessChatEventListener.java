/*
 * Handles each snapshot event of one page query from MessChatActivity.loadMessages. An error shows
 * a toast and is logged. An empty page ends paging. Otherwise the documents are turned into models
 * oldest first, and each one not yet seen by the current member is marked seen. The newest page
 * replaces the list and scrolls to the bottom; an older page is prepended. The event then updates
 * the activity's cursor and hasMoreMessages.
 */
package com.ralratec.messmanager.app.views.activity;

import android.view.View;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Models.ModelGChats;

import java.util.ArrayList;
import java.util.Arrays;

public final class MessChatEventListener implements EventListener {
    public final MessChatActivity activity;
    /**
     * False for the newest page, true for an older page loaded after the cursor.
     */
    public final boolean append;
    /**
     * Becomes true after the first non-empty event is applied. For an appended page, later events
     * then update items in place instead of prepending the page again.
     */
    private boolean delivered;

    @Override
    public void onEvent(Object result, FirebaseFirestoreException error) {
        MessChatActivity activity = this.activity;
        boolean append = this.append;
        QuerySnapshot querySnapshot = (QuerySnapshot)result;
        String message;
        String tag;
        // The error message is shown, then logged under "mytag" at the end.
        if (error != null) {
            Helper.TOAST(activity.chatActivity, error.getMessage());
            message = error.getMessage();
            tag = "mytag";
        } else {
            if (querySnapshot == null) {
                return;
            }
            // An empty page ends paging and leaves the list as it was; the notice is shown only
            // for the newest page.
            if (querySnapshot.size() <= 0) {
                if (!append) {
                    activity.noticeText.setText("No Message Available");
                    activity.noticeText.setVisibility(View.VISIBLE);
                }
                activity.lastSnapshot = null;
                activity.hasMoreMessages = false;
                return;
            }
            activity.noticeText.setVisibility(View.GONE);
            ArrayList<ModelGChats> temMessages = new ArrayList<>();

            // documents arrive newest first; collect them oldest first and mark them seen
            for(int i = querySnapshot.size() - 1; i >= 0; --i) {
                ModelGChats messages = querySnapshot.getDocuments().get(i).toObject(ModelGChats.class);
                temMessages.add(messages);
                Helper.LOG("single", messages.getMid() + "-" + messages.getG_message());
                // Seen-by is a comma-joined string of names. It is split and matched by whole name,
                // and the name is appended only when not found.
                String seenBy = messages.getMsg_seen_by() == null ? "" : messages.getMsg_seen_by();
                // Example: seen-by "A,B" with member "C" splits into [A, B] and does not contain
                // C, so "A,B,C" is written. An empty value writes ",C".
                if (!Arrays.asList(seenBy.split(",")).contains(AuthLoginInfo.getMember().getMem_name())) {
                    // The write changes a document in this query's results, so a further snapshot
                    // event follows for it.
                    activity.database.collection("MESS_CHATS").document(messages.getMid()).update(ModelGChats.Msg_seen_by, seenBy + "," + AuthLoginInfo.getMember().getMem_name());
                }
            }

            // A later event for an older page already shown updates those items in place.
            if (append && delivered) {
                for (ModelGChats m : temMessages) {
                    // Each received item replaces every list entry with the same id. Received
                    // items that are not in the list are not added.
                    for (int j = 0; j < activity.messages.size(); j++) {
                        if (activity.messages.get(j).getMid().equals(m.getMid())) {
                            activity.messages.set(j, m);
                        }
                    }
                }
                activity.chatAdapter.notifyDataSetChanged();
                return;
            }
            delivered = true;

            // Every event for the newest page, not only the first, clears and rebuilds the list.
            if (!append) {
                activity.messages.clear();
                activity.loadingOlder = false;
            } else {
                activity.loadingOlder = true;
            }

            Helper.LOG("single1", "upsize=" + temMessages.size());
            // Older messages go at the top. Example: 15 shown plus an older page of 15 gives 30
            // items, and the list then scrolls to position 15, the first of the previously shown
            // block.
            activity.messages.addAll(0, temMessages);
            activity.chatAdapter.notifyDataSetChanged();
            Helper.LOG("MessChatsFragment1", "" + activity.messages.size());
            if (activity.messages.size() > 0) {
                if (!append) {
                    activity.messageList.scrollToPosition(activity.messages.size() - 1);
                } else {
                    activity.messageList.scrollToPosition(temMessages.size());
                }
            }

            // 15 matches the limit in loadMessages, so fewer documents means this is the last
            // page. Example: 9 documents stop paging.
            if (querySnapshot.size() < 15) {
                activity.lastSnapshot = null;
                activity.hasMoreMessages = false;
                return;
            }

            if (querySnapshot.getDocuments().get(querySnapshot.size() - 1) == null) {
                return;
            }
            // Results are in descending time order, so the last document is the oldest and becomes
            // the cursor for the next page.
            activity.lastSnapshot = querySnapshot.getDocuments().get(querySnapshot.size() - 1);
            message = activity.lastSnapshot.get(ModelGChats.G_message).toString();
            tag = "last_resutl";
        }

        // Logs either the error text or the text of the cursor message.
        Helper.LOG(tag, message);
    }

    public MessChatEventListener(MessChatActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }
}
