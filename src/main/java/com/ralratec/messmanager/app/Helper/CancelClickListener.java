package com.ralratec.messmanager.app.Helper;

import android.content.DialogInterface;

/**
 * Shared "Cancel" button: the button click already dismisses the AlertDialog, so nothing else is
 * done here.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        // nothing to do
    }
}
