/*
 * Stand-in for the Pingcoo video library's play callbacks (an ad service, not rebuilt here).
 */
package com.pc.android.video.api;

public abstract class VideoPlayListener {
    public void onVideoLaoding() {}

    public void onVideoLaodingColse() {}

    public void onVideoPlaying() {}

    public abstract void onVideoShowSuccess();

    public abstract void onVideoShowFail();

    public abstract void onVideoRequestFail();
}
