/*
 * Callback whose only method is given the MessChatActivity instance as its argument.
 */
package com.ralratec.messmanager.app.views.activity;

public interface ChatOpenCallback {
    public void onChatOpened(MessChatActivity activity);
}
