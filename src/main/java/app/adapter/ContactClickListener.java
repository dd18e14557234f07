/*
 * Starts another app from a member row's contact fields. Kind 0 opens the dialer with the phone
 * number shown in the holder, and any other kind opens an email chooser addressed to the shown
 * email address. Both read the trimmed text straight from the holder's views rather than from the
 * member model.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralratec.messmanager.app.Helper.defines.MyDefine;

public final class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberListAdapter adapter;
    public final MemberListAdapter.MemberViewHolder holder;

    public ContactClickListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            MemberListAdapter adapter = this.adapter;
            MemberListAdapter.MemberViewHolder holder = this.holder;
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", holder.emailText.getText().toString().trim(), null));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{holder.emailText.getText().toString().trim()});
            adapter.context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } else {
            MemberListAdapter adapter = this.adapter;
            MemberListAdapter.MemberViewHolder holder = this.holder;
            // The dialer opens only when the shown phone text differs from a single space followed
            // by the not-set marker; otherwise the tap does nothing.
            if (!holder.phoneText.getText().toString().equals(" " + MyDefine.getNOT_SET_STRING())) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                intent.setData(Uri.parse("tel:" + holder.phoneText.getText().toString().trim()));
                adapter.context.startActivity(intent);
            }
        }
    }
}
