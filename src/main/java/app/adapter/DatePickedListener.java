/*
 * Receives the dates chosen in the bazar-day picker and writes them back for one member. Each date
 * is formatted as a four-digit year, two-digit month and two-digit day joined by hyphens, and the
 * list is joined into one string by Utils.getMySqlStrFromArrayList. That string is stored in the
 * login cache when the member is the current user, in the adapter's list and through the view
 * model, and the row's chips are rebuilt from the dates.
 */
package app.adapter;

import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.data.models.MyMember;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DatePickedListener implements OnSelectDateListener {
    public final MemberListAdapter adapter;
    public final MemberListAdapter.MemberViewHolder holder;
    public final String memberId;
    public final int position;

    public DatePickedListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder, String memberId, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.memberId = memberId;
        this.position = position;
    }

    @Override
    public void onSelect(List<Calendar> selectedDates) {
        // Locale.ENGLISH keeps the formatted digits the same whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        ArrayList<String> days = new ArrayList<>();
        // Selected dates map one to one onto day strings, in the order the picker supplies them.
        for (Calendar date : selectedDates) {
            days.add(formatter.format(date.getTime()));
        }
        // The old chips are cleared first so addChips below does not append to the previous days.
        holder.bazarDayChips.removeAllViews();
        String newDay = Utils.getMySqlStrFromArrayList(days);
        if (memberId.equals(AuthLoginInfo.getMember().getMem_id())) {
            MyMember member = AuthLoginInfo.getMember();
            member.setMem_bazar_day(newDay);
            AuthLoginInfo.INSTANCE.memLogin(member);
        }
        MyMember member = adapter.members.get(position);
        member.setMem_bazar_day(newDay);
        adapter.members.set(position, member);

        holder.bazarDayChips.addChips(days.toArray(new String[0]));

        // Uses the same call shape as ClearBazarDayAction, with the joined date string as the
        // bazar-day argument.
        adapter.viewModel.updateMemberInfo(memberId, "", newDay, "", "", "", -1L, -1L, -1L);
    }
}
