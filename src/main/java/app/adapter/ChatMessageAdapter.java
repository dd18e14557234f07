/*
 * Binds FirestoreModelChat messages into one shared row layout and chooses the styling per row by
 * comparing the sender id with the logged-in member's id. Own messages are aligned to the end with
 * a primary bubble and delivery and seen markers. Other members' messages are aligned to the start
 * and start a Firestore fetch of the sender's member document; ChatMemberListener writes the
 * result into the row's name and picture. Every row gets its text, a formatted time or empty text,
 * and a ClickDispatcher on the message text.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher;
import com.ralratec.messmanager.app.Models.FirestoreModelChat;
import com.ralratec.messmanager.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<FirestoreModelChat> chats;

    public ChatMessageAdapter(Context context, ArrayList<FirestoreModelChat> chats) {
        this.context = context;
        this.chats = chats;
    }

    public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deliveryIcon;
        public LinearLayout messageBubble;
        public TextView messageText;
        public LinearLayout myRow;
        public ImageView profileImage;
        public TextView seenByText;
        public TextView senderName;
        public TextView timeText;

        public ChatMessageViewHolder(View view) {
            super(view);
            messageText = (TextView) view.findViewById(R.id.msge);
            senderName = (TextView) view.findViewById(R.id.sender);
            seenByText = (TextView) view.findViewById(R.id.seenby);
            profileImage = (ImageView) view.findViewById(R.id.propic);
            deliveryIcon = (ImageView) view.findViewById(R.id.deliverID);
            myRow = (LinearLayout) view.findViewById(R.id.myView);
            messageBubble = (LinearLayout) view.findViewById(R.id.msgeview);
            timeText = (TextView) view.findViewById(R.id.time);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A single view type is used: messages in both directions inflate
        // layout_other_single_message and are restyled in onBindViewHolder.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_other_single_message, viewGroup, false);
        ChatMessageViewHolder holder = new ChatMessageViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ChatMessageViewHolder holder = (ChatMessageViewHolder) viewHolder;
        FirestoreModelChat chatMessage = chats.get(position);

        if (chatMessage.getSender_id().equals(AuthLoginInfo.getMember().getMem_id())) {

            // A delivery flag of "1" shows the icon; any other value hides it.
            if (chatMessage.getMsg_is_delivered().equals("1")) {
                holder.deliveryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_msge_dark));
                holder.deliveryIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deliveryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_msge_dark));
                holder.deliveryIcon.setVisibility(View.GONE);
            }

            // This check runs after the delivery check and sets the drawable again: a seen message
            // gets ic_send_msge and "Seen", any other gets the dark icon and empty text.
            // Visibility stays as the delivery check set it.
            if (chatMessage.getMsg_is_seen() != null &&
                    chatMessage.getMsg_is_seen().equals("1")) {
                holder.deliveryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_msge));
                holder.seenByText.setText("Seen");
            } else {
                holder.deliveryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_msge_dark));
                holder.seenByText.setText("");
            }

            // Both branches set the same visibility, gravity, background and text color
            // properties, so a recycled row keeps nothing from its previous message's styling.
            holder.senderName.setVisibility(View.GONE);
            holder.myRow.setGravity(Gravity.END);
            holder.messageBubble.setBackgroundResource(R.drawable.bg_primary_border_primary);
            holder.messageText.setTextColor(Color.WHITE);
            holder.profileImage.setVisibility(View.GONE);


        } else if (!chatMessage.getSender_id().equals(AuthLoginInfo.getMember().getMem_id())) {
            holder.deliveryIcon.setVisibility(View.GONE);
            holder.seenByText.setText("");
            holder.senderName.setVisibility(View.VISIBLE);
            holder.myRow.setGravity(Gravity.START);
            holder.messageBubble.setBackgroundResource(R.drawable.bg_white_border_no);
            holder.messageText.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            holder.profileImage.setVisibility(View.VISIBLE);
            // The fetch is asynchronous and a new one starts on each bind. Name and picture appear
            // only when it succeeds, because only a success listener is attached.
            FirebaseFirestore.getInstance().collection("MEM_COLLECTIONS").document(chatMessage.getSender_id()).get().addOnSuccessListener(new ChatMemberListener(this, chatMessage, holder, 0));

        }

        holder.messageText.setText(chatMessage.getMsg_content());
        if (chatMessage.getMsg_created_at()!= null) {


            // The pattern gives an abbreviated day name, a two-digit day, a short month and the
            // year, then "AT" and a 12-hour time with AM/PM, in English whatever the device
            // locale.
            DateFormat format = new SimpleDateFormat("E, dd MMM yyyy 'AT' hh:mm a", Locale.ENGLISH);


            holder.timeText.setText(format.format(chatMessage.getMsg_created_at()));
        } else {
            // Clears any time left over from the row's previous message.
            holder.timeText.setText("");
        }

        // ClickDispatcher code 8 selects this adapter's message-click handling.
        holder.messageText.setOnClickListener(new ClickDispatcher(holder, 8));

    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
