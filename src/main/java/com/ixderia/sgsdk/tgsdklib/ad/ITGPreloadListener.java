/*
 * Callback telling the game that an adapter's video ad has loaded.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGPreloadListener {
    void onVideoADLoaded(String name);
}
