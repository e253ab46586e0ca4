package com.brimelix.pzz.util;

import android.content.Context;

/**
 * Checks for a newer version of the app.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
    }
}
