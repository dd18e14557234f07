/*
 * Dispatches clicks for BottomSheetCmntReply by clickId. A value of 0 calls onCloseClick, and any
 * other value calls onAddReplyClick, each with the stored sheet and the clicked view.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet;

import android.view.View;

public final class CmntReplyClickListener implements View.OnClickListener {
    public final int clickId;
    public final BottomSheetCmntReply sheet;

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                BottomSheetCmntReply.onCloseClick(this.sheet, view);
                return;
            // Every non-zero id falls through to the add-reply handler.
            default:
                BottomSheetCmntReply.onAddReplyClick(this.sheet, view);
                return;
        }
    }

    public CmntReplyClickListener(BottomSheetCmntReply bottomSheetCmntReply, int i) {
        this.clickId = i;
        this.sheet = bottomSheetCmntReply;
    }
}
