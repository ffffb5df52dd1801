/*
 * Callbacks reporting a skipped ad or a failed ad fetch, by adapter name.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADMonitorListener {
    void onADSkip(String name);

    void onADFetchFailed(String name, String msg);
}
