/*
 * Adapts the DianViewVideo SDK to ITGSDKAD and picks one of two placements by ad type: the reward
 * placement for TGAdType3rdAward and the video placement for every other type. init stores the
 * context and both placement ids, which couldShow and show read later, so init must run first.
 * show passes this object as the play listener. The play callbacks set couldReward and report
 * start, skip and failure, and onVideoPlayClose turns couldReward into the reward result and the
 * complete and close events.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dianjoy.video.DianViewListener;
import com.dianjoy.video.DianViewVideo;
import com.dianjoy.video.DianViewVideoPlayListener;
import com.dianjoy.video.ScreenOrientationTpye;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADDianjoy extends TGSDKADDianjoyVersion implements DianViewVideoPlayListener {
    private Context context = null;
    private ITGPreloadListener preloadListener = null;
    private ITGADListener adListener = null;
    private ITGRewardVideoADListener rewardListener = null;
    private ITGADMonitorListener monitorListener = null;

    /**
     * Placement ids read in init; they are null until then.
     */
    private String videoPlacement = null;
    private String rewardPlacement = null;

    /**
     * Reset by show, set by the award callbacks, and read when playback closes.
     */
    private boolean couldReward = false;

    @Override
    public void init(final TGSDKAD param) {
        context = param.getContext();
        videoPlacement = param.getFromSGPROMO("DianJoyVideoPlacement");
        rewardPlacement = param.getFromSGPROMO("DianJoyRewardPlacement");
        // The init callbacks only log, after moving to the UI thread through runAtUIThread.
        // Readiness is instead polled per placement in couldShow.
        DianViewListener listener = new DianViewListener() {
            @Override
            public void onComplete(Object o) {
                TGSDK.getInstance().runAtUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TGSDKUtil.debug("Dianjoy init onComplete");
                    }
                });
            }
            @Override
            public void onVideoError(Object o) {
                TGSDK.getInstance().runAtUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TGSDKUtil.debug("Dianjoy init onVideoError");
                    }
                });
            }
        };

        // The promo DianJoyAppID and the TGSDK appID are passed together with the listener above.
        DianViewVideo.init(param.getContext(), param.getFromSGPROMO("DianJoyAppID"), TGSDK.getInstance().appID, listener);
    }

    @Override
    public boolean checkParams(TGSDKAD mainADInfo) {
        // All three keys must pass, and evaluation stops at the first key that fails.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "DianJoyAppID")
            && TGSDKADSDKFactory.checkADSDKParams(name(), "DianJoyVideoPlacement")
            && TGSDKADSDKFactory.checkADSDKParams(name(), "DianJoyRewardPlacement");
    }

    @Override
    public String name() {
        return "dianjoy";
    }

    @Override
    public String platformId() {
        return "11";
    }

    @Override
    public void preload(TGSDKAD mainADInfo, TGSDKADConfig adInfo, ITGPreloadListener pl) {
        // Only stores the listener; readiness is checked on demand in couldShow rather than loaded
        // here.
        if(pl != null)
            preloadListener = pl;
    }

    @Override
    public boolean couldShow(TGSDKADConfig adInfo) {
        // For example, a TGAdType3rdAward config checks rewardPlacement, while TGAdType3rdVideo or
        // any other type checks videoPlacement.
        switch (adInfo.type) {
            case TGAdType3rdAward:
                return DianViewVideo.canShowBuffer(context, rewardPlacement);
            default:
                return DianViewVideo.canShowBuffer(context, videoPlacement);
        }
    }

    @Override
    public void setADListener(ITGADListener l) {
        if(l != null)
            adListener = l;
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener l) {
        if(l != null)
            rewardListener = l;
    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener l) {
        if(l != null)
            monitorListener = l;
    }

    @Override
    public void show(Activity act, TGSDKAD mainADInfo, TGSDKADConfig adInfo) {
        // Cleared before the check, so a failed show also leaves no reward from an earlier video.
        couldReward = false;

        if(couldShow(adInfo)) {
            switch (adInfo.type) {
                case TGAdType3rdAward:
                    // Passing this makes the onVideoPlay callbacks below report for this playback;
                    // orientation is left to AUTO.
                    DianViewVideo.playBuffer(act, rewardPlacement, ScreenOrientationTpye.AUTO, this);
                    break;
                default:
                    DianViewVideo.playBuffer(act, videoPlacement, ScreenOrientationTpye.AUTO, this);
                    break;
            }
        }
        else {
            if(adListener != null)
                adListener.onShowFailed(name(), "Dianjoy couldShow return false");
        }
    }

    @Override
    public void back(Activity act) {}

    @Override
    public void onStart(Activity act) {
    }

    @Override
    public void onStop(Activity act) {
    }

    @Override
    public void onPause(Activity act) {
    }

    @Override
    public void onResume(Activity act) {
    }

    @Override
    public void onDestroy(Activity act) {
    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResult) {
    }

    @Override
    public void onVideoPlaySuccess() {
        TGSDKUtil.debug("Dianjoy onVideoPlaySuccess");
        if(adListener != null)
            adListener.onShowSuccess(name());
    }

    @Override
    public void onVideoPlaySkip() {
        TGSDKUtil.debug("Dianjoy onVideoPlaySkip");
        // A skip is reported to the monitor only; the reward outcome still waits for
        // onVideoPlayClose.
        if(monitorListener != null)
            monitorListener.onADSkip(name());
    }

    @Override
    public void onVideoPlayFail() {
        TGSDKUtil.debug("Dianjoy onVideoPlayFail");
        if(adListener != null)
            adListener.onShowFailed(name(), "Dianjoy onVideoPlayFail");
    }

    @Override
    public void onVideoPlayAwardSuccess() {
        TGSDKUtil.debug("Dianjoy onVideoPlayAwardSuccess");
        couldReward = true;
    }

    @Override
    public void onVideoPlayAwardFail() {
        TGSDKUtil.debug("Dianjoy onVideoPlayAwardFail");
        // An award failure clears any earlier success, so the last award callback before close
        // decides the reward.
        couldReward = false;
    }

    @Override
    public void onVideoPlayClose() {
        // The reward outcome goes out first, then onADComplete only when the award succeeded, then
        // onADClose whenever adListener is set.
        if(rewardListener != null) {
            if(couldReward)
                rewardListener.onADAwardSuccess(name());
            else
                rewardListener.onADAwardFailed(name(), "Dianjoy couldReward is false");
        }

        if(adListener != null) {
            if(couldReward)
                adListener.onADComplete(name());
            adListener.onADClose(name());
        }
    }
}
