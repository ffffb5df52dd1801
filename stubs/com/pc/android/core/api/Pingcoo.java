/*
 * Stand-in for the Pingcoo core library (an ad service, not rebuilt here): init keeps what it was
 * handed where a caller can read it.
 */
package com.pc.android.core.api;

import android.content.Context;

public class Pingcoo {
    private static final Pingcoo instance = new Pingcoo();

    public boolean initialized;
    public String appKey;
    public String appSecret;
    public String publisherID;
    public String tgid;

    public static Pingcoo getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String appSecret, String publisherID, String tgid) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.publisherID = publisherID;
        this.tgid = tgid;
        initialized = true;
    }
}
