/*
 * On the first context callback, passes the activity to the component's onChatOpened; later
 * callbacks do nothing.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MessChatContextListener implements OnContextAvailableListener {
    public final MessChatActivityBase base;

    public MessChatContextListener(MessChatActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        MessChatActivityBase base = this.base;
        if (!base.injected) {
            // Set before the call, so it stays true even if a cast below throws
            // ClassCastException.
            base.injected = true;
            ((ChatOpenCallback) base.generatedComponent()).onChatOpened((MessChatActivity) base);
        }

    }
}
