/*
 * Sends the user to the dashboard destination when the back key is released on the view it listens
 * to.
 */
package com.ralratec.messmanager.app.views.fragments;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.Navigation;

import com.ralratec.messmanager.app.R;

public final class BackToDashboardKeyListener implements View.OnKeyListener {
    /**
     * A single shared instance is enough, because the listener holds no state.
     */
    public static final BackToDashboardKeyListener instance = new BackToDashboardKeyListener();
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean res = false;
        // Only key-up of BACK is handled, so the key-down and every other key return false and
        // keep their default handling.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            Navigation.findNavController(view).navigate(R.id.gotoDashFragment, null, null);
            // Returning true consumes the event, so the system back action does not also run.
            res = true;
        }
        return res;
    }
}
