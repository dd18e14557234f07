/*
 * Drives the earn-coins screen around an embedded YouTube player. When the player is ready,
 * onReady dismisses the progress dialog and hands the player to the earn button's ClickHandler.
 * playRandomVideo either blocks members above the coin limit with a dialog back to the profile
 * screen, or picks a random video from the app config or the cached list and loads it. It then
 * starts a countdown that keeps the earn button disabled until EarnCoinReadyCallback runs. The
 * chosen video, its ID and the countdown job are all kept on the activity.
 */
package com.ralratec.messmanager.app.views.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.ClickDispatcher
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Models.ModelAppConfig
import com.ralratec.messmanager.app.views.dialogs.TextHelper
import io.paperdb.Paper
import app.faq.ClickHandler
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class EarnCoinPlayerListener(
    val activity: EarnCoinActivity
    ) : AbstractYouTubePlayerListener() {
    /**
     * Stays null in this class, so onReady passes null as the config to ClickHandler.
     */
    val config: ModelAppConfig? = null


    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity.progressDialog.dismiss()
        // The button only works once the player exists; mode 2 tells ClickHandler which action to
        // take.
        activity.binding.earnCoinsBtn.setOnClickListener(
            ClickHandler(
                activity,
                config,
                youTubePlayer,
                2
            )
        )
    }

    companion object {

        @JvmStatic
        fun playRandomVideo(
            activity: EarnCoinActivity,
            config: ModelAppConfig?,
            youTubePlayer: YouTubePlayer
        ) {
            // Needs a cached member with a non-null coin count. The check is strict, so a member
            // holding exactly COIN_LIMIT coins still gets a video.
            if (AuthLoginInfo.getMember()?.mem_total_coins!! > Define.COIN_LIMIT.toLong()) {
                val goTo = Intent(activity, HomeViewPagerActivity::class.java)
                goTo.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
                Dialog.showdialog(
                    activity,
                    "Coin Limit is 500 ! You can have at most 500 coins . Use coins and then again you can get free coins.",
                    "Go Back",
                    goTo
                )
            } else {
                Helper.LOG(activity.tag, "here we gooooooo: ")
                // The cached map is the fallback when no config is given.
                var list: Map<String, ModelAppConfig.YtVideo>? =
                    Paper.book().read("CACHE_VIDEO_LIST_KEY", null)
                Helper.LOG(activity.tag, "video list: $list")
                if (config != null || list != null) {
                    try {
                        // A non-null config list replaces the cached one.
                        if (config?.video_list != null) list = config.video_list
                        Log.d("TAG-VIDEO", "onReady: " + config?.video_list)
                        val size = list!!.size
                        // Truncating gives an index from 0 to size - 1; for 4 videos and a random
                        // value of 0.73, 0.73 * 4 = 2.92 becomes 2, the third entry in the map's
                        // iteration order.
                        val x = (Math.random() * (size - 0) + 0).toInt()
                        activity.finalVideo = ModelAppConfig.YtVideo()
                        val iterator = list.entries.iterator()
                        var i = 0

                        // Walks the whole map, counting positions, and keeps the entry whose
                        // position equals x.
                        while (iterator.hasNext()) {
                            val yt: Map.Entry<String, ModelAppConfig.YtVideo> = iterator.next()
                            if (x == i) {
                                activity.videoId = yt.key
                                activity.finalVideo = yt.value
                            }
                            i++
                        }
                    } catch (e: Exception) {
                        // On any failure, and for an empty list where no position matches,
                        // finalVideo stays the blank YtVideo set above.
                        Log.d("random number error", "onReady: " + e.message)
                    }
                }
                Helper.LOG(activity.tag, "Final Video: " + activity.finalVideo)
                activity.binding.INYTID.visibility = View.VISIBLE
                activity.binding.viewYT.setOnClickListener(ClickDispatcher(activity, 3))
                // Starts the chosen video at start_time seconds.
                youTubePlayer.loadVideo(
                    activity.finalVideo.video_id,
                    activity.finalVideo.start_time.toFloat()
                )
                // The button stays disabled while TextHelper counts down play_time; the returned
                // job is kept on the activity.
                activity.binding.earnCoinsBtn.isEnabled = false
                activity.job = TextHelper.updateTextCallback(
                    activity.finalVideo.play_time.toLong(),
                    activity.binding.earnCoinsBtn,
                    EarnCoinReadyCallback(youTubePlayer, activity)
                )
            }
        }
    }
}
