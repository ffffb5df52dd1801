/*
 * Callbacks telling the game whether a reward was granted after an ad.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGRewardVideoADListener {
    void onADAwardSuccess(String name);

    void onADAwardFailed(String name, String msg);
}
