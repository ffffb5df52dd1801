/*
 * Stand-in for the Dianjoy video library's play callbacks (an ad service, not rebuilt here).
 */
package com.dianjoy.video;

public interface DianViewVideoPlayListener {
    void onVideoPlaySuccess();

    void onVideoPlaySkip();

    void onVideoPlayFail();

    void onVideoPlayAwardSuccess();

    void onVideoPlayAwardFail();

    void onVideoPlayClose();
}
