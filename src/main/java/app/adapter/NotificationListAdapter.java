/*
 * Shows notifications in a RecyclerView, one card per MyNotification. Each card has the message, a
 * creation date formatted by Utils, and an icon that differs for read and unread items. Tapping a
 * card goes to an ItemClickListener given this adapter, the position and the value 2. The list is
 * kept by reference from the constructor, so changes to it only show after a notify call. No
 * method in this class reads the viewModel field.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.MyNotification;
import com.ralratec.messmanager.app.viewmodels.MemberViewModel;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public final class NotificationListAdapter extends RecyclerView.Adapter {
    public Context context;
    public MemberViewModel viewModel;

    public ArrayList<MyNotification> notifications;

    public NotificationListAdapter(Context context, ArrayList<MyNotification> notifications, MemberViewModel viewModel) {
        this.context = context;
        this.notifications = notifications;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        notificationViewHolder.usernameText.setText(notifications.get(position).getMessage());
        notificationViewHolder.dateText.setText(Utils.INSTANCE.getDateStringFromDateTimeString(notifications.get(position).getCreated_at(), true, true));
        // A new listener is attached on every bind, so a recycled card always carries its current
        // position.
        notificationViewHolder.cardLayout.setOnClickListener(new ItemClickListener(this, position, 2));
        // Both branches set the icon, so a recycled card that showed an unread notification gets
        // the read icon when bound to a read one.
        if(!notifications.get(position).is_read()){
            // The cast requires the context given to the constructor to be an Activity; any other
            // context makes binding throw ClassCastException.
            notificationViewHolder.profilePic.setImageDrawable(ContextCompat.getDrawable((Activity) context, R.drawable.ic_notifications_list_unread));
        }else{
            notificationViewHolder.profilePic.setImageDrawable(ContextCompat.getDrawable((Activity) context, R.drawable.ic_notifications_list_read));
        }
    }

    /**
     * Caches the message, date, icon and card views; the message text goes into the view with the
     * id username.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameText;
        public TextView dateText;
        public ImageView profilePic;
        public CardView cardLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            usernameText = (TextView) itemView.findViewById(R.id.username);
            dateText = (TextView) itemView.findViewById(R.id.notification_date);
            profilePic = (ImageView) itemView.findViewById(R.id.u_pro_pic);
            cardLayout = (CardView) itemView.findViewById(R.id.notif_layout_id);
        }
    }
}
