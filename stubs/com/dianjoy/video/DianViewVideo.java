/*
 * Stand-in for the Dianjoy video library (an ad service, not rebuilt here): init succeeds with an
 * app id, and a play succeeds at once; the ids and the placement played are kept where a caller
 * can read them.
 */
package com.dianjoy.video;

import android.app.Activity;
import android.content.Context;

public class DianViewVideo {
    public static String appId;
    public static String userId;
    public static String playedPlacement;
    private static boolean initialized;

    public static void init(Context context, String appId, String userId, DianViewListener listener) {
        DianViewVideo.appId = appId;
        DianViewVideo.userId = userId;
        initialized = appId != null && !appId.isEmpty();
        if (initialized)
            listener.onComplete(appId);
        else
            listener.onVideoError("no app id");
    }

    public static boolean canShowBuffer(Context context, String placement) {
        return initialized && placement != null && !placement.isEmpty();
    }

    public static void playBuffer(Activity activity, String placement, ScreenOrientationTpye orientation, DianViewVideoPlayListener listener) {
        playedPlacement = placement;
        listener.onVideoPlaySuccess();
        listener.onVideoPlayAwardSuccess();
        listener.onVideoPlayClose();
    }
}
