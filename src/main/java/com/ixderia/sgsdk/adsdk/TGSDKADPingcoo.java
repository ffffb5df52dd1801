/*
 * Adapts the Pingcoo video SDK to ITGSDKAD by polling for availability: testAvailable clears
 * adLoaded and asks PingcooVideo whether a video is available, and onAvailable or onDisabled write
 * the answer back. preload starts the first check, and couldShow starts another whenever no video
 * is known to be available. The inner play listener also starts a check after each playback ends,
 * whether it succeeded or failed. show reports success before opening the video, and the inner
 * listener reports reward, completion and close through the adapter it was given. init must run
 * first, because it creates the context and the play listener.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pc.android.core.api.Pingcoo;
import com.pc.android.video.api.PingcooVideo;
import com.pc.android.video.api.VideoIsAvailableCallback;
import com.pc.android.video.api.VideoPlayListener;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADPingcoo extends TGSDKADPingcooVersion implements VideoIsAvailableCallback {
    private ITGADListener listener = null;
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    private ITGADMonitorListener monitorListener = null;

    private Context context = null;
    /**
     * Written by testAvailable and by the availability callbacks; it is the only value couldShow
     * returns.
     */
    private boolean adLoaded = false;
    /**
     * Makes preload trigger a check only on its first call for this object. Later checks come from
     * couldShow and from the play listener.
     */
    private boolean hasPreloaded = false;

    /**
     * Created in init, so init must come before show.
     */
    private PingcooVideoPlayListener pingcooVideoPlayListener = null;

    @Override
    public void init(TGSDKAD param) {
        context = param.getContext();
        pingcooVideoPlayListener = new PingcooVideoPlayListener(this);
        String pingcooAppKey = param.getFromSGPROMO("PingcooAppKey");
        // A missing key or secret is replaced with a fixed string, so Pingcoo init always receives
        // non-null credentials.
        if (pingcooAppKey == null)
        {
            pingcooAppKey = "YOUR_PINGCOO_APP_KEY";
        }
        String pingcooAppSecret = param.getFromSGPROMO("PingcooAppSecret");
        if (pingcooAppSecret == null)
        {
            pingcooAppSecret = "YOUR_PINGCOO_APP_SECRET";
        }
        // Also passes the publisher id and the tgid held by the TGSDK singleton.
        Pingcoo.getInstance().init(param.getContext(),
                                    pingcooAppKey, pingcooAppSecret,
                                    TGSDK.getInstance().publisherID,
                                    TGSDK.getInstance().tgid);
    }

    @Override
    public boolean checkParams(TGSDKAD mainADInfo) {
        // Both keys must pass; the second is checked only when the first passes.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "PingcooAppKey")
                && TGSDKADSDKFactory.checkADSDKParams(name(), "PingcooAppSecret");
    }

    @Override
    public String name() {
        return "pingcoo";
    }

    @Override
    public String platformId() {
        return "14";
    }

    private void testAvailable() {
        // Cleared first, so couldShow reports false until onAvailable answers true.
        adLoaded = false;
        PingcooVideo.getInstance().isAvailable(context, this);
    }

    @Override
    public void preload(TGSDKAD mainADInfo, TGSDKADConfig adInfo, ITGPreloadListener pl) {
        if(pl != null) {
            preloadListener = pl;
        }

        // Repeated preload calls still replace the listener above but start no new check.
        if(!hasPreloaded) {
            hasPreloaded = true;
            testAvailable();
        }
    }

    @Override
    public boolean couldShow(TGSDKADConfig adInfo) {
        // Starts a check only when no video is known to be available. If the answer arrives later,
        // this call still returns false and a later call sees the result.
        if(!adLoaded) {
            testAvailable();
        }
    	return adLoaded;
    }

    @Override
    public void setADListener(ITGADListener l) {
        if(l != null)
            listener = l;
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
		// onShowSuccess is sent before showPop runs, so listeners hear of success even if playback
		// then ends in onVideoShowFail.
		if(couldShow(adInfo)) {
	        if(listener != null) {
	            listener.onShowSuccess(name());
	        }

			PingcooVideo.getInstance().showPop(act, pingcooVideoPlayListener);
    	}
    	else {
            if(listener != null) {
                listener.onShowFailed(name(), "Pingcoo couldShow return false");
            }
    	}
    }

    @Override
    public void back(Activity act) {

    }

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

    /**
     * video availability callback.
     *
     *      true : available, {@code PingcooVideo.getInstance().showPop} can be called
     *      false : not available
     */
    @Override
    public void onAvailable(boolean isAvailable) {
        TGSDKUtil.debug("Pingcoo onAvailable: " + isAvailable);
        // A false answer also clears adLoaded; only a true answer notifies the preload listener.
        adLoaded = isAvailable;
        if(isAvailable) {
            if(preloadListener != null)
                preloadListener.onVideoADLoaded(name());
        }
    }

    /**
     * video callback,that is no video
     */
    @Override
    public void onDisabled() {
        TGSDKUtil.debug("Pingcoo onDisabled");
        // No listener is told, so couldShow simply returns false until a later check answers true.
        adLoaded = false;
    }

    /**
     * Non-static inner class; adapter is the one whose listeners it notifies.
     */
    class PingcooVideoPlayListener extends VideoPlayListener {
        /**
         * The adapter whose listener fields are read; name() calls resolve to the enclosing
         * instance and give "pingcoo".
         */
        private TGSDKADPingcoo adapter = null;

        public PingcooVideoPlayListener(TGSDKADPingcoo sdk) {
            adapter = sdk;
        }

        /**
         * play finish callback.
         */
        @Override
        public void onVideoShowSuccess() {
            TGSDKUtil.debug("Pingcoo onVideoShowSuccess");
            // A finished playback counts as earning the reward. The reward listener hears first,
            // then complete and close, and then a new availability check prepares the next show.
            if(adapter.rewardAdListener != null) {
                adapter.rewardAdListener.onADAwardSuccess(name());
            }
            if(adapter.listener != null) {
                adapter.listener.onADComplete(name());
                adapter.listener.onADClose(name());
            }
            adapter.testAvailable();
        }

        /**
         * play fail callback.
         */
        @Override
        public void onVideoShowFail() {
            TGSDKUtil.debug("Pingcoo onVideoShowFail");
            // A failure reports a failed reward and a close but no completion, then checks
            // availability again so couldShow stays current.
            if(adapter.rewardAdListener != null) {
                adapter.rewardAdListener.onADAwardFailed(name(), "Pingcoo onVideoShowFail");
            }
            if(adapter.listener != null) {
                adapter.listener.onADClose(name());
            }
            adapter.testAvailable();
        }

        /**
         * video request fail callback.
         */
        @Override
        public void onVideoRequestFail() {
            TGSDKUtil.debug("Pingcoo onVideoRequestFail");
            // A request failure goes to the monitor only and starts no new availability check.
            if(adapter.monitorListener != null) {
                adapter.monitorListener.onADFetchFailed(name(), "Pingcoo onVideoRequestFail");
            }
        }

        /**
         * enter loading state callback.
         */
        @Override
        public void onVideoLaoding() {
            // The remaining callbacks keep the base class behaviour through super and add a debug
            // log.
            super.onVideoLaoding();
            TGSDKUtil.debug("Pingcoo onVideoLaoding");
        }

        /**
         * will hide loading callback.
         */
        @Override
        public void onVideoLaodingColse() {
            super.onVideoLaodingColse();
            TGSDKUtil.debug("Pingcoo onVideoLaodingColse");
        }

        /**
         * enter video play state callback,that is first frame is available.
         */
        @Override
        public void onVideoPlaying() {
            super.onVideoPlaying();
            TGSDKUtil.debug("Pingcoo onVideoPlaying");
        }
    }
}
