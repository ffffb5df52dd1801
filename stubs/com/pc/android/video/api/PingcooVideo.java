/*
 * Stand-in for the Pingcoo video library (an ad service, not rebuilt here): a video is available
 * once Pingcoo was initialized, and a pop-up plays it to the end at once.
 */
package com.pc.android.video.api;

import android.app.Activity;
import android.content.Context;

import com.pc.android.core.api.Pingcoo;

public class PingcooVideo {
    private static final PingcooVideo instance = new PingcooVideo();

    public static PingcooVideo getInstance() {
        return instance;
    }

    public void isAvailable(Context context, VideoIsAvailableCallback callback) {
        if (Pingcoo.getInstance().initialized)
            callback.onAvailable(true);
        else
            callback.onDisabled();
    }

    public void showPop(Activity activity, VideoPlayListener listener) {
        listener.onVideoLaoding();
        listener.onVideoLaodingColse();
        listener.onVideoPlaying();
        listener.onVideoShowSuccess();
    }
}
