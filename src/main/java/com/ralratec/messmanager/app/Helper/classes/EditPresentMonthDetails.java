/*
 * Bottom sheet for editing one meal, deposit, cost or other-cost record of the current month,
 * chosen by a tag string passed with the record and its list position. onCreateView casts the
 * record by tag and fills the amount, the date and, for costs, the details field. The date button
 * opens a picker that updates selectedDate. The save button validates the fields, writes the new
 * values into the same record object, hands it back to the listener with the tag and position,
 * then dismisses. Input errors keep the sheet open with an error on the field.
 */
package com.ralratec.messmanager.app.Helper.classes;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.mess.MyDeposit;
import com.ralratec.messmanager.app.data.models.mess.MyMeal;
import com.ralratec.messmanager.app.data.models.mess.MyMealCost;
import com.ralratec.messmanager.app.data.models.mess.MyOtherCost;
import com.ralratec.messmanager.app.views.MyViewUtils;

import kotlin.Unit;

public class EditPresentMonthDetails {

    /**
     * Carries the record, its tag and its position from the constructor; only the tags MEAL_TAG,
     * DEPOSIT_TAG, COST_TAG and OTHER_COST_TAG fill or save anything.
     */
    public static class ShowBottomSheetDialog extends BottomSheetDialogFragment {
        private Context context;
        private BottomSheetListener mBListener;
        private String Expense_TAG;
        private int position;
        /**
         * The record being edited; its class must match the tag, or the casts below throw
         * ClassCastException.
         */
        private Object obj;
        /**
         * Full date string of the record, as returned by getCreated_at or by the picker; the
         * button shows only the part before the first space.
         */
        private String selectedDate = "";

        public ShowBottomSheetDialog(Object object, String Expense_TAG, int position) {
            this.obj = object;
            this.Expense_TAG = Expense_TAG;
            this.position = position;
        }

        public ShowBottomSheetDialog() {

        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.context = context;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Recreated by the system (rotation, process restore) through the no-argument
            // constructor: the record and the listener are gone, so the sheet closes.
            if (Expense_TAG == null) {
                dismiss();
                return null;
            }
            View v = inflater.inflate(R.layout.layout_edit_info_bottom_sheet, container, false);
            TextView name = v.findViewById(R.id.name);
            EditText second = v.findViewById(R.id.second);
            EditText details = v.findViewById(R.id.details);
            Button dateBtn = v.findViewById(R.id.newbtndate);
            Button update = v.findViewById(R.id.update);

            // The default keyboard takes unsigned decimals; only the deposit branch below adds the
            // sign flag, so only a deposit can be typed with a minus sign.
            second.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            if (Expense_TAG.equals("MEAL_TAG")) {
                MyMeal myMeal = (MyMeal) obj;
                name.setText("Edit Meal Info");
                second.setHint("New Meal Number");
                // Concatenating with an empty string shows the amount as Java prints it, such as
                // 2.0 for a double value of two.
                second.setText(myMeal.getAmount() + "");
                selectedDate = myMeal.getCreated_at();

            } else if (Expense_TAG.equals("DEPOSIT_TAG")) {
                MyDeposit myDeposit = (MyDeposit) obj;
                name.setText("Edit Deposit Info");
                second.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                second.setHint("New Deposit Amount");
                second.setText(myDeposit.getAmount() + "");
                selectedDate = myDeposit.getCreated_at();

            } else if (Expense_TAG.equals("COST_TAG")) {
                MyMealCost myMealCost = (MyMealCost) obj;
                name.setText("Edit Cost Info");
                second.setHint("New Cost Amount");
                second.setText(myMealCost.getAmount() + "");
                selectedDate = myMealCost.getCreated_at();
                details.setVisibility(View.VISIBLE);
                details.setHint("New Cost Details ");
                details.setText(myMealCost.getCost_details());


            } else if (Expense_TAG.equals("OTHER_COST_TAG")) {
                MyOtherCost myOtherCost = (MyOtherCost) obj;
                name.setText("Edit Other Cost Info");
                second.setHint("New Other Amount");
                second.setText(myOtherCost.getAmount() + "");
                details.setVisibility(View.VISIBLE);
                details.setHint("New Other Cost Details ");
                selectedDate = myOtherCost.getCreated_at();
                details.setText(myOtherCost.getCost_details());
            }

            // With an unknown tag selectedDate stays empty, and splitting an empty string on a
            // space yields one empty element, so the button is blank rather than throwing.
            dateBtn.setText(selectedDate.split(" ")[0]);
            dateBtn.setOnClickListener(view -> onDateClick(dateBtn, view));

            update.setOnClickListener(view -> onSaveClick(second, details, view));


            // While a finger is on the details field, the parent is asked not to intercept
            // touches, so dragging scrolls the text instead of the sheet. ACTION_UP releases that
            // request, and returning false lets the EditText still handle the event.
            details.setOnTouchListener((view, event) -> {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });
            return v;

        }

