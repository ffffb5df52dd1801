/*
 * Collects every adapter callback as a text such as "onShowFailed(ayang, decode)", in arrival
 * order, and echoes it to standard output when print is set. Tests build an adapter with create,
 * which registers this object as its show, reward and monitor listener, and pass it to preload as
 * the preload listener. take returns the callbacks since the previous take and clears them, so
 * each assertion sees only its own step.
 */
package com.ixderia.sgsdk.adsdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's listeners: each callback is recorded with its arguments, and printed when asked.
 */
public class Recorder implements ITGADListener, ITGRewardVideoADListener, ITGADMonitorListener, ITGPreloadListener {
    private final List<String> events = new ArrayList<>();
    private final boolean print;
    /**
     * Set by each create call, so tests can pass the same activity and info to preload and show.
     */
    Activity activity;
    TGSDKAD info;

    public Recorder(boolean print) {
        this.print = print;
    }

    /** Creates the adapter through the factory from key, value pairs and hands it these listeners. */
    ITGSDKAD create(String name, String... params) {
        Map<String, String> sgpromo = new HashMap<>();
        // Keys and values alternate; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2)
            sgpromo.put(params[i], params[i + 1]);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        info = new TGSDKAD(activity, sgpromo);
        // Null when the name is unknown or the params check fails; the caller then gets null back
        // with no listeners set.
        ITGSDKAD sdk = TGSDKADSDKFactory.createADSDK(name, info);
        if (sdk != null) {
            sdk.setADListener(this);
            sdk.setRewardVideoADListener(this);
            sdk.setADMonitorListener(this);
        }
        return sdk;
    }

    /**
     * Runs every task posted to the main looper so far, which Robolectric otherwise holds back.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** @return the callbacks since the last take */
    String take() {
        // Empty gives "[]"; two events give e.g. "[onShowSuccess(ayang), onADClose(ayang)]".
        String s = events.toString();
        events.clear();
        return s;
    }

    private void add(String event) {
        events.add(event);
        if (print)
            System.out.println(event);
    }

    @Override
    public void onShowSuccess(String name) { add("onShowSuccess(" + name + ")"); }

    @Override
    public void onShowFailed(String name, String msg) { add("onShowFailed(" + name + ", " + msg + ")"); }

    @Override
    public void onADComplete(String name) { add("onADComplete(" + name + ")"); }

    @Override
    public void onADClose(String name) { add("onADClose(" + name + ")"); }

    @Override
    public void onADAwardSuccess(String name) { add("onADAwardSuccess(" + name + ")"); }

    @Override
    public void onADAwardFailed(String name, String msg) { add("onADAwardFailed(" + name + ", " + msg + ")"); }

    @Override
    public void onADSkip(String name) { add("onADSkip(" + name + ")"); }

    @Override
    public void onADFetchFailed(String name, String msg) { add("onADFetchFailed(" + name + ", " + msg + ")"); }

    @Override
    public void onVideoADLoaded(String name) { add("onVideoADLoaded(" + name + ")"); }
}
