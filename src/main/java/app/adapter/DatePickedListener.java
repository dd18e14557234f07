package app.adapter;

import s2.e_2;

/**
 * Holds the member id, row position and holder captured when the date picker was opened.
 */
public final class DatePickedListener implements e_2 {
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

}
