package com.brimelix.pzz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.PzzServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once for all tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    @BeforeClass
    public static void startServer() throws Exception {
        PzzServer.start();
    }

    /** Runs the main thread's tasks until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Network callbacks are posted to the main looper, so it has to be idled for them to
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test once ten seconds pass without done becoming true.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** MainActivity once its home tab is filled from the stand-in. */
    public static MainActivity home() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sg_zp grid gets its adapter only after the home data has arrived, which marks the
        // tab as filled.
        waitFor(() -> ((GridView) activity.findViewById(R.id.sg_zp)).getAdapter() != null);
        return activity;
    }

    /** Whether a screen's loading dialog shows. */
    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing leaves out dialogs that were already dismissed, such as after disMiss.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static void logIn(String userId) {
        // Writes the same "pzz" store and USER_ID key that RequestApi reads for its header. commit
        // writes at once, so the next request sees the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("pzz", Context.MODE_PRIVATE).edit().putString("USER_ID", userId).commit();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
