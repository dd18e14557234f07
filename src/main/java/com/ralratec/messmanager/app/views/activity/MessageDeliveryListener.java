/*
 * After a successful write, kind 0 sets the one-to-one message's delivery flag to "1" and chains a
 * MessageSeenListener that reads the message back. Kind 1 sends a push notification to the group's
 * tokens and merges a delivery flag of "1" into the group message document. The constructor used
 * fixes the kind, the target activity and the meaning of key.
 */
package com.ralratec.messmanager.app.views.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.SetOptions;
import com.ralratec.messmanager.app.Models.FirestoreModelChat;
import com.ralratec.messmanager.app.Models.ModelGChats;
import com.ralratec.messmanager.app.data.repos.PushNotificationRepo;

import java.util.HashMap;

/**
 * Runs when a message write completes and acts only if it succeeded. Kind 0 handles a one-to-one
 * chat in MESSAGE_COLLECTIONS; kind 1 handles the mess group chat in MESS_CHATS.
 */
public final class MessageDeliveryListener implements OnCompleteListener<Void> {
    public final androidx.appcompat.app.AppCompatActivity target;
    /**
     * The message document id in both paths.
     */
    public final String key;
    public final Object data;
    /**
     * Only 0 takes the one-to-one path. Any other value falls into the group path.
     */
    public final int kind;

    @Override
    public void onComplete(Task<Void> task) {

        if (!task.isSuccessful())
            return;

        switch (kind){
            case 0: {
                // This cast holds only because kind 0 is set solely by the ChatActivity
                // constructor.
                ChatActivity activity = (ChatActivity) target;
                String key1 = this.key;
                FirestoreModelChat chat = (FirestoreModelChat) data;
                activity.firestore.collection("MESSAGE_COLLECTIONS").document(key1)
                        .update(FirestoreModelChat.Msg_is_delivered, "1")
                        .addOnSuccessListener(new MessageSeenListener(activity, chat, 0));
                break;
            }
            default: {
                MessChatActivity activity = (MessChatActivity) target;
                ModelGChats chat = (ModelGChats) data;
                String key = this.key;

                // notify the mess group about the new message
                if (activity.tokens.size() > 0)
                    new PushNotificationRepo().sendPushNotifByToken(activity.apiService, activity.tokens, "New Mess Message", chat.getG_message(), "MESS_GROUP_CHAT");

                HashMap<String, String> messPayload=new HashMap<>();
                messPayload.put(ModelGChats.Msg_is_deliverd, "1");
                // Merge writes only the delivery field and keeps the rest of the document. If the
                // document does not exist, Firestore creates it.
                activity.database.collection("MESS_CHATS").document(key).set(messPayload, SetOptions.merge());
                break;
            }
        }
    }

    public MessageDeliveryListener(ChatActivity activity, String key, FirestoreModelChat chat) {
        kind = 0;
        this.target = activity;
        this.key = key;
        this.data = chat;
    }

    /**
     * The parameter order differs from the one-to-one constructor: here the message comes before
     * the key.
     */
    public MessageDeliveryListener(MessChatActivity activity, ModelGChats chat, String key) {
        this.kind = 1;
        this.target = activity;
        this.data = chat;
        this.key = key;
    }
}
