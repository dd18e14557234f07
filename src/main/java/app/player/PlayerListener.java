package app.player;

import playerstate.PlayerStatus;

/**
 * Player events. The two status callbacks return a boolean to the caller.
 */
public interface PlayerListener {

    void onCurrentSecond(String s, float v);

    void onReady();

    boolean onPlaybackRateChange(PlayerStatus rate);

    boolean onStateChange(PlayerStatus state);

    void onVideoDuration(String s, float v);

}
