/*
 * A no-argument function object holding the player and its activity. When invoked, it pauses
 * playback and swaps the player view for viewYT. Only while the activity is active does it credit
 * coins or raise a view counter in Firestore.
 */
package com.ralratec.messmanager.app.views.activity

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.FailureDispatcher
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.SuccessDispatcher

class EarnCoinReadyCallback(
    private val youTubePlayer: YouTubePlayer,
    private val activity: EarnCoinActivity
) :
    () -> Unit {
    override fun invoke() {
        youTubePlayer.pause()
        activity.binding.INYTID.visibility = View.GONE
        activity.binding.viewYT.visibility = View.VISIBLE
        // When isActive is false (after pause, stop, destroy or goToProfile), only the visibility
        // changes above take effect.
        if (activity.isActive) {
            activity.binding.earnCoinsBtn.setText("you got your 50 coin!")
            activity.binding.pbarAds.visibility = View.GONE
            // The default video credits coins directly; any other video only has its view count raised
            if (activity.finalVideo.video_id == "3W36t66sepw") {
                activity.memberViewModel.updateMemCoin()
            } else {
                // The dotted path updates a nested map entry, and FieldValue.increment adds on the
                // server, so concurrent viewers do not overwrite each other's counts.
                val db = FirebaseFirestore.getInstance()
                db.collection("APP_CONFIGURATION")
                    .document("APP_CONFIGURATION")
                    .update("video_list.${activity.videoId}.views", FieldValue.increment(1L))
                    .addOnSuccessListener(SuccessDispatcher(activity, 3))
                    .addOnFailureListener(FailureDispatcher(activity, 3))
            }
        }
    }

}
