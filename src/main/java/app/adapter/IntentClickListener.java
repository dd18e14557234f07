/*
 * Starts the Intent it was given, using the profile adapter's context. Both kinds run the same
 * code, so kind does not change the behaviour. The intent is held by reference, so anything set on
 * it before the tap is included.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

public final class IntentClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileListAdapter adapter;
    public final Intent intent;

    public IntentClickListener(ProfileListAdapter adapter, Intent intent, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            ProfileListAdapter adapter = this.adapter;
            Intent intent = this.intent;
            adapter.context.startActivity(intent);
        } else {
            ProfileListAdapter adapter = this.adapter;
            Intent intent = this.intent;
            adapter.context.startActivity(intent);
        }
    }
}
