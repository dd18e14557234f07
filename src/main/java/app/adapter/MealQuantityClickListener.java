/*
 * Click handler for a meal row's plus or minus button, chosen by mode. Each click parses the
 * field's text again, steps it by 0.5 within 0 to 100, and writes the new text back. It then
 * replaces the row's entry in adapter.meals, keeping the member id and token. Text that is out of
 * range or not a number only shows a toast.
 */
package app.adapter;

import android.view.View;

import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealItem;
import com.ralratec.messmanager.app.data.models.MyMemSummery;

public final class MealQuantityClickListener implements View.OnClickListener {

    public final int mode; // 0: increment, otherwise decrement
    public final AddMealAdapter adapter;
    public final AddMealAdapter.MealItemViewHolder holder;
    /**
     * The position captured at bind time; meals is written at this index.
     */
    public final int position;
    public final MyMemSummery summary;

    public MealQuantityClickListener(AddMealAdapter adapter , AddMealAdapter.MealItemViewHolder holder , int position , MyMemSummery summary , int mode) {
        this.mode = mode ;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.summary = summary;
    }


    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0 :
                incrementMeal(adapter  , holder  , position , summary);
                return;

            default :
                decrementMeal(adapter , holder , position , summary) ;
                return;
        }
    }

    private void incrementMeal(AddMealAdapter adapter , AddMealAdapter.MealItemViewHolder holder , int position , MyMemSummery summary ){
        try {
            // The limit is checked before stepping: 99.5 becomes 100.0, 100.0 stays, and a typed
            // 99.7 stays.
            if (Double.parseDouble(holder.amountEdit.getText().toString()) > 99.5d) {
                Helper.TOAST(adapter.context, "Maximum value is 100");
                return;
            }
            double parseDouble = Double.parseDouble(holder.amountEdit.getText().toString()) + 0.5d;
            // If this field has focus, setText also triggers mealWatcher, which writes the same
            // value into the focused entry.
            holder.amountEdit.setText(String.valueOf(parseDouble));
            adapter.meals.set(position, new AddMealItem(summary.getMem_id(), parseDouble, summary.getMem_token()));
        } catch (Exception unused) {
            Helper.TOAST(adapter.context, "Enter a valid number.");
        }

    }
    private void decrementMeal(AddMealAdapter adapter , AddMealAdapter.MealItemViewHolder holder  , int position , MyMemSummery summary  ){
        try {
            // The lower bound is checked the same way: 0.5 becomes 0.0, and a typed 0.2
            // stays.
            if (Double.parseDouble(holder.amountEdit.getText().toString()) < 0.5d) {
                Helper.TOAST(adapter.context, "Minimum value is zero");
                return;
            }
            double parseDouble = Double.parseDouble(holder.amountEdit.getText().toString()) - 0.5d;
            holder.amountEdit.setText(String.valueOf(parseDouble));
            adapter.meals.set(position, new AddMealItem(summary.getMem_id(), parseDouble, summary.getMem_token()));
        } catch (Exception unused) {
            Helper.TOAST(adapter.context, "Enter a valid number.");
        }

    }
}
