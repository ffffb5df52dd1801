/*
 * Stand-in for the Pingcoo video library's availability callback (an ad service, not rebuilt here).
 */
package com.pc.android.video.api;

public interface VideoIsAvailableCallback {
    void onAvailable(boolean isAvailable);

    void onDisabled();
}