        private void onDateClick(Button dateBtn, View view) {

            // The picker's callback is a Kotlin function returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            MyViewUtils.showDatePicker(context, selectionDated -> {
                // The full picked string is kept for saving, while the button shows only the text
                // before the first space.
                selectedDate = selectionDated;
                String getDate = selectionDated.split(" ")[0];
                dateBtn.setText(getDate);
                return Unit.INSTANCE;
            });
        }

        private void onSaveClick(EditText second, EditText details, View view) {

            // Each branch checks for empty input first, then numeric validity, and returns early
            // on failure so the sheet stays open; Double.parseDouble runs only after
            // isValidDoubleNumber accepts the text.
            if (Expense_TAG.equals("MEAL_TAG")) {

                String meal = second.getText().toString().trim();
                if (meal.isEmpty()) {
                    second.setError("Enter Updated Meal Number");
                    second.requestFocus();
                    return;
                } else if (!Utils.INSTANCE.isValidDoubleNumber(meal)) {
                    second.setError("Enter Valid Meal Number");
                    second.requestFocus();
                    return;
                } else {
                    MyMeal myMeal = (MyMeal) obj;
                    // The record is changed in place, so the listener receives the same object
                    // that was passed to the constructor, now holding the new date and amount.
                    myMeal.setCreated_at(selectedDate);
                    myMeal.setAmount(Double.parseDouble(meal));
                    // mBListener must already be set through setOnUpdateClickListener before save
                    // is pressed.
                    mBListener.onUpdateClick(myMeal, "MEAL_TAG", position);

                }

            } else if (Expense_TAG.equals("DEPOSIT_TAG")) {

                String deposit = second.getText().toString().trim();
                if (deposit.isEmpty()) {
                    second.setError("Enter Deposit  Amount");
                    second.requestFocus();
                    return;
                } else if (!Utils.INSTANCE.isValidDoubleNumber(deposit)) {
                    second.setError("Enter Valid Deposit Number");
                    second.requestFocus();
                    return;
                } else {
                    MyDeposit myDeposit = (MyDeposit) obj;
                    myDeposit.setCreated_at(selectedDate);
                    myDeposit.setAmount(Double.parseDouble(deposit));
                    mBListener.onUpdateClick(myDeposit, "DEPOSIT_TAG", position);
                }

            } else if (Expense_TAG.equals("COST_TAG")) {

                String cost = second.getText().toString().trim();
                String costDetails = details.getText().toString().trim();
                // For costs the checks run in this order: empty amount, empty details, then
                // numeric amount, so an empty details field is reported before a malformed amount.
                if (cost.isEmpty()) {
                    second.setError("Enter Updated Meal Number");
                    second.requestFocus();
                    return;
                } else if (costDetails.isEmpty()) {
                    details.setError("Enter Updated Details Number");
                    details.requestFocus();
                    return;
                } else if (!Utils.INSTANCE.isValidDoubleNumber(cost)) {
                    second.setError("Enter Valid Cost Amount Number");
                    second.requestFocus();
                    return;
                } else {
                    MyMealCost myMealCost = (MyMealCost) obj;
                    myMealCost.setCreated_at(selectedDate);
                    myMealCost.setAmount(Double.parseDouble(cost));
                    myMealCost.setCost_details(costDetails);

                    mBListener.onUpdateClick(myMealCost, "COST_TAG", position);

                }

            } else if (Expense_TAG.equals("OTHER_COST_TAG")) {

                String otherCost = second.getText().toString().trim();
                String otherCostDetails = details.getText().toString().trim();
                if (otherCost.isEmpty()) {
                    second.setError("Enter Other Cost Amount");
                    second.requestFocus();
                    return;
                }
                // empty details are allowed; only the field shows a placeholder
                if (otherCostDetails.isEmpty()) {
                    details.setText("Not set Yet");
                }
                if (!Utils.INSTANCE.isValidDoubleNumber(otherCost)) {
                    second.setError("Enter Valid Other Cost Amount Number");
                    second.requestFocus();
                    return;
                } else {
                    MyOtherCost myOtherCost = (MyOtherCost) obj;
                    myOtherCost.setCreated_at(selectedDate);
                    myOtherCost.setAmount(Double.parseDouble(otherCost));
                    // otherCostDetails was read before the placeholder was written, so an empty
                    // entry is saved as an empty string, not as the placeholder.
                    myOtherCost.setCost_details(otherCostDetails);
                    mBListener.onUpdateClick(myOtherCost, "OTHER_COST_TAG", position);

                }
            }
            // Reached after a successful save or when the tag matches no branch; in the second
            // case the sheet closes without calling the listener.
            dismiss();
        }

        public void setOnUpdateClickListener(BottomSheetListener listener) {
            try {
                this.mBListener = listener;

            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " need to impliment BottomSheetListener interface.");
            }
        }

        public interface BottomSheetListener {
            /**
             * Receives the edited record along with the same tag and position that were given to
             * the constructor.
             */
            void onUpdateClick(Object obj, String TYPE_OBJECT, int position);
        }

    }
}
