/*
 * Binds the add-daily-cost screen layout, holding its toolbar, date and list buttons, amount and
 * detail inputs, deposit checkbox, spinner, progress bar and submit button as typed fields. bind
 * walks the children in a fixed order and builds the object only when all nine are found under a
 * LinearLayout root. inflate creates the tree and defers to bind, so the two entry points share
 * one validation path. The bound views are exposed without any state or behaviour of their own.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddDailyCostBinding {
    private final LinearLayout rootView;

    public final Button bazarListid;
    public final Button btndate;
    /**
     * costAmount is cast to TextInputEditText while costdetails is a plain EditText. Each lookup
     * casts to its exact class, so if the layout changes costAmount to a plain EditText, bind
     * throws ClassCastException instead of returning.
     */
    public final TextInputEditText costAmount;
    public final EditText costdetails;
    public final MaterialCheckBox isDeposit;
    public final ProgressBar progId;
    public final Spinner spiner;
    public final Button submitCost;
    public final Toolbar toolbarAc;

    private FragmentAddDailyCostBinding(LinearLayout rootView, Button bazarListid, Button btndate,
            TextInputEditText costAmount, EditText costdetails, MaterialCheckBox isDeposit, ProgressBar progId,
            Spinner spiner, Button submitCost, Toolbar toolbarAc) {
        this.rootView = rootView;
        this.bazarListid = bazarListid;
        this.btndate = btndate;
        this.costAmount = costAmount;
        this.costdetails = costdetails;
        this.isDeposit = isDeposit;
        this.progId = progId;
        this.spiner = spiner;
        this.submitCost = submitCost;
        this.toolbarAc = toolbarAc;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nine nested checks each set id before looking up their view. The first null ends the chain,
     * and every later view goes unchecked. For example, with bazarListid and btndate present but
     * costAmount absent, the error names costAmount even if spiner or toolbar_ac are also missing.
     */
    public static FragmentAddDailyCostBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bazarListid;
            Button bazarListid = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bazarListid != null) {
                id = R.id.btndate;
                Button btndate = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btndate != null) {
                    id = R.id.costAmount;
                    TextInputEditText costAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (costAmount != null) {
                        id = R.id.costdetails;
                        EditText costdetails = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (costdetails != null) {
                            id = R.id.isDeposit;
                            MaterialCheckBox isDeposit = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (isDeposit != null) {
                                id = R.id.prog_id;
                                ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progId != null) {
                                    id = R.id.spiner;
                                    Spinner spiner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                    if (spiner != null) {
                                        id = R.id.submit_cost;
                                        Button submitCost = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (submitCost != null) {
                                            id = R.id.toolbar_ac;
                                            Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarAc != null) {
                                                return new FragmentAddDailyCostBinding((LinearLayout) rootView,
                                                        bazarListid, btndate, costAmount, costdetails, isDeposit,
                                                        progId, spiner, submitCost, toolbarAc);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAddDailyCostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself, because false is always passed. The root is added to
     * parent only when attachToParent is true, and that case needs a non-null parent.
     */
    public static FragmentAddDailyCostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_daily_cost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
