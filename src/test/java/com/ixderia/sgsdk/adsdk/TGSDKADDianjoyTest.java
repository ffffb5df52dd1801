/*
 * Checks the "dianjoy" adapter against DianViewVideo, whose static fields hold the ids and the
 * placement last played: init passes the game's appID as user id and logs completion only once the
 * main looper runs, couldShow follows the library's state, the ad type picks the placement, and
 * play events map onto the game's listener calls.
 */
package com.ixderia.sgsdk.adsdk;

import static com.ixderia.sgsdk.adsdk.Recorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dianjoy.video.DianViewListener;
import com.dianjoy.video.DianViewVideo;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADDianjoyTest {
    private static final TGSDKADConfig AWARD = new TGSDKADConfig(TGAdType.TGAdType3rdAward);
    private static final TGSDKADConfig VIDEO = new TGSDKADConfig(TGAdType.TGAdType3rdVideo);
    /**
     * Unlike the ayang order, the award success comes before the complete.
     */
    private static final String PLAYED = "[onShowSuccess(dianjoy), onADAwardSuccess(dianjoy), onADComplete(dianjoy), onADClose(dianjoy)]";

    private final Recorder game = new Recorder(false);

    private ITGSDKAD create() {
        return game.create("dianjoy", "DianJoyAppID", "dj", "DianJoyVideoPlacement", "video", "DianJoyRewardPlacement", "reward");
    }

    /**
     * True if any log line under TGSDKUtil.TAG has exactly this text.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(TGSDKUtil.TAG).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void setUpUsesTheGameAppIdAndLogsOnTheUiThread() {
        TGSDK.getInstance().appID = "game-1";
        create();
        assertEquals("dj", DianViewVideo.appId);
        assertEquals("game-1", DianViewVideo.userId);
        // The completion log is absent right after create and present after idle, so it is posted
        // to the main looper.
        assertFalse(logged("Dianjoy init onComplete"));
        idle();
        assertTrue(logged("Dianjoy init onComplete"));
        // Without DianJoyRewardPlacement, create returns null.
        assertNull(game.create("dianjoy", "DianJoyAppID", "dj", "DianJoyVideoPlacement", "video"));
    }

    @Test
    public void couldShowAsksTheLibraryEachTime() {
        ITGSDKAD sdk = create();
        assertTrue(sdk.couldShow(AWARD));
        // Re-initializing the library with an empty app id leaves it uninitialized, and couldShow
        // is expected to drop at once.
        DianViewVideo.init(game.activity, "", "game-1", new DianViewListener() {
            @Override
            public void onComplete(Object o) {}
            @Override
            public void onVideoError(Object o) {}
        });
        assertFalse(sdk.couldShow(AWARD));
        sdk.show(game.activity, game.info, AWARD);
        assertEquals("[onShowFailed(dianjoy, Dianjoy couldShow return false)]", game.take());
    }

    @Test
    public void awardPlaysTheRewardPlacementAndVideoTheVideoPlacement() {
        ITGSDKAD sdk = create();
        sdk.show(game.activity, game.info, AWARD);
        // Each play records its placement; both types produce the same callback order.
        assertEquals("reward", DianViewVideo.playedPlacement);
        assertEquals(PLAYED, game.take());
        sdk.show(game.activity, game.info, VIDEO);
        assertEquals("video", DianViewVideo.playedPlacement);
        assertEquals(PLAYED, game.take());
    }

    @Test
    public void failedPlaysReachTheListeners() {
        TGSDKADDianjoy sdk = (TGSDKADDianjoy) create();
        sdk.onVideoPlayAwardSuccess();
        sdk.onVideoPlayAwardFail();
        sdk.onVideoPlaySkip();
        sdk.onVideoPlayClose();
        // Four play events in, three game callbacks out: the skip, an award failure with a fixed
        // message, then the close.
        assertEquals("[onADSkip(dianjoy), onADAwardFailed(dianjoy, Dianjoy couldReward is false), onADClose(dianjoy)]", game.take());
        sdk.onVideoPlayFail();
        assertEquals("[onShowFailed(dianjoy, Dianjoy onVideoPlayFail)]", game.take());
    }
}
