/*
 * Binds group chat messages (ModelGChats) into the same row layout used for one-to-one chat,
 * restyling each row by whether its sender id matches the logged-in member. Sender name, seen-by
 * text and send time all come from fields on the message itself. Other members' rows get the
 * bundled default avatar with no network fetch. The send time is stored as a string, so it is
 * parsed and then reformatted for display.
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

import com.bumptech.glide.Glide;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher;
import com.ralratec.messmanager.app.Models.ModelGChats;
import com.ralratec.messmanager.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ModelGChats> chats;

    public final class GroupChatViewHolder extends RecyclerView.ViewHolder {
        public ImageView deliveryIcon;
        public LinearLayout messageBubble;
        public TextView messageText;
        public LinearLayout myRow;
        public ImageView profileImage;
        public TextView seenByText;
        public TextView senderName;
        public TextView timeText;

        public GroupChatViewHolder(View view) {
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

    public GroupChatAdapter(Context context, ArrayList<ModelGChats> chats) {
        this.context = context;
        this.chats = chats;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_other_single_message, viewGroup, false);
        GroupChatViewHolder holder = new GroupChatViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GroupChatViewHolder holder = (GroupChatViewHolder) viewHolder;
        ModelGChats chatMessage = chats.get(position);


        if (chats.get(position).getSender_mem_id().equals(AuthLoginInfo.getMember().getMem_id())) {
            // In this branch the icon is always ic_send_msge; only its visibility follows the
            // delivery flag "1".
            holder.deliveryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_msge));
            if (chatMessage.getMsg_is_deliverd().equals("1")) {
                    holder.deliveryIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.deliveryIcon.setVisibility(View.GONE);
                }
            holder.senderName.setVisibility(View.GONE);
            holder.myRow.setGravity(Gravity.END);
            holder.messageBubble.setBackgroundResource(R.drawable.bg_primary_border_primary);
            holder.messageText.setTextColor(Color.WHITE);
            holder.profileImage.setVisibility(View.GONE);

        } else if (!chats.get(position).getSender_mem_id().equals(AuthLoginInfo.getMember().getMem_id())) {
            // Every property set in the own-message branch is set again here, so recycled rows
            // change style correctly.
            holder.deliveryIcon.setVisibility(View.GONE);
            holder.senderName.setVisibility(View.VISIBLE);
            holder.myRow.setGravity(Gravity.START);
            holder.messageBubble.setBackgroundResource(R.drawable.bg_white_border_no);
            holder.messageText.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            holder.profileImage.setVisibility(View.VISIBLE);
             // Glide loads the local avatar resource for every row from another member.
             Glide.with(context).load(R.drawable.icon_avatar_2).placeholder(R.drawable.icon_avatar_2).error(R.drawable.icon_avatar_2).circleCrop().into(holder.profileImage);
        }

        holder.messageText.setText(chatMessage.getG_message());
        // The sender name is set only when present; the seen-by text is cleared first.
        if (chatMessage.getSender_mem_name() != null ) {
            // A null name keeps the view's previous text; for own messages the name view is hidden
            // anyway.
            holder.senderName.setText(chatMessage.getSender_mem_name());
        }
        holder.seenByText.setText("");
        if (chatMessage.getMsg_seen_by() != null ) {
            // Shows "Seen by " followed by the raw value of the seen-by field.
            holder.seenByText.setText("Seen by "+chatMessage.getMsg_seen_by());
        }

        // Cleared first, so a missing or unparseable time leaves the label empty.
        holder.timeText.setText("");
        if (chatMessage.getMsg_send_time()!= null) {
            Date date = null;

            // The parser pattern matches the text Date.toString produces (day, month, time, zone,
            // year); a parse failure is logged and leaves date null.
            DateFormat parserSDF = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);


            try {

                date = parserSDF.parse(chatMessage.getMsg_send_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same display format as the one-to-one chat: English day and month names, then "AT"
            // and a 12-hour time with AM/PM.
            DateFormat format = new SimpleDateFormat("E, dd MMM yyyy 'AT' hh:mm a", Locale.ENGLISH);


            if (date != null) {
                holder.timeText.setText(format.format(date));
            }
        }

        // ClickDispatcher code 9 selects the group-chat message-click handling.
        holder.messageText.setOnClickListener(new ClickDispatcher(holder, 9));

    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
