package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.ralratec.messmanager.app.Helper.GetMultiDate;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.defines.MyDefine;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.MyMember;
import com.ralratec.messmanager.app.views.MyViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bazar-date actions on one member row: kind 0 edits the dates with a picker, any other kind asks
 * to clear them all.
 */
public final class BazarDateClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberListAdapter adapter;
    /**
     * Boxed flags, unboxed in onClick, so neither may be null.
     */
    public final Boolean isManager;
    public final Boolean isPremium;
    public final int position;
    public final MemberListAdapter.MemberViewHolder holder;

    public BazarDateClickListener(MemberListAdapter adapter, Boolean isManager, Boolean isPremium, int position, MemberListAdapter.MemberViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.isManager = isManager;
        this.isPremium = isPremium;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            MemberListAdapter adapter = this.adapter;
            Boolean isManager = this.isManager;
            Boolean isPremium = this.isPremium;
            int position = this.position;
            MemberListAdapter.MemberViewHolder holder = this.holder;
            // Either flag alone is enough to proceed.
            if (isManager || isPremium) {
                // Only the confirm button changes anything; the cancel and empty third buttons run
                // no-op actions.
                MyViewUtils.Companion.showAlertDialog(adapter.context, "Remove All Bazar Date", "Do you want to remove all bazar date?",
                        "Yes, Remove", new ClearBazarDayAction(adapter, position, holder), "No, Cancel", EmptyResultAction.NULL_RESULT,
                        "", EmptyResultAction.NULL_RESULT_ALT, false);
            } else {
                Helper.TOAST(adapter.context, "Manager with Premium Membership Can Reset Other's Bazar Date.");
            }
        } else {
            MemberListAdapter adapter = this.adapter;
            Boolean isManager = this.isManager;
            Boolean isPremium = this.isPremium;
            int position = this.position;
            MemberListAdapter.MemberViewHolder holder = this.holder;
            if (!isManager && !isPremium) {
                Helper.TOAST(adapter.context, "Manager with Premium Membership Can Edit Other's Bazar Date.");
            } else {
                String mem_id = adapter.members.get(position).getMem_id();

                ArrayList<String> bazarDays = new ArrayList<>();
                // Dates held by other members are collected for the picker. The edited member's
                // own dates are left out.
                for (MyMember member : adapter.members) {
                    if (!mem_id.equals(member.getMem_id())) {
                        // Members with the not-set marker or an empty string add nothing; any
                        // other value is parsed as a stored array string.
                        if (!member.getMem_bazar_day().equals(MyDefine.getNOT_SET_ARR_STR()) && !member.getMem_bazar_day().equals("")) {
                            bazarDays.addAll(Utils.getArrayListFromMySqlStr(member.getMem_bazar_day()));
                        }
                    }
                }

                List<Calendar> calendarList = GetMultiDate.getCalenderFromStringList(bazarDays);
                // DatePickedListener receives the result along with the member id, holder and
                // position captured here.
                q2.f_2 datePicker = GetMultiDate.getDatePicker(adapter.context, new DatePickedListener(adapter, holder, mem_id, position), new ArrayList<>(), calendarList);

                // Builds the picker dialog; the other members' bazar days are passed in as disabled dates
                View dialogView = LayoutInflater.from(datePicker.a).inflate(R.layout.date_picker_dialog, null);
                int backgroundColor = datePicker.b.i;
                // Zero leaves the layout's own background.
                if (backgroundColor != 0) {
                    dialogView.setBackgroundColor(backgroundColor);
                }
                datePicker.c = (AppCompatButton) dialogView.findViewById(R.id.negative_button);
                datePicker.d = (AppCompatButton) dialogView.findViewById(R.id.positive_button);
                datePicker.e = (AppCompatButton) dialogView.findViewById(R.id.today_button);
                if (t2.b_2.c(datePicker.b.u, t2.b_2.a()) || t2.b_2.d(datePicker.b.t, t2.b_2.a())) {
                    datePicker.e.setVisibility(View.GONE);
                }
                int buttonColor = datePicker.b.f;
                // Zero leaves the negative and today button colours at the layout default. The
                // positive button is never recoloured here.
                if (buttonColor != 0) {
                    datePicker.c.setTextColor(y0.a_2.b(datePicker.a, buttonColor));
                    datePicker.e.setTextColor(y0.a_2.b(datePicker.a, datePicker.b.f));
                }
                datePicker.a(datePicker.b.a == 1);
                datePicker.b.x = new z1.a_2(datePicker, 1);
                q2.c_2 calendarView = new q2.c_2(datePicker.a, datePicker.b);
                ((FrameLayout) dialogView.findViewById(R.id.calendarContainer)).addView(calendarView);
                AlertDialog alertDialog = new AlertDialog.Builder(datePicker.a).a();
                AlertController alertController = alertDialog.f;
                alertController.h = dialogView;
                alertController.i = 0;
                alertController.j = false;
                datePicker.c.setOnClickListener(new q2.d(alertDialog, 0));
                datePicker.d.setOnClickListener(new q2.e_2(datePicker, alertDialog, calendarView, 0));
                datePicker.e.setOnClickListener(new q2.b_2(calendarView, 2));
                // All button listeners are attached before the dialog is shown.
                alertDialog.show();
            }
        }
    }
}
