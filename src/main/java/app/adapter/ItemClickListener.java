/*
 * Handles a tap on a list item and casts adapter according to kind. Kinds 0 and 1 expect a
 * MemberListAdapter and only read the tapped member's id. Any other kind expects a
 * NotificationListAdapter: the tapped notification is marked read once, and its parent post is
 * then opened.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.data.models.MyNotification;
import com.ralratec.messmanager.app.views.activity.SinglePostActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind == 1) {
                MemberListAdapter adapter = (MemberListAdapter) this.adapter;
                int position = this.position;
                String mem_id = adapter.members.get(position).getMem_id();
            } else {
                NotificationListAdapter adapter = (NotificationListAdapter) this.adapter;
                int position = this.position;
                {
                    MyNotification notification = adapter.notifications.get(position);
                    // An unread notification is flagged locally, its row is redrawn and the view
                    // model is told. A read one skips all three steps, so repeated taps send
                    // nothing more.
                    if (!notification.is_read()) {
                        notification.set_read(true);
                        adapter.notifications.set(position, notification);
                        adapter.notifyItemChanged(position);
                        adapter.viewModel.markNotificationRead(adapter.notifications.get(position).getParent_id(), adapter.notifications.get(position).getId());
                    }
                    long parent_id = adapter.notifications.get(position).getParent_id();

                    // No activity starts when the parent id is -1. Any other value is passed as a
                    // Long "post_id" extra, so a parent id of 42 opens SinglePostActivity for post
                    // 42.
                    if (parent_id != -1) {
                        Long postId = parent_id;
                        Intent intent = new Intent(adapter.context, SinglePostActivity.class);
                        intent.putExtra("post_id", postId);
                        adapter.context.startActivity(intent);
                    }

                }
            }
        } else {
            MemberListAdapter adapter = (MemberListAdapter) this.adapter;
            int position = this.position;
            String mem_id = adapter.members.get(position).getMem_id();
        }
    }

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
