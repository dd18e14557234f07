/*
 * Static lookup that maps each PlaybackRate ordinal to a switch case number from 1 to 6, filled
 * once at class load. Any constant not assigned here keeps 0. Because it is keyed by ordinal,
 * reordering the enum does not break the mapping.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public final class PlaybackRateMap {

    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlaybackRate;

    static {
        // Sized by the values() length so that every ordinal is a valid index.
        int[] ordinals = new int[PlayerConstants.PlaybackRate.values().length];
        ordinals[PlayerConstants.PlaybackRate.UNKNOWN.ordinal()] = 1;
        ordinals[PlayerConstants.PlaybackRate.RATE_0_25.ordinal()] = 2;
        ordinals[PlayerConstants.PlaybackRate.RATE_0_5.ordinal()] = 3;
        ordinals[PlayerConstants.PlaybackRate.RATE_1.ordinal()] = 4;
        ordinals[PlayerConstants.PlaybackRate.RATE_1_5.ordinal()] = 5;
        ordinals[PlayerConstants.PlaybackRate.RATE_2.ordinal()] = 6;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlaybackRate = ordinals;
    }
}
