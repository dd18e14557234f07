/*
 * Holds typed references to twenty-two views of R.layout.activity_single_post under a
 * ConstraintLayout root. inflate creates the tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind resolves every id in a fixed order inside a labeled block. It
 * returns a fully populated instance when all are present and otherwise throws a
 * NullPointerException that names the first missing id. view3 and addCommentWrapper are kept as
 * plain View, so any view type is accepted for those two ids.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySinglePostBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; every public field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ToPrice;

    @NonNull
    public final EditText addComment;

    @NonNull
    public final RecyclerView cmntList;

    @NonNull
    public final TextView postCmnt;

    @NonNull
    public final TextView postContentTxt;

    @NonNull
    public final ImageView postImg;

    @NonNull
    public final TextView postLike;

    @NonNull
    public final NestedScrollView scrollViewID;

    @NonNull
    public final ImageView sendCmntbtn;

    @NonNull
    public final ProgressBar singlePostLoading;

    @NonNull
    public final TextView textViewOptions;

    @NonNull
    public final TextView timeId;

    @NonNull
    public final LinearLayout toLetContent;

    @NonNull
    public final TextView toletContact;

    @NonNull
    public final TextView toletFacility;

    @NonNull
    public final TextView toletFor;

    @NonNull
    public final TextView toletFrom;

    @NonNull
    public final TextView toletFullAddress;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userNameId;

    /**
     * Typed as View, so bind accepts whatever view carries R.id.view3 without a type check.
     */
    @NonNull
    public final View view3;

    /**
     * Also a plain View. It is the last id bind checks, so it is reported as missing only when
     * every other view is present.
     */
    @NonNull
    public final View addCommentWrapper;

    /**
     * Private; called only from bind once all twenty-two lookups have returned non-null views.
     */
    private ActivitySinglePostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ToPrice,
            @NonNull EditText addComment, @NonNull RecyclerView cmntList,
            @NonNull TextView postCmnt, @NonNull TextView postContentTxt,
            @NonNull ImageView postImg, @NonNull TextView postLike,
            @NonNull NestedScrollView scrollViewID, @NonNull ImageView sendCmntbtn,
            @NonNull ProgressBar singlePostLoading, @NonNull TextView textViewOptions,
            @NonNull TextView timeId, @NonNull LinearLayout toLetContent,
            @NonNull TextView toletContact, @NonNull TextView toletFacility,
            @NonNull TextView toletFor, @NonNull TextView toletFrom,
            @NonNull TextView toletFullAddress, @NonNull ImageView userIcon,
            @NonNull TextView userNameId, @NonNull View view3, @NonNull View addCommentWrapper) {
        this.rootView = rootView;
        // addCommentWrapper is assigned right after the root, out of parameter order; since each
        // final field is set once, the order does not matter.
        this.addCommentWrapper = addCommentWrapper;
        this.ToPrice = ToPrice;
        this.addComment = addComment;
        this.cmntList = cmntList;
        this.postCmnt = postCmnt;
        this.postContentTxt = postContentTxt;
        this.postImg = postImg;
        this.postLike = postLike;
        this.scrollViewID = scrollViewID;
        this.sendCmntbtn = sendCmntbtn;
        this.singlePostLoading = singlePostLoading;
        this.textViewOptions = textViewOptions;
        this.timeId = timeId;
        this.toLetContent = toLetContent;
        this.toletContact = toletContact;
        this.toletFacility = toletFacility;
        this.toletFor = toletFor;
        this.toletFrom = toletFrom;
        this.toletFullAddress = toletFullAddress;
        this.userIcon = userIcon;
        this.userNameId = userNameId;
        this.view3 = view3;
    }

    /**
     * Returns the ConstraintLayout given to bind, the view a caller shows or attaches.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves attaching to the caller.
     */
    @NonNull
    public static ActivitySinglePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySinglePostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root, not parent, while
        // a non-null parent still supplies layout params. If attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.activity_single_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing-view exception leaves the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySinglePostBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // Lookups run in declaration order, and the first null breaks to the throw below. If both
        // post_img and view3 were absent, id would be R.id.post_img when the block exits, and that
        // name would appear in the message.
        missingId: {
            id = R.id.To_price;
            // Each typed lookup below casts its result; a view of the wrong type with the right id
            // fails with ClassCastException rather than the missing-view exception.
            TextView ToPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ToPrice == null) {
                break missingId;
            }

            id = R.id.add_comment;
            EditText addComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (addComment == null) {
                break missingId;
            }

            id = R.id.cmnt_list;
            RecyclerView cmntList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cmntList == null) {
                break missingId;
            }

            id = R.id.post_cmnt;
            TextView postCmnt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postCmnt == null) {
                break missingId;
            }

            id = R.id.post_content_txt;
            TextView postContentTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postContentTxt == null) {
                break missingId;
            }

            id = R.id.post_img;
            ImageView postImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (postImg == null) {
                break missingId;
            }

            id = R.id.post_like;
            TextView postLike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postLike == null) {
                break missingId;
            }

            id = R.id.scrollViewID;
            // findChildViewById searches only below rootView, so each of these ids must sit on a
            // descendant; the root ConstraintLayout itself cannot satisfy any of them.
            NestedScrollView scrollViewID = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewID == null) {
                break missingId;
            }

            id = R.id.sendCmntbtn;
            ImageView sendCmntbtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendCmntbtn == null) {
                break missingId;
            }

            id = R.id.single_post_loading;
            ProgressBar singlePostLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (singlePostLoading == null) {
                break missingId;
            }

            id = R.id.textViewOptions;
            TextView textViewOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOptions == null) {
                break missingId;
            }

            id = R.id.time_id;
            TextView timeId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeId == null) {
                break missingId;
            }

            id = R.id.to_let_content;
            LinearLayout toLetContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toLetContent == null) {
                break missingId;
            }

            id = R.id.tolet_contact;
            TextView toletContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toletContact == null) {
                break missingId;
            }

            id = R.id.tolet_facility;
            TextView toletFacility = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toletFacility == null) {
                break missingId;
            }

            id = R.id.tolet_for;
            TextView toletFor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toletFor == null) {
                break missingId;
            }

            id = R.id.tolet_from;
            TextView toletFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toletFrom == null) {
                break missingId;
            }

            id = R.id.tolet_full_address;
            TextView toletFullAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toletFullAddress == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_name_id;
            TextView userNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNameId == null) {
                break missingId;
            }

            id = R.id.view3;
            // No cast, so any View with this id is accepted; only its absence makes bind fail.
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.add_comment_wrapper;
            View addCommentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (addCommentWrapper == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters exactly, because many
            // neighbours share the TextView type and a swap would still compile. The root cast
            // throws if the root is not a ConstraintLayout.
            return new ActivitySinglePostBinding((ConstraintLayout) rootView, ToPrice, addComment,
                    cmntList, postCmnt, postContentTxt, postImg, postLike, scrollViewID,
                    sendCmntbtn, singlePostLoading, textViewOptions, timeId, toLetContent,
                    toletContact, toletFacility, toletFor, toletFrom, toletFullAddress, userIcon,
                    userNameId, view3, addCommentWrapper);
        }
        // Only reached through a break, with id naming the failed lookup, for example
        // com.ralratec.messmanager.app:id/add_comment_wrapper when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
