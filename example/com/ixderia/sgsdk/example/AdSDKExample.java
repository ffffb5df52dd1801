/*
 * Plays one award ad through each of the three adapters as a game would: the TGSDK singleton's
 * fields are set first, one main ad info wraps a single SGPROMO map, and each name is created
 * through the factory, given one printing Recorder as every listener, preloaded, checked with
 * couldShow and shown. The main looper is drained after preload and after show so that posted
 * callbacks arrive before the next step. A last factory call prints whether an adapter comes back
 * once one value is emptied.
 */
package com.ixderia.sgsdk.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixderia.sgsdk.adsdk.Recorder;
import com.ixderia.sgsdk.adsdk.TGSDKADSDKFactory;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * A game's use of the SDK: every network's adapter through the factory, preloaded and shown as an
 * award ad. Run with: mvn -q test -Dtest='*Example'
 */
@RunWith(RobolectricTestRunner.class)
public class AdSDKExample {
    @Test
    public void run() {
        // These fields are read when adapters are created, so they are set before any factory
        // call.
        TGSDK.getInstance().appID = "example-app";
        TGSDK.getInstance().publisherID = "example-publisher";
        TGSDK.getInstance().tgid = "example-tgid";
        TGSDK.getInstance().debugEnv = true;

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> sgpromo = new HashMap<>();
        sgpromo.put("AyangAppId", "ayang-app");
        sgpromo.put("AyangADSlotId", "ayang-slot");
        sgpromo.put("DianJoyAppID", "dianjoy-app");
        sgpromo.put("DianJoyVideoPlacement", "dianjoy-video");
        sgpromo.put("DianJoyRewardPlacement", "dianjoy-reward");
        sgpromo.put("PingcooAppKey", "pingcoo-key");
        sgpromo.put("PingcooAppSecret", "pingcoo-secret");
        // TGSDKAD keeps this map itself rather than a copy, so the later put on sgpromo is seen
        // through info.
        TGSDKAD info = new TGSDKAD(activity, sgpromo);
        TGSDKADConfig award = new TGSDKADConfig(TGAdType.TGAdType3rdAward);

        for (String name : new String[] {"ayang", "dianjoy", "pingcoo"}) {
            System.out.println("== " + name);
            // Returns null for an unknown name or when the adapter's params check fails.
            ITGSDKAD ad = TGSDKADSDKFactory.createADSDK(name, info);
            Recorder listener = new Recorder(true);
            ad.setADListener(listener);
            ad.setRewardVideoADListener(listener);
            ad.setADMonitorListener(listener);
            ad.preload(info, award, listener);
            shadowOf(getMainLooper()).idle();
            System.out.println("couldShow: " + ad.couldShow(award));
            ad.show(activity, info, award);
            shadowOf(getMainLooper()).idle();
        }

        sgpromo.put("DianJoyRewardPlacement", "");
        ITGSDKAD none = TGSDKADSDKFactory.createADSDK("dianjoy", info);
        System.out.println("== dianjoy with an empty DianJoyRewardPlacement: "
                + (none == null ? "no adapter came back" : "an adapter came back"));
    }
}
