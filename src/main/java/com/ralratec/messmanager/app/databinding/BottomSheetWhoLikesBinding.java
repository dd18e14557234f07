/*
 * Gives the who-likes bottom sheet typed access to its close icon, divider, like-count text, liker
 * list and title. Instances come only from bind, which inflate calls after building the view tree.
 * bind insists that every child exists and that the root is a ConstraintLayout. Because of this,
 * code holding a binding can use any field without a null check.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetWhoLikesBinding {
    private final ConstraintLayout rootView;

    public final ImageView closeDown;
    /**
     * Held as a plain View, so the lookup does no cast and any widget class with the divid id is
     * accepted.
     */
    public final View divid;
    public final TextView likeNum;
    public final RecyclerView likerList;
    public final TextView title;

    private BottomSheetWhoLikesBinding(ConstraintLayout rootView, ImageView closeDown, View divid,
            TextView likeNum, RecyclerView likerList, TextView title) {
        this.rootView = rootView;
        this.closeDown = closeDown;
        this.divid = divid;
        this.likeNum = likeNum;
        this.likerList = likerList;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Five lookups run in order, each assigning id first. For example, if close_down and divid are
     * found but like_num is missing, the block falls through with id equal to the like_num id, and
     * that name appears in the NullPointerException message.
     */
    public static BottomSheetWhoLikesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.close_down;
            ImageView closeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeDown != null) {
                id = R.id.divid;
                View divid = ViewBindings.findChildViewById(rootView, id);
                if (divid != null) {
                    id = R.id.like_num;
                    TextView likeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (likeNum != null) {
                        id = R.id.liker_list;
                        RecyclerView likerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (likerList != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new BottomSheetWhoLikesBinding((ConstraintLayout) rootView, closeDown, divid,
                                        likeNum, likerList, title);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomSheetWhoLikesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and then added manually when attachToParent is
     * true. In that case a null parent makes addView throw.
     */
    public static BottomSheetWhoLikesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_who_likes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
