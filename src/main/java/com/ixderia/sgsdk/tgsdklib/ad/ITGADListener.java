/*
 * Callbacks an adapter makes to the game about showing and closing an ad.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADListener {
    void onShowSuccess(String name);

    void onShowFailed(String name, String msg);

    void onADComplete(String name);

    void onADClose(String name);
}
