/*
 * Shows a help screen with an embedded video player and a button whose click is handled by
 * ClickDispatcher. If the intent carries an admin notice, it also opens a notice dialog. Both the
 * back button and the up button start LoginMemberActivity, and the player is released when the
 * activity is destroyed.
 */
package com.ralratec.messmanager.app.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralratec.messmanager.app.Helper.Dialog;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher;
import com.ralratec.messmanager.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class HowToUseActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        // dark status bar icons
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() != androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            // The light-status-bar flag gives dark icons, which stay readable on the light
            // background used outside forced night mode.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getSupportActionBar().setTitle("How To Use");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        // show the admin notice passed in the intent, if any
        if(getIntent().getStringExtra("ADMIN_NOTICE_TITLE")!=null){
            // Concatenating with "" turns a missing message extra into the text "null", so the
            // dialog is never passed a null.
            String notice_msg = ""+getIntent().getStringExtra("ADMIN_NOTICE_MSG");
            String notice_title = ""+getIntent().getStringExtra("ADMIN_NOTICE_TITLE");
            Helper.LOG("sam notif: admin notice in chat activity :",notice_title);
            Dialog.showAdminNoticedialog(HowToUseActivity.this,notice_title,notice_msg);
        }

        TextView txtView = findViewById(R.id.use);

        playerView = findViewById(R.id.video_view);

        Button btn = findViewById(R.id.viewYT);
        // The button's click is handled by ClickDispatcher, which is given this activity and the
        // value 4.
        btn.setOnClickListener(new ClickDispatcher(this, 4));

        // With background playback turned off, the video does not keep playing once the screen is
        // no longer visible.
        playerView.enableBackgroundPlayback(false);
    }

    @Override
    protected void onDestroy() {
        // Release must come before super.onDestroy. It relies on playerView having been set in
        // onCreate.
        playerView.release();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity, and the login screen is then started as a new activity.
        super.onBackPressed();
        Intent backtohome = new Intent(getApplicationContext(),LoginMemberActivity.class);
        startActivity(backtohome);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // The up button opens the login screen without finishing this activity, and the call
            // then still falls through to super.
            Intent backtohome = new Intent(getApplicationContext(), LoginMemberActivity.class);
            startActivity(backtohome);
        }
        return super.onOptionsItemSelected(item);
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * The player is set in onCreate and released in onDestroy.
     */
    public YouTubePlayerView playerView;
}
