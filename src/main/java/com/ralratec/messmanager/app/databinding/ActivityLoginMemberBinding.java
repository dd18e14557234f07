/*
 * Binds the views of the login layout into one object, so an activity reaches them through final
 * fields instead of repeated lookups. Callers get an instance in one of two ways: through inflate,
 * which builds the tree from R.layout.activity_login_member and passes its root to bind, or by
 * calling bind on a tree they already have. bind resolves the nine child views in a fixed order.
 * It either returns a fully populated instance or throws, so every field is non-null once an
 * instance exists.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginMemberBinding implements ViewBinding {
    /**
     * The root of the layout is kept private and exposed through getRoot; it is the same view that
     * was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch changeLang;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView fbFollow;

    @NonNull
    public final TextView forgetView;

    @NonNull
    public final TextInputEditText passwordview;

    @NonNull
    public final ImageView profilePicID;

    @NonNull
    public final Button signInView;

    @NonNull
    public final TextView signUpView;

    @NonNull
    public final TextInputEditText userEmailView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityLoginMemberBinding(@NonNull LinearLayout rootView, @NonNull Switch changeLang,
            @NonNull TextView count, @NonNull TextView fbFollow, @NonNull TextView forgetView,
            @NonNull TextInputEditText passwordview, @NonNull ImageView profilePicID,
            @NonNull Button signInView, @NonNull TextView signUpView,
            @NonNull TextInputEditText userEmailView) {
        this.rootView = rootView;
        this.changeLang = changeLang;
        this.count = count;
        this.fbFollow = fbFollow;
        this.forgetView = forgetView;
        this.passwordview = passwordview;
        this.profilePicID = profilePicID;
        this.signInView = signInView;
        this.signUpView = signUpView;
        this.userEmailView = userEmailView;
    }

    /**
     * Returns the root that holds every other field, so the caller can show or attach the whole
     * layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityLoginMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the new root rather
        // than parent, and the addView below does the attaching. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_login_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginMemberBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below; the return inside
        // runs only when all nine succeed. Lookups run in declaration order, so if several views
        // are missing, the first one in this order is reported.
        missingId: {
            id = R.id.changeLang;
            // findChildViewById searches the views under rootView, not rootView itself; the cast
            // throws ClassCastException if the view with this id is not a Switch.
            Switch changeLang = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (changeLang == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.fb_follow;
            TextView fbFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fbFollow == null) {
                break missingId;
            }

            id = R.id.forgetView;
            TextView forgetView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgetView == null) {
                break missingId;
            }

            id = R.id.passwordview;
            TextInputEditText passwordview = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordview == null) {
                break missingId;
            }

            id = R.id.profile_pic_ID;
            ImageView profilePicID = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePicID == null) {
                break missingId;
            }

            id = R.id.signInView;
            Button signInView = (Button) ViewBindings.findChildViewById(rootView, id);
            if (signInView == null) {
                break missingId;
            }

            id = R.id.signUpView;
            TextView signUpView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signUpView == null) {
                break missingId;
            }

            id = R.id.userEmailView;
            TextInputEditText userEmailView = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (userEmailView == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the tree's root is not a LinearLayout,
            // for example when bind is given a view from another layout.
            return new ActivityLoginMemberBinding((LinearLayout) rootView, changeLang, count,
                    fbFollow, forgetView, passwordview, profilePicID, signInView, signUpView,
                    userEmailView);
        }
        // Reached only after a break, while id still holds the failed lookup. getResourceName
        // yields a full name such as com.ralratec.messmanager.app:id/count, so the message reads
        // "Missing required view with ID: com.ralratec.messmanager.app:id/count".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
