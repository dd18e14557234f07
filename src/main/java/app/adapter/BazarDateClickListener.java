/*
 * Handles a tap on a member row's bazar-day control in one of two modes fixed by kind at
 * construction. Kind 0 opens a multi-date picker for editing that member's bazar days, and any
 * other kind asks for confirmation before clearing them. In both modes a toast is shown instead
 * when isManager and isPremium are both false. The real work is handed to DatePickedListener or
 * ClearBazarDayAction, which get the same adapter, holder and position so they can update the
 * member list, the row's chips and the view model.
 */
package app.adapter;

import android.view.View;

import com.applandeo.materialcalendarview.DatePicker;
import com.ralratec.messmanager.app.Helper.GetMultiDate;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.defines.MyDefine;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.data.models.MyMember;
import com.ralratec.messmanager.app.views.MyViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BazarDateClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 edits the dates, any other value clears them.
     */
    public final int kind;
    public final MemberListAdapter adapter;
    /**
     * Both Boolean flags are unboxed in onClick, so neither may be null.
     */
    public final Boolean isManager;
    public final Boolean isPremium;
    public final int position;
    /**
     * The row whose chip group the follow-up actions rewrite; position indexes adapter.members and
     * is fixed when the listener is built.
     */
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
            if (isManager || isPremium) {
                // The positive button runs ClearBazarDayAction; the other two buttons get
                // EmptyResultAction instances that only return null.
                MyViewUtils.INSTANCE.showAlertDialog(adapter.context, "Remove All Bazar Date", "Do you want to remove all bazar date?",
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
                // The tapped member's id is read so that member's own days are left out of the
                // list built below; only other members' days are gathered.
                String mem_id = adapter.members.get(position).getMem_id();

                ArrayList<String> bazarDays = new ArrayList<>();
                for (MyMember member : adapter.members) {
                    if (!mem_id.equals(member.getMem_id())) {
                        // Day strings equal to the not-set marker or empty are skipped, so only
                        // stored date strings are parsed. For example, two other members holding
                        // two dates each give bazarDays four entries.
                        if (!member.getMem_bazar_day().equals(MyDefine.getNOT_SET_ARR_STR()) && !member.getMem_bazar_day().equals("")) {
                            bazarDays.addAll(Utils.getArrayListFromMySqlStr(member.getMem_bazar_day()));
                        }
                    }
                }

                List<Calendar> calendarList = GetMultiDate.getCalenderFromStringList(bazarDays);
                // The member id and position are passed to the listener so the chosen dates are
                // written back to this same member.
                DatePicker datePicker = GetMultiDate.getDatePicker(adapter.context, new DatePickedListener(adapter, holder, mem_id, position), new ArrayList<>(), calendarList);
                // Shows the picker dialog; the other members' bazar days are passed in as disabled dates
                datePicker.show();
            }
        }
    }
}
