package com.ralratec.messmanager.app.views.activity;

import android.graphics.drawable.Drawable;

public final class AddCommentDrawableTarget extends l3.c_2 {
    public final SinglePostActivity activity;

    public AddCommentDrawableTarget(SinglePostActivity activity) {
        super(80, 80);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, m3.b_2 transition) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource;
        // Places the drawable before the text at its intrinsic size. Top, right and bottom
        // drawables are cleared.
        this.activity.getBinding().addComment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
