/*
 * Ties the adapter's shared mealWatcher to whichever amount field has focus. When a field gains
 * focus, its row's current binding position goes into focusedPosition and the watcher is added;
 * when it loses focus, focusedPosition returns to -1 and the watcher is removed. The position is
 * read at focus time, so it follows the holder's current binding rather than the row it was
 * created for.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

public final class MealItemFocusListener implements View.OnFocusChangeListener {
    public final AddMealAdapter adapter;
    public final AddMealAdapter.MealItemViewHolder holder;
    public MealItemFocusListener(AddMealAdapter adapter ,AddMealAdapter.MealItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void onFocusChange(View view , boolean hasFocus) {

        if (hasFocus) {
            Log.d("AddMealFragment", "onBindViewHolder: on set " + holder.getBindingAdapterPosition());
            // mealWatcher writes meals at this index, so it must be set before the watcher can
            // fire.
            adapter.focusedPosition = holder.getBindingAdapterPosition();
            holder.amountEdit.addTextChangedListener(adapter.mealWatcher);
        } else {
            adapter.focusedPosition = -1;
            holder.amountEdit.removeTextChangedListener(adapter.mealWatcher);
            Log.d("AddMealFragment", "onBindViewHolder: on remove " + holder.getBindingAdapterPosition());
        }

    }
}
