/*
 * Writes debug messages to Android's log under the shared TAG, which tests filter on.
 */
package com.ixderia.sgsdk.tgsdklib;

import android.util.Log;

public final class TGSDKUtil {
    public static final String TAG = "TGSDK";

    private TGSDKUtil() {}

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
