/*
 * Splits one date string with Utils.getArrayListFromMySqlStr into a list and shows each entry as a
 * label formatted by Utils. The entry whose text equals today's date in yyyy-MM-dd form gets the
 * primary background and white text. Every other entry gets a gray background and a fixed text
 * color.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class DateListAdapter extends RecyclerView.Adapter<DateListAdapter.DateViewHolder> {

    public Context context;
    public ArrayList<String> dates;

    /**
     * The list is built from the string once, here; showing other dates takes a new adapter or
     * direct edits to dates.
     */
    public DateListAdapter(Context context, String dates) {
        this.context = context;
        this.dates = Utils.getArrayListFromMySqlStr(dates);
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_title);
        }
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.layout_bazar_date_list, parent, false);
        DateViewHolder holder = new DateViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.dateText.setText(Utils.INSTANCE.getDateStringFromOnlyDateString(dates.get(position)));
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Both sides are trimmed, so surrounding spaces in a stored entry don't block a match; the
        // comparison is otherwise exact text, so an entry in any other format is never
        // highlighted.
        if (dateFormat.format(Calendar.getInstance().getTime()).trim().equals(dates.get(position).trim())) {
            holder.dateText.setBackgroundResource(R.drawable.bg_primary_border_no);
            holder.dateText.setTextColor(Color.WHITE);
        } else {
            holder.dateText.setBackgroundResource(R.drawable.bg_gray_border_no);
            holder.dateText.setTextColor(Color.parseColor("#FE5B56"));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
