/*
 * Binds the add-deposit screen layout, giving typed access to its toolbar, date button, amount
 * input, spinner, progress bar and submit button. bind checks each of the six children under a
 * LinearLayout root and returns a binding only if all are found. Otherwise it throws, naming the
 * first one missing. Both inflate overloads route through bind, so every instance comes with every
 * field non-null.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddDepositBinding {
    private final LinearLayout rootView;

    public final Button btndate;
    public final TextInputEditText depoAmount;
    public final ProgressBar progId;
    public final Spinner spiner;
    public final Button submitDeposit;
    public final Toolbar toolbarAc;

    private FragmentAddDepositBinding(LinearLayout rootView, Button btndate, TextInputEditText depoAmount,
            ProgressBar progId, Spinner spiner, Button submitDeposit, Toolbar toolbarAc) {
        this.rootView = rootView;
        this.btndate = btndate;
        this.depoAmount = depoAmount;
        this.progId = progId;
        this.spiner = spiner;
        this.submitDeposit = submitDeposit;
        this.toolbarAc = toolbarAc;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups go btndate, depo_amount, prog_id, spiner, submit_deposit, toolbar_ac, and id is
     * set before each one. For example, if submit_deposit is absent, the first four succeed, the
     * fifth returns null, and the exception names submit_deposit without toolbar_ac ever being
     * looked up.
     */
    public static FragmentAddDepositBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btndate;
            Button btndate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btndate != null) {
                id = R.id.depo_amount;
                TextInputEditText depoAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (depoAmount != null) {
                    id = R.id.prog_id;
                    ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progId != null) {
                        id = R.id.spiner;
                        Spinner spiner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (spiner != null) {
                            id = R.id.submit_deposit;
                            Button submitDeposit = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (submitDeposit != null) {
                                id = R.id.toolbar_ac;
                                Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbarAc != null) {
                                    return new FragmentAddDepositBinding((LinearLayout) rootView, btndate, depoAmount,
                                            progId, spiner, submitDeposit, toolbarAc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id held at the moment of failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAddDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach the root, since false is always passed. Attaching happens
     * afterwards through addView, and only when attachToParent is true, so parent must be non-null
     * in that case.
     */
    public static FragmentAddDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
