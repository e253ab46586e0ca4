/*
 * Checks the update prompt that MainActivity raises from the server's version answer. With the
 * default installed version, an alert offers a download, and its positive button starts an
 * ACTION_VIEW intent for the APK address. With versionCode raised to 2, no alert appears.
 */
package com.brimelix.pzz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.RunningApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateManagerTest extends RunningApp {
    private static AlertDialog shownUpdate() {
        // Returns the first AlertDialog among the shown dialogs and skips other dialog kinds, or
        // null if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionOffersItsDownload() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownUpdate() != null);
        shownUpdate().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Only the end of the address is checked because the server puts its own host in front of
        // paths that start with a slash.
        assertTrue(download.getDataString().endsWith("/download/pzz-1.1.apk"));
    }

    @Test
    public void sameVersionShowsNothing() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The installed versionCode is raised to 2 before the activity is built, so the check
        // compares against 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // MainActivity sends its update check before the home tab's index call.
        home();
        // Because home() returns only after the index answer, and the update check was sent first,
        // null here means no prompt rather than one not yet shown.
        assertNull(shownUpdate());
    }
}
