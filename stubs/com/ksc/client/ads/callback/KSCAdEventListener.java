/*
 * Stand-in for the KSC ad agent's event callbacks (an ad service, not rebuilt here).
 */
package com.ksc.client.ads.callback;

public interface KSCAdEventListener {
    void onAdExist(boolean retCode, long checkLatency);

    void onVideoCached(boolean retCode);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int watchTime);

    void onVideoError(String errMsg);

    void onLandingPageClose(boolean opened);

    void onNetRequestError(String errMsg);
}
