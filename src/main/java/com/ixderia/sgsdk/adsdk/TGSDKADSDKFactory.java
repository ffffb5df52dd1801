package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;

/**
 * Creates the adapters by name; the adapters check their params against the main ad info that
 * it was last handed.
 */
public final class TGSDKADSDKFactory {
    private static TGSDKAD mainADInfo = null;

    private TGSDKADSDKFactory() {}

    public static boolean checkADSDKParams(String sdkName, String key) {
        String value = mainADInfo == null ? null : mainADInfo.getFromSGPROMO(key);
        if (value != null && !value.isEmpty())
            return true;
        TGSDKUtil.debug(sdkName + " lacks SGPROMO param " + key);
        return false;
    }

    /**
     * @return the initialized adapter whose name() is name, or null for an unknown name or
     *         missing params
     */
    public static ITGSDKAD createADSDK(String name, TGSDKAD mainADInfo) {
        TGSDKADSDKFactory.mainADInfo = mainADInfo;
        for (ITGSDKAD sdk : new ITGSDKAD[] {new TGSDKADAyang(), new TGSDKADDianjoy(), new TGSDKADPingcoo()}) {
            if (sdk.name().equals(name)) {
                if (!sdk.checkParams(mainADInfo))
                    return null;
                sdk.init(mainADInfo);
                return sdk;
            }
        }
        return null;
    }
}
