/*
 * Per-request ad settings; only the ad type is carried, in a public field.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public class TGSDKADConfig {
    public TGAdType type;

    public TGSDKADConfig(TGAdType type) {
        this.type = type;
    }
}
