/*
 * Exposes the views of the start-new-month dialog layout: a button, a loading indicator, a text
 * view and a title input. bind resolves all four children under a LinearLayout root and builds the
 * instance only when every one is found. Both inflate overloads end in bind, so a layout missing
 * any of these ids fails as soon as it is inflated rather than later at use.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStartNewMonthBinding {
    private final LinearLayout rootView;

    public final Button btnStartNewMonth;
    public final ProgressBar loadingID;
    public final TextView monthListId;
    public final EditText monthTitleId;

    private DialogStartNewMonthBinding(LinearLayout rootView, Button btnStartNewMonth, ProgressBar loadingID,
            TextView monthListId, EditText monthTitleId) {
        this.rootView = rootView;
        this.btnStartNewMonth = btnStartNewMonth;
        this.loadingID = loadingID;
        this.monthListId = monthListId;
        this.monthTitleId = monthTitleId;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before each of the four lookups, so on failure it identifies the first
     * absent view. For example, a missing month_title_id, with the other three present, is
     * reported by its resource name. The root must be a LinearLayout for the final cast to
     * succeed.
     */
    public static DialogStartNewMonthBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_start_new_month;
            Button btnStartNewMonth = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnStartNewMonth != null) {
                id = R.id.loadingID;
                ProgressBar loadingID = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loadingID != null) {
                    id = R.id.month_list_id;
                    TextView monthListId = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (monthListId != null) {
                        id = R.id.month_title_id;
                        EditText monthTitleId = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (monthTitleId != null) {
                            return new DialogStartNewMonthBinding((LinearLayout) rootView, btnStartNewMonth,
                                    loadingID, monthListId, monthTitleId);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogStartNewMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, if given, is used only for layout parameters during inflation. Adding the view
     * happens afterwards and only when attachToParent is true, which then requires a non-null
     * parent.
     */
    public static DialogStartNewMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_start_new_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
