/*
 * Bottom sheet that shows mess info fields, expands to the full window height when shown, and
 * tells a registered listener when the update passes validation. onCreateView builds the view, and
 * the dialog's show listener stretches the sheet. Both buttons go through onClick: close dismisses
 * the sheet, while update checks the address field, calls the listener with true, then dismisses.
 * The checked radio button is mirrored into isMaleFemale when the view is created and on each
 * change.
 */
package com.ralratec.messmanager.app.Helper.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.R;

public class EditMessInfoBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private ImageView close_down;
    private Button updateMessinfo;
    private RadioGroup radioGid;
    private AutoCompleteTextView editMessAddress;
    private TextView cMName;
    /**
     * Holds the label for the checked radio button; it stays null if neither button is checked.
     */
    public String isMaleFemale;
    private Context context;
    /**
     * Must be set through setOnMessInfoUpdateListener before the update button is pressed, since
     * updateMess calls it directly.
     */
    public MessInfoUpdateListener myListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_edit_mess_info_bottom_sheet, container, false);
        cMName = v.findViewById(R.id.cMName);
        editMessAddress = v.findViewById(R.id.editMessAddress);
        radioGid = v.findViewById(R.id.radioGid);
        close_down = v.findViewById(R.id.close_down);
        updateMessinfo = v.findViewById(R.id.updateMeminfo);

        // setting Value
        cMName.setText("Member Name : ");
        editMessAddress.setText("Mess Name");

        RadioButton maleBtn = v.findViewById(R.id.male);
        RadioButton femaleBtn = v.findViewById(R.id.female);

        // Reads the state the layout starts with, so isMaleFemale is filled even if the user never
        // touches the group.
        int id = radioGid.getCheckedRadioButtonId();
        if (id == R.id.male) {
            isMaleFemale = "Male Mess";
        } else if (id == R.id.female) {
            isMaleFemale = "Female Mess";
        }


        radioGid.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));

        updateMessinfo.setOnClickListener(this);

        close_down.setOnClickListener(this);


        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Each time the dialog is shown, setupFullHeight runs through onDialogShown.
        dialog.setOnShowListener(dialogInterface -> onDialogShown(dialogInterface));
        return dialog;
    }

    private void updateMess() {

        // An address made only of spaces counts as empty; the sheet stays open and shows an error
        // on the field.
        if (editMessAddress.getText().toString().trim().isEmpty()) {
            editMessAddress.setError("Enter Address Name");
            editMessAddress.requestFocus();
            return;
        }

        Dialog progressD = com.ralratec.messmanager.app.Helper.Dialog.showProgressDialog(context, "Loading...");

        // The listener runs synchronously with true before the progress dialog is dismissed and
        // the sheet closes.
        myListener.onUpdateButtonClicked(true);
        progressD.dismiss();
        dismiss();
        Helper.TOAST(context, "All info Update");

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_down) {
            dismiss();
        } else if (view.getId() == R.id.updateMeminfo) {
            updateMess();
        }
    }


    public void setOnMessInfoUpdateListener(MessInfoUpdateListener listener) {
        try {
            this.myListener = listener;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " need to impliment BottomSheetListener interface.(MessinfoUpdateListener)");
        }
    }

    /**
     * The cast requires the fragment to be attached to an Activity; the returned height is the
     * display's height in pixels.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.male) {
            isMaleFemale = "Male Mess";
        } else if (checkedId == R.id.female) {
            isMaleFemale = "Female Mess";
        }
    }

    private void onDialogShown(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        // stretch the bottom sheet to the full window height
        setupFullHeight(bottomSheetDialog);
    }


    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the container that BottomSheetDialog puts the content in. Giving
        // it the window height and the expanded state opens the sheet at full height instead of
        // peeking.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight();
        // If the container has no layout params, its height is left as it is, but the sheet is
        // still set to expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Callback for a passed update; the shown code only ever passes true.
     */
    public interface MessInfoUpdateListener {
        void onUpdateButtonClicked(boolean update);
    }


}
