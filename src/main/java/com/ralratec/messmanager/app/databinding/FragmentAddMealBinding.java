/*
 * Binds the add-meal screen layout: a meal list, date button, default-meal input and label,
 * navigation and submit buttons, a floating action button, a progress bar, a member selector text
 * and the toolbar. bind validates eleven children in a fixed order under a LinearLayout root and
 * builds the object only when every lookup succeeds. The inflate overloads create the tree and
 * then call bind, so both entry points apply the same checks. A returned binding never contains a
 * null view.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddMealBinding {
    private final LinearLayout rootView;

    public final RecyclerView RVmealID;
    public final Button btndate;
    public final EditText dMealAmount;
    public final TextView editDefaultMeal;
    public final Button gotoSingleMeal;
    /**
     * layoutSetDefault is a nested LinearLayout distinct from rootView. Both are LinearLayouts,
     * but only the root is returned by getRoot.
     */
    public final LinearLayout layoutSetDefault;
    public final ProgressBar progId;
    public final TextView selectmem;
    /**
     * submitDefault is cast to FloatingActionButton, so a view with this id of any other class
     * makes bind throw ClassCastException rather than report it as missing.
     */
    public final FloatingActionButton submitDefault;
    public final Button submitMeal;
    public final Toolbar toolbarAc;

    private FragmentAddMealBinding(LinearLayout rootView, RecyclerView RVmealID, Button btndate,
            EditText dMealAmount, TextView editDefaultMeal, Button gotoSingleMeal, LinearLayout layoutSetDefault,
            ProgressBar progId, TextView selectmem, FloatingActionButton submitDefault, Button submitMeal,
            Toolbar toolbarAc) {
        this.rootView = rootView;
        this.RVmealID = RVmealID;
        this.btndate = btndate;
        this.dMealAmount = dMealAmount;
        this.editDefaultMeal = editDefaultMeal;
        this.gotoSingleMeal = gotoSingleMeal;
        this.layoutSetDefault = layoutSetDefault;
        this.progId = progId;
        this.selectmem = selectmem;
        this.submitDefault = submitDefault;
        this.submitMeal = submitMeal;
        this.toolbarAc = toolbarAc;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Eleven lookups each assign id before searching, and the chain stops at the first null. For
     * example, if RVmealID through gotoSingleMeal are found but layout_set_default is not, id
     * holds the layout_set_default id, and the error names it even if later views are also absent.
     */
    public static FragmentAddMealBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.RVmealID;
            RecyclerView RVmealID = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (RVmealID != null) {
                id = R.id.btndate;
                Button btndate = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btndate != null) {
                    id = R.id.d_meal_amount;
                    EditText dMealAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (dMealAmount != null) {
                        id = R.id.edit_default_meal;
                        TextView editDefaultMeal = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (editDefaultMeal != null) {
                            id = R.id.gotoSingleMeal;
                            Button gotoSingleMeal = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (gotoSingleMeal != null) {
                                id = R.id.layout_set_default;
                                // findChildViewById searches the root's children and their
                                // descendants, not the root itself, so this id must sit on a
                                // nested view for the lookup to succeed.
                                LinearLayout layoutSetDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutSetDefault != null) {
                                    id = R.id.prog_id;
                                    ProgressBar progId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progId != null) {
                                        id = R.id.selectmem;
                                        TextView selectmem = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (selectmem != null) {
                                            id = R.id.submit_default;
                                            FloatingActionButton submitDefault = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                                            if (submitDefault != null) {
                                                id = R.id.submit_meal;
                                                Button submitMeal = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (submitMeal != null) {
                                                    id = R.id.toolbar_ac;
                                                    Toolbar toolbarAc = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbarAc != null) {
                                                        return new FragmentAddMealBinding((LinearLayout) rootView,
                                                                RVmealID, btndate, dMealAmount, editDefaultMeal,
                                                                gotoSingleMeal, layoutSetDefault, progId, selectmem,
                                                                submitDefault, submitMeal, toolbarAc);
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
            }
        }
        // The resource name of the first missing id becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAddMealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated without attaching, with parent supplying only layout parameters.
     * It is added to parent only when attachToParent is true, and then parent must be non-null.
     */
    public static FragmentAddMealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
