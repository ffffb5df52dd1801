/*
 * Adapts the KSCADAgent video ad agent to the ITGSDKAD interface: init starts the agent with this
 * object as its event listener, and the agent's callbacks then drive two flags and forward results
 * to the listeners the host has set. hasLoaded is set from onAdExist and onVideoCached, and it is
 * the only thing couldShow reports; show clears it before playing, so each cached video can be
 * shown once. couldReward is cleared by show, set by onVideoCompletion, and read when the video or
 * landing page closes to choose between reward success and failure. The lifecycle hooks forward
 * pause, resume, destroy and permission results to the agent.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.ksc.client.ads.KSCADAgent;
import com.ksc.client.ads.callback.KSCAdEventListener;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public final class TGSDKADAyang extends TGSDKADAyangVersion implements KSCAdEventListener {
    private ITGADListener adListener = null;
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    private ITGADMonitorListener monitorListener = null;

    /**
     * True once the agent reports that an ad exists or that a video is cached. It is cleared by
     * show, so a second show fails until the agent reports again.
     */
    private boolean hasLoaded = false;
    /**
     * Set only by onVideoCompletion. It decides whether the reward succeeds and whether a close
     * counts as a skip.
     */
    private boolean couldReward = false;

    @Override
    public void init(TGSDKAD param) {
        // The context is cast to Activity, so param must carry an Activity context. The app and
        // slot ids come from the promo keys that checkParams requires, and the agent reports back
        // through this object's callbacks.
        KSCADAgent.getInstance().init((Activity)param.getContext(), param.getFromSGPROMO("AyangAppId"), param.getFromSGPROMO("AyangADSlotId"), this);
        KSCADAgent.getInstance().setDebug(TGSDK.getInstance().debugEnv);
    }

    @Override
    public boolean checkParams(TGSDKAD mainADInfo) {
        // Both keys must pass, and && stops at the first key that fails, so the second key is then
        // not checked.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "AyangAppId")
                && TGSDKADSDKFactory.checkADSDKParams(name(), "AyangADSlotId");
    }

    @Override
    public String name() {
        return "ayang";
    }

    @Override
    public String platformId() {
        return "10";
    }

    @Override
    public void preload(TGSDKAD mainADInfo, TGSDKADConfig adInfo, ITGPreloadListener pl) {
        // Only stores the listener and requests nothing; readiness comes from onAdExist and
        // onVideoCached. A null listener is ignored, so an earlier one stays.
        if(pl != null)
            preloadListener = pl;
    }

    @Override
    public boolean couldShow(TGSDKADConfig adInfo) {
        return hasLoaded;
    }

    @Override
    public void setADListener(ITGADListener l) {
        // As with the other setters, null is ignored, so a listener that has been set cannot be
        // cleared this way.
        if(l != null)
            adListener = l;
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener l) {
        if(l != null)
            rewardAdListener = l;
    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener l) {
        if(l != null)
            monitorListener = l;
    }

    @Override
    public void show(Activity act, TGSDKAD mainADInfo, TGSDKADConfig adInfo) {
        // When no ad is ready, the failure goes to adListener and neither flag changes.
        if(!couldShow(adInfo)) {
            if(adListener != null)
                adListener.onShowFailed(name(), "couldShow return false");
            return;
        }

        // Both flags are cleared before playing, even for types that play nothing below. couldShow
        // then returns false until a new onAdExist or onVideoCached reports true, and a reward
        // from an earlier video cannot carry over.
        hasLoaded = false;
        couldReward = false;
        // Only the two third-party video types start playback; any other type returns silently
        // with hasLoaded already cleared.
        switch (adInfo.type) {
            case TGAdType3rdAward:
            case TGAdType3rdVideo:
                KSCADAgent.getInstance().showAdVideo(act);
                break;
            default:
                break;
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
        KSCADAgent.getInstance().onPause();
    }

    @Override
    public void onResume(Activity act) {
        KSCADAgent.getInstance().onResume();
    }

    @Override
    public void onDestroy(Activity act) {
        KSCADAgent.getInstance().onDestroy();
    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResult) {
        KSCADAgent.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResult);
    }

    @Override
    public void onAdExist(boolean retCode, long checkLatency) {
        TGSDKUtil.debug("AYang onAdExist (" + retCode + ", " + checkLatency + ")");
        // A false result also clears readiness, so couldShow follows the latest report.
        hasLoaded = retCode;
    }

    @Override
    public void onVideoCached(boolean retCode) {
        TGSDKUtil.debug("AYang onVideoCached (" + retCode + ")");
        hasLoaded = retCode;
        // Only a successful cache notifies the preload listener; a failed one just clears
        // hasLoaded.
        if(retCode) {
            if(preloadListener != null)
                preloadListener.onVideoADLoaded(name());
        }
    }

    @Override
    public void onVideoStart() {
        TGSDKUtil.debug("AYang onVideoStart");
        if(adListener != null)
            adListener.onShowSuccess(name());
    }

    @Override
    public void onVideoCompletion() {
        TGSDKUtil.debug("AYang onVideoCompletion");
        // The reward is decided here but is reported only when the video or the landing page
        // closes.
        couldReward = true;
        if(adListener != null)
            adListener.onADComplete(name());
    }

    @Override
    public void onVideoClose(int watchTime) {
        // This is integer division, so a watchTime of 2500 logs as 2.
        TGSDKUtil.debug("AYang onVideoClose : " + (watchTime / 1000));

        // The reward outcome comes first, then a skip report if the video did not finish, then the
        // close event.
        if(rewardAdListener != null) {
            if(couldReward) {
                rewardAdListener.onADAwardSuccess(name());
            }
            else {
                rewardAdListener.onADAwardFailed(name(), "AYang Video not completed");
            }
        }

        if(monitorListener != null) {
            if(!couldReward) {
                monitorListener.onADSkip(name());
            }
        }

        if(adListener != null) {
            adListener.onADClose(name());
        }
    }

    @Override
    public void onVideoError(String errMsg) {
        TGSDKUtil.debug("AYang onVideoError " + errMsg);
        if(adListener != null)
            adListener.onShowFailed(name(), errMsg);
    }

    @Override
    public void onLandingPageClose(boolean opened) {
        TGSDKUtil.debug("AYang onLandingPageClose " + opened);

        // Same three steps as onVideoClose, in the same order and using the same couldReward
        // value.
        if(rewardAdListener != null) {
            if(couldReward) {
                rewardAdListener.onADAwardSuccess(name());
            }
            else {
                rewardAdListener.onADAwardFailed(name(), "AYang Video not completed");
            }
        }

        if(monitorListener != null) {
            if(!couldReward) {
                monitorListener.onADSkip(name());
            }
        }

        if(adListener != null) {
            adListener.onADClose(name());
        }
    }

    @Override
    public void onNetRequestError(String errMsg) {
        TGSDKUtil.debug("AYang onNetRequestError " + errMsg);
        // Fetch errors go only to the monitor listener, and hasLoaded is left as it was.
        if(monitorListener != null) {
            monitorListener.onADFetchFailed(name(), errMsg);
        }
    }
}
