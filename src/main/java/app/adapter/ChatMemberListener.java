/*
 * Success callback for a Firestore document fetch; it fills a list row with the fetched member's
 * name and picture. kind selects the target. With 0, the adapter, item and holder are cast to the
 * chat message types. With any other value, item is treated as an Intent and holder as a profile
 * list row: the member id is stored in the Intent and the row's click handlers are wired. The
 * adapter, item and holder are captured when the fetch is registered and used when the result
 * arrives.
 */
package app.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ralratec.messmanager.app.Models.FireStoreModelMember;
import com.ralratec.messmanager.app.Models.FirestoreModelChat;
import com.ralratec.messmanager.app.R;

public final class ChatMemberListener implements OnSuccessListener {
    public final RecyclerView.Adapter adapter;
    /**
     * A FirestoreModelChat when kind is 0, an Intent otherwise; the only check is the cast in each
     * handler.
     */
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int kind; // 0 - chat adapter, otherwise profile list adapter
    public ChatMemberListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }


    @Override
    public final void onSuccess(Object obj) {
        // The result object is cast to DocumentSnapshot in both branches and converted to
        // FireStoreModelMember there.
        switch (kind){
            case 0:chatMesageMember((FirestoreModelChat) item, (ChatMessageAdapter.ChatMessageViewHolder) holder, (DocumentSnapshot) obj);
                    break;
            default:
                profileList((DocumentSnapshot) obj) ;
                break ;
        }

    }

private void chatMesageMember( FirestoreModelChat firestoreModelChat , ChatMessageAdapter.ChatMessageViewHolder holder ,DocumentSnapshot documentSnapshot) {
    FireStoreModelMember member = documentSnapshot.toObject(FireStoreModelMember.class);
    // The name is written only when the chat message has a sender id; the picture choice depends
    // on the fetched member's picture field.
    if (firestoreModelChat.getSender_id() != null) {
        holder.senderName.setText("" + member.getMem_display_name());
    }
    // A non-null URL is loaded with the default avatar as placeholder and error image; a null URL
    // falls through to loading that avatar directly.
    if (member.getMem_display_pic() != null) {
        Glide.with(((ChatMessageAdapter)adapter).context).load(member.getMem_display_pic()).placeholder(R.drawable.icon_avatar_2).error(R.drawable.icon_avatar_2).circleCrop().into(holder.profileImage);
        return;
    }
    Glide.with(((ChatMessageAdapter)adapter).context).load(R.drawable.icon_avatar_2).placeholder(R.drawable.icon_avatar_2).error(R.drawable.icon_avatar_2).circleCrop().into(holder.profileImage);
}

    private void profileList(DocumentSnapshot documentSnapshot){
    FireStoreModelMember member = documentSnapshot.toObject(FireStoreModelMember.class);
    ((Intent)item).putExtra("mem_id", member.getMem_id());
    ((ProfileListAdapter.ProfileViewHolder)holder).username.setText("" + member.getMem_display_name());
    Glide.with(((ProfileListAdapter)adapter).context).load(member.getMem_display_pic()).placeholder(R.drawable.icon_avatar_2).error(R.drawable.icon_avatar_2).circleCrop().into(((ProfileListAdapter.ProfileViewHolder) holder).propic);
    ((ProfileListAdapter.ProfileViewHolder)holder).layout.setOnClickListener(new IntentClickListener((ProfileListAdapter)  adapter , (Intent) item , 0));
    ((ProfileListAdapter.ProfileViewHolder)holder).addFollow.setOnClickListener(new IntentClickListener((ProfileListAdapter)  adapter , (Intent) item , 1));
}

}
