/*
 * Dispatches a swipe-to-refresh gesture by its int mode to one of two chat activities. The stored
 * target is cast on every refresh, and the spinner is cleared as soon as loadMessages(true)
 * returns, whether or not that call's work is still running.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralratec.messmanager.app.views.activity.ChatActivity;
import com.ralratec.messmanager.app.views.activity.MessChatActivity;

/**
 * Pull-to-refresh on a chat screen loads the next older page. Mode 21 expects a ChatActivity, any
 * other mode a MessChatActivity.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int mode;

    public RefreshListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        switch (mode) {
            case 21: {
                ChatActivity activity = (ChatActivity) target;
                activity.loadMessages(true);
                activity.mpBar.setRefreshing(false);
                break;
            }
            // Every mode other than 21 comes here, so a target of any other type throws
            // ClassCastException at this cast.
            default: {
                MessChatActivity activity = (MessChatActivity) target;
                activity.loadMessages(true);
                activity.swipeRefresh.setRefreshing(false);
                break;
            }
        }
    }
}
