/*
 * Checks the "ayang" adapter against the shared KSCADAgent: creation needs an app id and a
 * non-empty slot id, readiness follows the agent's cache and existence reports, each show needs a
 * cache that arrives only once the main looper is drained, and agent events map onto the game's
 * listener calls.
 */
package com.ixderia.sgsdk.adsdk;

import static com.ixderia.sgsdk.adsdk.Recorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.ksc.client.ads.KSCADAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADAyangTest {
    private static final TGSDKADConfig AWARD = new TGSDKADConfig(TGAdType.TGAdType3rdAward);
    private static final TGSDKADConfig VIDEO = new TGSDKADConfig(TGAdType.TGAdType3rdVideo);
    private static final String PLAYED = "[onShowSuccess(ayang), onADComplete(ayang), onADAwardSuccess(ayang), onADClose(ayang)]";
    private static final String NOT_READY = "[onShowFailed(ayang, couldShow return false)]";

    private final Recorder game = new Recorder(false);
    private final KSCADAgent agent = KSCADAgent.getInstance();

    private ITGSDKAD create(String slotId) {
        return game.create("ayang", "AyangAppId", "app", "AyangADSlotId", slotId);
    }

    @Test
    public void setUpNeedsAppIdAndSlotId() {
        // Set before create, since the test expects the agent's debug flag to follow it when the
        // adapter is created.
        TGSDK.getInstance().debugEnv = true;
        assertNotNull(create("slot"));
        assertTrue(agent.debug);
        // An empty slot id, no app id and an unknown name each make create return null.
        assertNull(create(""));
        assertNull(game.create("ayang", "AyangADSlotId", "slot"));
        assertNull(game.create("unknown", "AyangAppId", "app", "AyangADSlotId", "slot"));
    }

    @Test
    public void agentReportsReadiness() {
        TGSDKADAyang sdk = (TGSDKADAyang) create("slot");
        // Preload alone is not enough: couldShow stays false and no load is reported until idle
        // runs the agent's posted cache report.
        sdk.preload(game.info, AWARD, game);
        assertFalse(sdk.couldShow(AWARD));
        idle();
        assertEquals("[onVideoADLoaded(ayang)]", game.take());
        assertTrue(sdk.couldShow(AWARD));
        // Existence and cache reports from the agent switch readiness directly and raise no game
        // callbacks.
        sdk.onAdExist(false, 5);
        assertFalse(sdk.couldShow(AWARD));
        sdk.onAdExist(true, 5);
        assertTrue(sdk.couldShow(AWARD));
        sdk.onVideoCached(false);
        assertFalse(sdk.couldShow(AWARD));
        assertEquals("[]", game.take());
    }

    @Test
    public void eachShowNeedsAFreshCache() {
        ITGSDKAD sdk = create("slot");
        // Before the main looper is drained no cache has arrived, so the show fails at once with
        // NOT_READY.
        sdk.show(game.activity, game.info, AWARD);
        assertEquals(NOT_READY, game.take());
        idle();
        sdk.show(game.activity, game.info, AWARD);
        assertEquals(PLAYED, game.take());
        // The agent posts a new cache after each play, so an immediate second show fails until
        // idle, for the video type as for the award.
        sdk.show(game.activity, game.info, VIDEO);
        assertEquals(NOT_READY, game.take());
        idle();
        sdk.show(game.activity, game.info, VIDEO);
        assertEquals(PLAYED, game.take());
    }

    @Test
    public void closeWithoutCompletionIsASkip() {
        TGSDKADAyang sdk = (TGSDKADAyang) create("slot");
        // A close with no completion reported counts as not completed: award failure, then skip,
        // then close.
        sdk.onVideoClose(3000);
        assertEquals("[onADAwardFailed(ayang, AYang Video not completed), onADSkip(ayang), onADClose(ayang)]", game.take());
        sdk.onVideoCompletion();
        sdk.onLandingPageClose(true);
        assertEquals("[onADComplete(ayang), onADAwardSuccess(ayang), onADClose(ayang)]", game.take());
        sdk.onVideoError("decode");
        sdk.onNetRequestError("timeout");
        assertEquals("[onShowFailed(ayang, decode), onADFetchFailed(ayang, timeout)]", game.take());
    }

    @Test
    public void lifecycleReachesTheAgent() {
        ITGSDKAD sdk = create("slot");
        sdk.onPause(game.activity);
        assertTrue(agent.paused);
        sdk.onResume(game.activity);
        assertFalse(agent.paused);
        sdk.onRequestPermissionsResult(game.activity, 7, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals(7, agent.lastRequestCode);
        sdk.onDestroy(game.activity);
        assertTrue(agent.destroyed);
    }
}
