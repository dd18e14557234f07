/*
 * Loads a drawable through Glide at a fixed size and sets it as the left compound drawable of the
 * activity's addComment view.
 */
package com.ralratec.messmanager.app.views.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AddCommentDrawableTarget extends CustomTarget<Drawable> {
    public final SinglePostActivity activity;

    public AddCommentDrawableTarget(SinglePostActivity activity) {
        // Asks Glide for an 80 by 80 pixel resource.
        super(80, 80);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        // The drawable is sized to its own intrinsic bounds; the top, right and bottom slots are
        // cleared.
        this.activity.getBinding().addComment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
