/*
 * Binds the comment-reply bottom sheet layout to typed view fields, so the sheet's code can read
 * the reply input, fill the reply list and toggle the loading indicator without doing its own
 * lookups. Construction goes only through bind, reached directly or through either inflate
 * overload. bind requires every child to be present and the root to be a ConstraintLayout, so a
 * returned instance never holds a null field. The fields are final and public, and callers read
 * them directly.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommentReplyBinding {
    private final ConstraintLayout rootView;

    public final EditText addReply;
    public final ImageView closeDown;
    public final RecyclerView cmntReplyList;
    /**
     * divid is typed as a plain View, so its lookup has no cast and a widget of any class with
     * this id satisfies it.
     */
    public final View divid;
    public final ProgressBar loadingReply;
    public final ImageView sendReplyBtn;
    public final TextView title;

    private BottomSheetCommentReplyBinding(ConstraintLayout rootView, EditText addReply, ImageView closeDown,
            RecyclerView cmntReplyList, View divid, ProgressBar loadingReply, ImageView sendReplyBtn, TextView title) {
        this.rootView = rootView;
        this.addReply = addReply;
        this.closeDown = closeDown;
        this.cmntReplyList = cmntReplyList;
        this.divid = divid;
        this.loadingReply = loadingReply;
        this.sendReplyBtn = sendReplyBtn;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in a fixed order and stop at the first null. For example, if add_reply and
     * close_down are found but cmnt_reply_list is not, id still holds the cmnt_reply_list id and
     * the thrown message names that resource. Nothing after it is checked. The order therefore
     * decides which missing view is reported when several are absent.
     */
    public static BottomSheetCommentReplyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.add_reply;
            EditText addReply = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (addReply != null) {
                id = R.id.close_down;
                ImageView closeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeDown != null) {
                    id = R.id.cmnt_reply_list;
                    RecyclerView cmntReplyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (cmntReplyList != null) {
                        id = R.id.divid;
                        View divid = ViewBindings.findChildViewById(rootView, id);
                        if (divid != null) {
                            id = R.id.loading_reply;
                            ProgressBar loadingReply = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (loadingReply != null) {
                                id = R.id.sendReplyBtn;
                                ImageView sendReplyBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (sendReplyBtn != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        return new BottomSheetCommentReplyBinding((ConstraintLayout) rootView, addReply,
                                                closeDown, cmntReplyList, divid, loadingReply, sendReplyBtn, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // points at a layout entry rather than at a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomSheetCommentReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false for attaching, so parent only supplies layout parameters,
     * and the root is then added by hand. When attachToParent is true, parent must not be null.
     */
    public static BottomSheetCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
