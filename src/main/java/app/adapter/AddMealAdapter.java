/*
 * Shows one row per member with an editable meal amount, and keeps `meals` as a list parallel to
 * `members` by index, holding each row's current amount with the member id and token. Binding a
 * row fills in any missing entries from a stored default, writes the row's amount into its field,
 * and attaches plus/minus click listeners and a focus listener. The focus listener records the
 * edited row in focusedPosition and attaches mealWatcher only while that field has focus. Typed
 * text then updates that row's entry and sets hasInvalidMeal, while button clicks update the entry
 * directly.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.api.req_model.meal.AddMealItem;
import com.ralratec.messmanager.app.data.models.MyMemSummery;

import io.paperdb.Paper;

import java.util.ArrayList;

public final class AddMealAdapter extends RecyclerView.Adapter<AddMealAdapter.MealItemViewHolder> {

    public Context context;
    public ArrayList<MyMemSummery> members;
    /**
     * Indexed like members; after any bind it holds at least members.size() entries, so
     * index-based set calls from the listeners and mealWatcher land on existing entries.
     */
    public ArrayList<AddMealItem> meals;

    /**
     * Set only by mealWatcher: true after the latest edit in the focused field was empty,
     * unparseable or above 100, false after a valid edit. The plus/minus buttons do not change it.
     */
    public Boolean hasInvalidMeal;
    /**
     * Adapter position of the amount field that currently has focus, or -1 when none has;
     * mealWatcher writes into meals at this index.
     */
    public int focusedPosition;

    public AddMealAdapter(Context context, ArrayList<MyMemSummery> members) {
        this.context = context;
        this.members = members;
        this.meals = new ArrayList<>();
        this.hasInvalidMeal = false;
        this.focusedPosition = -1;
    }

    public static final class MealItemViewHolder extends RecyclerView.ViewHolder {
        public EditText amountEdit;
        public ImageView profilePic;
        public Button plusButton;
        public TextView uid;
        public TextView username;
        public Button minusButton;

        public MealItemViewHolder(View view) {
            super(view);
            uid = (TextView) view.findViewById(R.id.UID);
            TextView token = (TextView) view.findViewById(R.id.UToken);
            username = (TextView) view.findViewById(R.id.usernameid);
            profilePic = (ImageView) view.findViewById(R.id.propic);
            amountEdit = (EditText) view.findViewById(R.id.display);
            plusButton = (Button) view.findViewById(R.id.increment);
            minusButton = (Button) view.findViewById(R.id.decrement);
        }
    }

    @NonNull
    @Override
    public MealItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_add_multi_meal_list, viewGroup, false);
        return new MealItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MealItemViewHolder holder, int position) {
        MyMemSummery member = members.get(position);

        holder.username.setText(member.getMem_name());
        Glide.with(context.getApplicationContext()).load(member.getMem_display_pic()).placeholder(R.drawable.icon_avatar_2).error(R.drawable.icon_avatar_2).circleCrop().into(holder.profilePic);

        holder.uid.setText(member.getMem_id());
        // A row that already has an entry keeps its amount; a new row starts at the value stored
        // under "DEFAULT_MEAL_KEY", or 0.0 if none is stored.
        while (meals.size() < members.size()) {
            // Entries are appended in member order until meals is as long as members. For example,
            // with three members and an empty list, binding position 2 first adds three entries,
            // each with the default amount.
            MyMemSummery pending = members.get(meals.size());
            meals.add(new AddMealItem(pending.getMem_id(), Paper.book().read("DEFAULT_MEAL_KEY", Double.valueOf(0.0d)).doubleValue(), pending.getMem_token()));
        }
        // For any position below members.size(), the loop above makes position < meals.size()
        // hold, so the stored amount is read and edits survive rebinding.
        double meal = position < meals.size() ? meals.get(position).getAmount() : Paper.book().read("DEFAULT_MEAL_KEY", Double.valueOf(0.0d)).doubleValue();
        // String.valueOf on a double gives text such as "1.0" or "2.5", which the buttons and
        // mealWatcher parse back.
        holder.amountEdit.setText(String.valueOf(meal));
        // A rebound row replaces its own entry, so meals keeps one entry per row.
        AddMealItem mealItem = new AddMealItem(member.getMem_id(), meal, member.getMem_token());
        if (position < meals.size()) meals.set(position, mealItem); else meals.add(position, mealItem);

        // Mode 0 increments and 1 decrements; both listeners capture this bind's position and
        // member, so they write meals at that index.
        MealQuantityClickListener holder1 = new MealQuantityClickListener(this ,holder , position , member,0);
        holder.plusButton.setOnClickListener(holder1);

        MealQuantityClickListener holder2 = new MealQuantityClickListener(this ,holder , position , member , 1);
        holder.minusButton.setOnClickListener(holder2);
        // The focus listener, not the bind, attaches mealWatcher, so only the focused field
        // reports typed text.
        holder.amountEdit.setOnFocusChangeListener(new MealItemFocusListener( this ,holder));
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * One watcher instance is shared by all rows; it reads focusedPosition on each change, so it
     * relies on the focus listener having set that index first.
     */
    public TextWatcher mealWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            String txt = s.toString();
            boolean isValid = true;
            try {
                // Empty text, text that fails to parse, and values above 100 are all treated as
                // invalid. For example, "12.5" stores 12.5, while "150" or "" only sets
                // hasInvalidMeal and leaves the entry unchanged.
                if (txt.equals("")) {
                    throw new Exception();
                }
                if (Double.parseDouble(txt) > 100.0d) {
                    throw new Exception();
                }
            } catch (Exception e) {
                isValid = false;
            }
            if (isValid) {
                AddMealAdapter.this.hasInvalidMeal = false;
                double value = Double.parseDouble(txt);
                // Keeps the existing entry's member id and token and replaces only the amount.
                AddMealAdapter.this.meals.set(AddMealAdapter.this.focusedPosition, new AddMealItem(AddMealAdapter.this.meals.get(AddMealAdapter.this.focusedPosition).getMem_id(), value, AddMealAdapter.this.meals.get(AddMealAdapter.this.focusedPosition).getMem_token()));
            } else {
                AddMealAdapter.this.hasInvalidMeal = true;
            }
        }
    };
}
