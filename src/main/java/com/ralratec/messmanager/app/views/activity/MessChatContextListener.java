package com.ralratec.messmanager.app.views.activity;

import android.content.Context;

public final class MessChatContextListener implements b.d {
    public final MessChatActivityBase base;

    public MessChatContextListener(MessChatActivityBase base) {
        this.base = base;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void a(Context context) {
        MessChatActivityBase base = this.base;
        if (!base.injected) {
            // Set first, so a throwing cast or onChatOpened is not retried. The cast fails for any
            // base that is not a MessChatActivity.
            base.injected = true;
            ((ChatOpenCallback) base.a()).onChatOpened((MessChatActivity) base);
        }

    }
}
