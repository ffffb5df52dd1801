/*
 * Checks the "pingcoo" adapter against the Pingcoo singleton and its video library: init passes
 * the app key and secret from SGPROMO plus the game's publisherID and tgid, availability is asked
 * on the first preload and again after each play ends, and play failures map onto the game's
 * listener calls.
 */
package com.ixderia.sgsdk.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.pc.android.core.api.Pingcoo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADPingcooTest {
    private static final TGSDKADConfig AWARD = new TGSDKADConfig(TGAdType.TGAdType3rdAward);
    private static final String LOADED = "[onVideoADLoaded(pingcoo)]";

    private final Recorder game = new Recorder(false);

    private ITGSDKAD create() {
        return game.create("pingcoo", "PingcooAppKey", "key", "PingcooAppSecret", "secret");
    }

    @Test
    public void setUpUsesTheGamePublisherAndTgid() {
        TGSDK.getInstance().publisherID = "pub";
        TGSDK.getInstance().tgid = "tg";
        create();
        Pingcoo pingcoo = Pingcoo.getInstance();
        assertEquals("key secret pub tg", String.join(" ", pingcoo.appKey, pingcoo.appSecret, pingcoo.publisherID, pingcoo.tgid));
        // Without PingcooAppSecret, create returns null.
        assertNull(game.create("pingcoo", "PingcooAppKey", "key"));
    }

    @Test
    public void onlyTheFirstPreloadAsksAvailability() {
        TGSDKADPingcoo sdk = (TGSDKADPingcoo) create();
        sdk.preload(game.info, AWARD, game);
        assertEquals(LOADED, game.take());
        Recorder second = new Recorder(false);
        // A second preload asks nothing: the new recorder hears nothing, and a later onDisabled
        // still leaves couldShow true and reports a load to this latest preload listener.
        sdk.preload(game.info, AWARD, second);
        assertTrue(sdk.couldShow(AWARD));
        assertEquals("[]", second.take());
        sdk.onDisabled();
        assertTrue(sdk.couldShow(AWARD));
        assertEquals(LOADED, second.take());
        assertEquals("[]", game.take());
    }

    @Test
    public void notAvailableFailsTheShow() {
        ITGSDKAD sdk = create();
        // The singleton is shared, so the flag is restored in finally for the other tests.
        Pingcoo.getInstance().initialized = false;
        try {
            assertFalse(sdk.couldShow(AWARD));
            sdk.show(game.activity, game.info, AWARD);
            assertEquals("[onShowFailed(pingcoo, Pingcoo couldShow return false)]", game.take());
        } finally {
            Pingcoo.getInstance().initialized = true;
        }
    }

    @Test
    public void playEndsReachTheListenersAndAskAgain() {
        TGSDKADPingcoo sdk = (TGSDKADPingcoo) create();
        sdk.preload(game.info, AWARD, game);
        game.take();
        sdk.show(game.activity, game.info, AWARD);
        // showPop only reports success; the trailing load comes from availability being asked
        // again after the play.
        assertEquals("[onShowSuccess(pingcoo), onADAwardSuccess(pingcoo), onADComplete(pingcoo), onADClose(pingcoo), onVideoADLoaded(pingcoo)]", game.take());
        // The failure paths are driven by building the adapter's inner play listener directly.
        TGSDKADPingcoo.PingcooVideoPlayListener play = sdk.new PingcooVideoPlayListener(sdk);
        play.onVideoShowFail();
        assertEquals("[onADAwardFailed(pingcoo, Pingcoo onVideoShowFail), onADClose(pingcoo), onVideoADLoaded(pingcoo)]", game.take());
        // A request failure only reports the fetch failure; no close or new load follows.
        play.onVideoRequestFail();
        assertEquals("[onADFetchFailed(pingcoo, Pingcoo onVideoRequestFail)]", game.take());
    }
}
