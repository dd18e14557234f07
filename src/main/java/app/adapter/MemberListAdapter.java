/*
 * Shows mess members in a RecyclerView, one profile card per member, with photo, name, email,
 * role, phone and bazar-day chips. Binding reads the logged-in member from AuthLoginInfo and the
 * month's manager id from MessMonthInfo to decide which rows get editable bazar-day controls.
 * Clicks are handed to separate listener objects. Each listener receives this adapter, the row
 * position or holder, and an integer that selects the action. The members list is kept by
 * reference from the constructor, so changes to it only show after a notify call on this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.bumptech.glide.Glide;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo;
import com.ralratec.messmanager.app.Helper.defines.MyDefine;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.MyMember;
import com.ralratec.messmanager.app.viewmodels.MessViewModel;

import java.util.ArrayList;

public final class MemberListAdapter extends RecyclerView.Adapter {
    public Context context;
    public MessViewModel viewModel;

    /**
     * Read directly by getItemCount and by every bind, so it must not shrink without a notify
     * call.
     */
    public ArrayList<MyMember> members;

    public MemberListAdapter(Context context, ArrayList<MyMember> members, MessViewModel viewModel) {
        this.context = context;
        this.members = members;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mess_mem_profile, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        Drawable ic_go_to_bazar = ContextCompat.getDrawable(context, R.drawable.ic_go_to_bazar);
        // isManager is stricter than the edit check below because it also needs
        // Utils.isPremiumMember to accept the logged-in member's pro expiry day. A manager can
        // therefore get edit controls while isManager is false.
        Boolean isManager = AuthLoginInfo.getMember().getMem_id().equals(MessMonthInfo.get().getManager_id()) && Utils.INSTANCE.isPremiumMember(AuthLoginInfo.getMember().getMem_pro_expire_day());
        Boolean isSelf = AuthLoginInfo.getMember().getMem_id().equals(members.get(position).getMem_id());
        // Only the manager or the member themself may edit the bazar days
        if (AuthLoginInfo.getMember().getMem_id().equals(MessMonthInfo.get().getManager_id()) || isSelf) {
            Drawable editDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mode_edit);
            viewHolder.editBazarDayText.setCompoundDrawablesWithIntrinsicBounds(ic_go_to_bazar,null, editDrawable,null);
            // Both listeners get the same flags, position and holder; the last argument, 0 for the
            // bazar-day text and 1 for the reset icon, picks the action.
            viewHolder.editBazarDayText.setOnClickListener(new BazarDateClickListener(this, isManager, isSelf, position, viewHolder, 0));
            viewHolder.resetBazarDateIcon.setOnClickListener(new BazarDateClickListener(this, isManager, isSelf, position, viewHolder, 1));
        } else {
            // Rows are recycled, so the edit icon and both listeners must be cleared here.
            // Otherwise a row last bound for an editable member would keep them.
            viewHolder.editBazarDayText.setCompoundDrawablesWithIntrinsicBounds(ic_go_to_bazar, null, null, null);
            viewHolder.editBazarDayText.setOnClickListener(null);
            viewHolder.resetBazarDateIcon.setOnClickListener(null);
        }

        //set profile image
        Glide.with(context.getApplicationContext())
                .load(this.members.get(position).getMem_display_pic())
                .placeholder(R.drawable.icon_avatar_2)
                .error(R.drawable.icon_avatar_2)
                .circleCrop().into((ImageView) viewHolder.profilePic);
        viewHolder.nameText.setText(members.get(position).getMem_name());
        // Email, role and phone text each get a leading space.
        viewHolder.emailText.setText(new StringBuilder(" ").append(members.get(position).getMem_email()).toString());
        // A row shows Manager exactly when its member id equals the month's manager id; every
        // other row shows Member.
        if (MessMonthInfo.INSTANCE.get().getManager_id().equals(members.get(position).getMem_id()))
            viewHolder.roleText.setText(" Manager");
        else
            viewHolder.roleText.setText(" Member");
        // An empty phone number and one equal to the not-set marker both display the marker.
        // equals is called on the phone value, so it must be non-null.
        viewHolder.phoneText.setText(members.get(position).getPhone_num().equals("") || members.get(position).getPhone_num().equals(MyDefine.getNOT_SET_STRING()) ? new StringBuilder(" ").append(MyDefine.getNOT_SET_STRING()).toString() : new StringBuilder(" ").append(members.get(position).getPhone_num()).toString());
        // The bazar days are stored as one string. Empty text or the not-set array marker gives a
        // single placeholder chip; otherwise Utils.getArrayListFromMySqlStr turns the string into
        // a list with one chip per entry.
        if (members.get(position).getMem_bazar_day().equals(MyDefine.getNOT_SET_ARR_STR()) || members.get(position).getMem_bazar_day().equals("")) {
            // The chip cloud is recycled with the row, so it is emptied first; without this the
            // previous member's chips would remain.
            viewHolder.bazarDayChips.removeAllViews();
            viewHolder.bazarDayChips.addChip("Not set Yet");
        } else {
            ArrayList<String> days = Utils.getArrayListFromMySqlStr(members.get(position).getMem_bazar_day());
            viewHolder.bazarDayChips.removeAllViews();
            viewHolder.bazarDayChips.addChips(days.toArray(new String[0]));
        }
        // New listeners are made on every bind. The contact ones take the holder, the item ones
        // take the position, and each takes an integer choosing its action.
        viewHolder.phoneText.setOnClickListener(new ContactClickListener(this, viewHolder, 0));
        viewHolder.emailText.setOnClickListener(new ContactClickListener(this, viewHolder, 1));
        viewHolder.nameText.setOnClickListener(new ItemClickListener(this, position, 0));
        viewHolder.profilePic.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Looks up each profile-row view once when the holder is created, so binding only sets values
     * and listeners.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView profilePic;
        public TextView nameText, emailText, roleText, phoneText, editBazarDayText;
        public ImageView resetBazarDateIcon;
        public ChipCloud bazarDayChips;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.display_name);
            profilePic = itemView.findViewById(R.id.profile_pic_ID);
            emailText = itemView.findViewById(R.id.mememail);
            phoneText = itemView.findViewById(R.id.memphone);
            roleText = itemView.findViewById(R.id.memRole);
            bazarDayChips = itemView.findViewById(R.id.mychip);
            editBazarDayText = itemView.findViewById(R.id.memBazarDay);
            resetBazarDateIcon = itemView.findViewById(R.id.reset_bazar_date);
        }
    }

}
