/*
 * Collects the twelve views of the sign-up layout behind one object with non-null final fields.
 * inflate builds the tree from R.layout.activity_sign_up_member, attaches it to a parent only on
 * request, then calls bind. bind looks up each required child id in order, stops and throws at the
 * first one that is absent, and otherwise constructs the binding. Plain EditText and
 * TextInputEditText fields sit side by side, and each is tied to its own id.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySignUpMemberBinding implements ViewBinding {
    /**
     * Root of the sign-up tree as passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText confpasswordview;

    @NonNull
    public final TextView count;

    @NonNull
    public final Button create;

    @NonNull
    public final TextInputEditText passwordview;

    @NonNull
    public final TextInputEditText profileEmail;

    @NonNull
    public final TextInputEditText profileName;

    @NonNull
    public final ImageView profilePicID;

    @NonNull
    public final EditText refBy;

    @NonNull
    public final TextView signInView;

    @NonNull
    public final EditText userName;

    @NonNull
    public final EditText userEmail;

    @NonNull
    public final EditText userPass;

    /**
     * Private: instances exist only through bind, so no field can be null. The fields are assigned
     * in a different order from the parameters, which has no effect because each final field is
     * set exactly once.
     */
    private ActivitySignUpMemberBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText confpasswordview, @NonNull TextView count,
            @NonNull Button create, @NonNull TextInputEditText passwordview,
            @NonNull TextInputEditText profileEmail, @NonNull TextInputEditText profileName,
            @NonNull ImageView profilePicID, @NonNull EditText refBy,
            @NonNull TextView signInView, @NonNull EditText userName, @NonNull EditText userEmail, @NonNull EditText userPass) {
        this.rootView = rootView;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPass = userPass;
        this.confpasswordview = confpasswordview;
        this.count = count;
        this.create = create;
        this.passwordview = passwordview;
        this.profileEmail = profileEmail;
        this.profileName = profileName;
        this.profilePicID = profilePicID;
        this.refBy = refBy;
        this.signInView = signInView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater use parent for layout
        // params while still returning the new root; addView then attaches it when asked. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_sign_up_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if it throws for a missing view, the root stays added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpMemberBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out to the throw; a successful run falls through all twelve
        // checks to the return. For example, with confpasswordview present but count missing, id
        // equals R.id.count when the block exits.
        missingId: {
            id = R.id.confpasswordview;
            // The cast throws ClassCastException if the view with this id is of another type.
            TextInputEditText confpasswordview = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (confpasswordview == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.create;
            Button create = (Button) ViewBindings.findChildViewById(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.id.passwordview;
            TextInputEditText passwordview = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordview == null) {
                break missingId;
            }

            id = R.id.profileEmail;
            TextInputEditText profileEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (profileEmail == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextInputEditText profileName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profile_pic_ID;
            ImageView profilePicID = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePicID == null) {
                break missingId;
            }

            id = R.id.ref_by;
            EditText refBy = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (refBy == null) {
                break missingId;
            }

            id = R.id.signInView;
            TextView signInView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signInView == null) {
                break missingId;
            }

            id = R.id.user_name;
            // There is no explicit cast here. findChildViewById is generic, so its result type is
            // inferred from the variable, and Java still checks at this assignment that the view
            // is an EditText, throwing ClassCastException otherwise.
            EditText userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_email;
            EditText userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.user_pass;
            EditText userPass = ViewBindings.findChildViewById(rootView, id);
            if (userPass == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout or this cast throws. Several neighbouring
            // parameters share a type, so this argument order must track the constructor exactly.
            return new ActivitySignUpMemberBinding((LinearLayout) rootView, confpasswordview, count,
                    create, passwordview, profileEmail, profileName, profilePicID, refBy,
                    signInView, userName, userEmail, userPass);
        }
        // getResourceName turns the stored id into its full name, for example
        // com.ralratec.messmanager.app:id/user_pass, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
