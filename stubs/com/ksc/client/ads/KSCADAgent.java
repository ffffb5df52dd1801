/*
 * Stand-in for the KSC ad agent (an ad service, not rebuilt here): it caches and plays a video at
 * once and keeps what it was told in fields that a caller can read.
 */
package com.ksc.client.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ksc.client.ads.callback.KSCAdEventListener;

public class KSCADAgent {
    private static final KSCADAgent instance = new KSCADAgent();

    public boolean debug;
    public boolean paused;
    public boolean destroyed;
    public int lastRequestCode;
    private KSCAdEventListener listener;

    public static KSCADAgent getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String slotId, KSCAdEventListener listener) {
        this.listener = listener;
        cacheLater();
    }

    /** A real cache arrives later, so the report is posted to the main thread. */
    private void cacheLater() {
        final KSCAdEventListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onVideoCached(true));
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        lastRequestCode = requestCode;
    }

    public void showAdVideo(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoClose(15000);
        cacheLater();
    }
}
