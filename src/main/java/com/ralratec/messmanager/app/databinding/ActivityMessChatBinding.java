/*
 * Gives typed, non-null access to the six views of the chat layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.activity_mess_chat, adds it to a parent
 * only when asked, and hands the root to bind. bind resolves each child id in turn and either
 * returns a complete instance or throws, naming the first id it could not find.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMessChatBinding implements ViewBinding {
    /**
     * Private root; every public field below is a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView allmsge;

    @NonNull
    public final TextView chatNotice;

    @NonNull
    public final LinearLayout editMsge;

    @NonNull
    public final SwipeRefreshLayout mpbr;

    @NonNull
    public final EditText newmsge;

    @NonNull
    public final ImageView sendmsgbtn;

    /**
     * Only bind calls this constructor, and only after all six lookups have succeeded.
     */
    private ActivityMessChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView allmsge, @NonNull TextView chatNotice,
            @NonNull LinearLayout editMsge, @NonNull SwipeRefreshLayout mpbr,
            @NonNull EditText newmsge, @NonNull ImageView sendmsgbtn) {
        this.rootView = rootView;
        this.allmsge = allmsge;
        this.chatNotice = chatNotice;
        this.editMsge = editMsge;
        this.mpbr = mpbr;
        this.newmsge = newmsge;
        this.sendmsgbtn = sendmsgbtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent. When attachToParent is true, the root is added by addView instead, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_mess_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessChatBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // Each missing view jumps past the return to the exception. The order of the lookups below
        // decides which id is reported when more than one is absent; for example, a layout lacking
        // both mpbr and sendmsgbtn reports mpbr.
        missingId: {
            id = R.id.allmsge;
            RecyclerView allmsge = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (allmsge == null) {
                break missingId;
            }

            id = R.id.chatNotice;
            TextView chatNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chatNotice == null) {
                break missingId;
            }

            id = R.id.editMsge;
            LinearLayout editMsge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editMsge == null) {
                break missingId;
            }

            id = R.id.mpbr;
            // The cast expects a SwipeRefreshLayout. A view of another type with this id makes
            // bind fail with ClassCastException, not with the NullPointerException used for
            // missing views.
            SwipeRefreshLayout mpbr = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (mpbr == null) {
                break missingId;
            }

            id = R.id.newmsge;
            EditText newmsge = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (newmsge == null) {
                break missingId;
            }

            id = R.id.sendmsgbtn;
            ImageView sendmsgbtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendmsgbtn == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, otherwise this cast throws; the argument
            // order must match the constructor's parameters.
            return new ActivityMessChatBinding((RelativeLayout) rootView, allmsge, chatNotice,
                    editMsge, mpbr, newmsge, sendmsgbtn);
        }
        // id still holds the failed lookup, so the message names that view's full resource entry,
        // such as com.ralratec.messmanager.app:id/newmsge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
