/*
 * Two-stage success listener for one-to-one messages. Kind 0 runs after the delivery flag is
 * written; it fetches the message by id and chains a kind 1 listener. Kind 1 reads the stored seen
 * flag and calls ChatActivity.saveConversation with "0" when that flag is "0". In every other
 * case, including a missing document, it passes "1".
 */
package com.ralratec.messmanager.app.views.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Models.FirestoreModelChat;

public final class MessageSeenListener implements OnSuccessListener {
    public final ChatActivity chatActivity;
    public final FirestoreModelChat chat;
    /**
     * 0 means the delivery update succeeded; any other value means the document read succeeded.
     */
    public final int kind;

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                // delivery flag written; read the message back to check its seen state
                this.chatActivity.firestore.collection("MESSAGE_COLLECTIONS").document(this.chat.getMsg_id()).get().addOnSuccessListener(new MessageSeenListener(this.chatActivity, this.chat, 1));
                return;
            }

            default: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot)result;
                ChatActivity activity = this.chatActivity;
                FirestoreModelChat chat = this.chat;
                FirestoreModelChat conversationDataMessage = documentSnapshot.toObject(FirestoreModelChat.class);
                // Example: a stored seen flag of "0" saves with "0", while "1" or a missing
                // document saves with "1".
                if (conversationDataMessage != null && conversationDataMessage.getMsg_is_seen().equals("0")) {
                    activity.saveConversation(chat, "0");
                    AuthLoginInfo.getMember().getMem_id();
                    AuthLoginInfo.getMember().getMem_name();
                } else {
                    activity.saveConversation(chat, "1");
                }

                return;
            }
        }
    }

    public MessageSeenListener(ChatActivity chatActivity, FirestoreModelChat chat, int kind) {
        this.kind = kind;
        this.chatActivity = chatActivity;
        this.chat = chat;
    }
}
