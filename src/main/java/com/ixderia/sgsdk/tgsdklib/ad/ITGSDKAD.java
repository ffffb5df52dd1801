/*
 * Contract each ad network adapter meets. The factory matches name(), then calls checkParams on
 * the main ad info and, only when that passes, init. The game then sets its listeners, preloads
 * with a preload listener, asks couldShow for a config and shows. The remaining methods forward
 * the activity's lifecycle, results and permission answers.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

import android.app.Activity;
import android.content.Intent;

/**
 * One ad network's adapter, as TGSDKADSDKFactory creates it.
 */
public interface ITGSDKAD {
    String version();

    void init(TGSDKAD param);

    boolean checkParams(TGSDKAD mainADInfo);

    String name();

    String platformId();

    void preload(TGSDKAD mainADInfo, TGSDKADConfig adInfo, ITGPreloadListener pl);

    boolean couldShow(TGSDKADConfig adInfo);

    void setADListener(ITGADListener l);

    void setRewardVideoADListener(ITGRewardVideoADListener l);

    void setADMonitorListener(ITGADMonitorListener l);

    void show(Activity act, TGSDKAD mainADInfo, TGSDKADConfig adInfo);

    void back(Activity act);

    void onStart(Activity act);

    void onStop(Activity act);

    void onPause(Activity act);

    void onResume(Activity act);

    void onDestroy(Activity act);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResult);
}
