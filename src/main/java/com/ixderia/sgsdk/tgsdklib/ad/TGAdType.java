/*
 * The two ad kinds that a show or preload config can ask for.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public enum TGAdType {
    TGAdType3rdVideo,
    TGAdType3rdAward
}
