/* Stand-in for the media player's state: its timeline, current period, ad and content position. */
package player;

import timeline.Result;

public class PlayerState {
    private final Result result;
    private final int periodIndex;
    private final boolean playingAd;
    private final int adGroupIndex;
    private final int adIndexInGroup;
    private final long contentPositionMs;

    public PlayerState(Result result, int periodIndex, boolean playingAd, int adGroupIndex, int adIndexInGroup, long contentPositionMs) {
        this.result = result;
        this.periodIndex = periodIndex;
        this.playingAd = playingAd;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.contentPositionMs = contentPositionMs;
    }

    public Result getCurrentResult() {
        return result;
    }

    public int getCurrentPeriodIndex() {
        return periodIndex;
    }

    public boolean isPlayingAd() {
        return playingAd;
    }

    /**
     * The player gives C.INDEX_UNSET (-1) for both ad indexes when no ad plays, but this stub
     * returns the constructor's values even when isPlayingAd is false.
     */
    public int getAdGroupIndex() {
        return adGroupIndex;
    }

    public int getAdIndexInGroup() {
        return adIndexInGroup;
    }

    public long getContentPosition() {
        return contentPositionMs;
    }
}
