package com.ixderia.sgsdk.tgsdklib.ad;

import android.content.Context;

import java.util.Map;

/**
 * The main ad info: the game's Context and its SGPROMO parameters.
 */
public class TGSDKAD {
    private final Context context;
    private final Map<String, String> sgpromo;

    public TGSDKAD(Context context, Map<String, String> sgpromo) {
        this.context = context;
        this.sgpromo = sgpromo;
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return the SGPROMO value of key, or null
     */
    public String getFromSGPROMO(String key) {
        return sgpromo.get(key);
    }
}
