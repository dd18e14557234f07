/*
 * Shows one summary row per member on the dashboard: name, meal count, total deposit, total cost
 * and balance. Cost and balance are derived from the adapter-wide meal rate and extra cost, which
 * are set once in the constructor. A change to either shows only after these fields are replaced
 * and the rows are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.MyMemSummery;

import java.util.Formatter;
import java.util.List;

public final class DashboardMemberAdapter extends RecyclerView.Adapter<DashboardMemberAdapter.DashboardViewHolder> {

    public Context context;
    public List<MyMemSummery> members;
    /**
     * Both values apply to every member; unboxing them in onBindViewHolder throws if either is
     * null.
     */
    public Double mealRate, extraCost;

    public DashboardMemberAdapter(Context context, List<MyMemSummery> members, Double mealRate, Double extraCost) {
        this.context = context;
        this.members = members;
        this.mealRate = mealRate;
        this.extraCost = extraCost;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, final int position) {

        MyMemSummery member = members.get(position);

        // Cost is meals times the rate plus the same extra cost for everyone, and balance is
        // deposit minus cost. Rate 50.0, 10 meals, extra cost 100.0 and deposit 800.0 give a cost
        // of 600.0 and a balance of 200.0, shown as 600.00 and 200.00.
        double TOTAL_MEAL_COST = mealRate * member.getMeal();
        double COST = TOTAL_MEAL_COST + extraCost;
        double BALANCE = member.getDeposit() - COST;

        holder.nameView.setText(member.getMem_name());
        // Meals are shown with one decimal place and money with two; a new Formatter is created
        // for each value.
        holder.mealsView.setText(context.getString(R.string.meal_number) + " : " + new Formatter().format("%.1f", member.getMeal()));
        holder.depositView.setText(context.getString(R.string.total_deposit) + " : " + new Formatter().format("%.2f", member.getDeposit()) + Utils.getCurrency(context, "tk"));
        holder.costView.setText(context.getString(R.string.total_cost) + " : " + new Formatter().format("%.2f", COST) + Utils.getCurrency(context, "tk"));

        holder.balanceView.setText(context.getString(R.string.balance) + " : " + new Formatter().format("%.2f", BALANCE) + Utils.getCurrency(context, "tk"));

    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_dashboard_member_list, parent, false);
        return new DashboardViewHolder(view);
    }

    public static final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView mealsView;
        public TextView costView;
        public TextView depositView;
        public TextView balanceView;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.usernameid);
            mealsView = itemView.findViewById(R.id.mealnumid);
            costView = itemView.findViewById(R.id.totalcostid);
            depositView = itemView.findViewById(R.id.depositid);
            balanceView = itemView.findViewById(R.id.balanceid);

        }
    }
}
