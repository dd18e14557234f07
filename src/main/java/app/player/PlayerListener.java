/*
 * Callbacks for player events: ready, current second, video duration, and state and playback-rate
 * changes, where the two change callbacks return a boolean.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public interface PlayerListener {

    void onCurrentSecond(String s, float v);

    void onReady();

    boolean onPlaybackRateChange(PlayerConstants.PlaybackRate rate);

    boolean onStateChange(PlayerConstants.PlayerState state);

    void onVideoDuration(String s, float v);

}
