package com.brimelix.pzz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
