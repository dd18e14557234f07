/*
 * Gives typed access to sixteen views of R.layout.activity_single_profile, whose root is a
 * NestedScrollView. inflate builds the tree without attaching, adds it to a parent only on
 * request, and calls bind. bind checks each id in a fixed order and either returns a complete
 * instance or throws a NullPointerException naming the first id it could not find. The fields are
 * final and set only by the private constructor that bind calls, so a returned binding never holds
 * a null view.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySingleProfileBinding implements ViewBinding {
    /**
     * The scroll view at the root of the tree; getRoot returns it, and the other views are its
     * descendants.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * addFollow and sendMsge are both FloatingActionButton and are told apart only by their ids,
     * add_follow and send_msge.
     */
    @NonNull
    public final FloatingActionButton addFollow;

    /**
     * A ConstraintLayout below the root, matched by the id constraintLayout. bind fails if this id
     * sits on the root instead, because the search covers descendants only.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView follower;

    @NonNull
    public final TextView followerCountID;

    @NonNull
    public final TextView following;

    @NonNull
    public final TextView followingCountID;

    @NonNull
    public final Button loadMore;

    @NonNull
    public final ProgressBar pbar;

    @NonNull
    public final TextView postCountId;

    @NonNull
    public final RecyclerView postListId;

    @NonNull
    public final TextView posts;

    @NonNull
    public final ImageView proPicId;

    @NonNull
    public final FloatingActionButton sendMsge;

    @NonNull
    public final TextView userBioId;

    @NonNull
    public final TextView userEmailId;

    @NonNull
    public final TextView userNameId;

    /**
     * Private, so only bind can create an instance, and only after checking every view.
     */
    private ActivitySingleProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull FloatingActionButton addFollow, @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView follower, @NonNull TextView followerCountID,
            @NonNull TextView following, @NonNull TextView followingCountID,
            @NonNull Button loadMore, @NonNull ProgressBar pbar, @NonNull TextView postCountId,
            @NonNull RecyclerView postListId, @NonNull TextView posts, @NonNull ImageView proPicId,
            @NonNull FloatingActionButton sendMsge, @NonNull TextView userBioId,
            @NonNull TextView userEmailId, @NonNull TextView userNameId) {
        this.rootView = rootView;
        this.addFollow = addFollow;
        this.constraintLayout = constraintLayout;
        this.follower = follower;
        this.followerCountID = followerCountID;
        this.following = following;
        this.followingCountID = followingCountID;
        this.loadMore = loadMore;
        this.pbar = pbar;
        this.postCountId = postCountId;
        this.postListId = postListId;
        this.posts = posts;
        this.proPicId = proPicId;
        this.sendMsge = sendMsge;
        this.userBioId = userBioId;
        this.userEmailId = userEmailId;
        this.userNameId = userNameId;
    }

    /**
     * Returns the NestedScrollView passed to bind; callers show or attach this view.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the caller is responsible for attaching getRoot().
     */
    @NonNull
    public static ActivitySingleProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent because attachToRoot is false. Attaching
        // happens through addView, which requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_single_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays there.
        return bind(root);
    }

    @NonNull
    public static ActivitySingleProfileBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // A null lookup leaves the block via break with id set to that lookup, skipping the
        // return. For example, with add_follow found and constraintLayout missing, the exception
        // names constraintLayout.
        missingId: {
            id = R.id.add_follow;
            // Each cast checks the view type; a view with the right id but a different class
            // throws ClassCastException instead.
            FloatingActionButton addFollow = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addFollow == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.follower;
            TextView follower = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (follower == null) {
                break missingId;
            }

            id = R.id.follower_count_ID;
            TextView followerCountID = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followerCountID == null) {
                break missingId;
            }

            id = R.id.following;
            TextView following = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (following == null) {
                break missingId;
            }

            id = R.id.following_count_ID;
            TextView followingCountID = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followingCountID == null) {
                break missingId;
            }

            id = R.id.loadMore;
            Button loadMore = (Button) ViewBindings.findChildViewById(rootView, id);
            if (loadMore == null) {
                break missingId;
            }

            id = R.id.pbar;
            ProgressBar pbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbar == null) {
                break missingId;
            }

            id = R.id.post_count_id;
            TextView postCountId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postCountId == null) {
                break missingId;
            }

            id = R.id.post_list_id;
            RecyclerView postListId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (postListId == null) {
                break missingId;
            }

            id = R.id.posts;
            TextView posts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (posts == null) {
                break missingId;
            }

            id = R.id.pro_pic_id;
            ImageView proPicId = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (proPicId == null) {
                break missingId;
            }

            id = R.id.send_msge;
            FloatingActionButton sendMsge = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (sendMsge == null) {
                break missingId;
            }

            id = R.id.user_bio_id;
            TextView userBioId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userBioId == null) {
                break missingId;
            }

            id = R.id.user_email_id;
            TextView userEmailId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userEmailId == null) {
                break missingId;
            }

            id = R.id.user_name_id;
            TextView userNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNameId == null) {
                break missingId;
            }

            // Parameters are positional and many share the TextView type, so the order here must
            // track the constructor exactly. Casting rootView throws if the root is not a
            // NestedScrollView.
            return new ActivitySingleProfileBinding((NestedScrollView) rootView, addFollow,
                    constraintLayout, follower, followerCountID, following, followingCountID,
                    loadMore, pbar, postCountId, postListId, posts, proPicId, sendMsge, userBioId,
                    userEmailId, userNameId);
        }
        // getResourceName expands id to a full name, such as
        // com.ralratec.messmanager.app:id/user_name_id, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
