/*
 * Stand-in for the Dianjoy video library's init callback (an ad service, not rebuilt here).
 */
package com.dianjoy.video;

public interface DianViewListener {
    void onComplete(Object o);

    void onVideoError(Object o);
}
