package com.ixderia.sgsdk.tgsdklib;

import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's singleton; the game sets its public fields before it creates any adapter.
 */
public final class TGSDK {
    private static final TGSDK instance = new TGSDK();

    public boolean debugEnv = false;
    public String appID = null;
    public String publisherID = null;
    public String tgid = null;

    private TGSDK() {}

    public static TGSDK getInstance() {
        return instance;
    }

    public void runAtUIThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
