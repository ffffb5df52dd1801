/*
 * Supplies the constant version string "1.4.3" to the Ayang adapter that extends it.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADAyangVersion implements ITGSDKAD {
    /**
     * @return sdk version string
     */
    @Override
    public String version() {
        return "1.4.3";
    }
}
