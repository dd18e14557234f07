/*
 * Resets one member's bazar days to the not-set marker when a dialog's confirm action invokes it.
 * It updates, in order, the cached login member if the row is the current user, the adapter's
 * member list, the row's chips, and then sends the change through the view model. It returns null
 * because Function0 requires a return value.
 */
package app.adapter;

import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.defines.MyDefine;
import com.ralratec.messmanager.app.data.models.MyMember;

import kotlin.jvm.functions.Function0;

public final class ClearBazarDayAction implements Function0 {
    public final MemberListAdapter adapter;
    public final int position;
    public final MemberListAdapter.MemberViewHolder holder;

    public ClearBazarDayAction(MemberListAdapter adapter, int position, MemberListAdapter.MemberViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        MemberListAdapter adapter = this.adapter;
        int position = this.position;
        MemberListAdapter.MemberViewHolder holder = this.holder;
        String mem_id = adapter.members.get(position).getMem_id();

        // Keeps the cached login member in step when the cleared row is the user's own entry; for
        // any other row only the adapter list changes.
        if (mem_id.equals(AuthLoginInfo.getMember().getMem_id())) {
            MyMember member = AuthLoginInfo.getMember();
            member.setMem_bazar_day(MyDefine.getNOT_SET_ARR_STR());
            AuthLoginInfo.INSTANCE.memLogin(member);
        }
        MyMember member = adapter.members.get(position);
        member.setMem_bazar_day(MyDefine.getNOT_SET_ARR_STR());
        adapter.members.set(position, member);

        holder.bazarDayChips.removeAllViews();
        // The row then shows a single chip with the not-set label, with its underscores turned
        // into spaces.
        holder.bazarDayChips.addChip(MyDefine.getNOT_SET_STRING().replaceAll("_", " "));

        // The bazar-day argument carries the not-set marker, and the remaining arguments are empty
        // strings or -1L.
        adapter.viewModel.updateMemberInfo(mem_id, "", MyDefine.getNOT_SET_ARR_STR(), "", "", "", -1L, -1L, -1L);
        return null;
    }
}
