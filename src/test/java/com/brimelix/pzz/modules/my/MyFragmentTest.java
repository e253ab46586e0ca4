/*
 * Checks the fourth bottom tab before and after login. Logged out, its login button starts
 * LoginActivity. Once a login model is stored and the activity is paused and resumed, the tab
 * shows the stored phone and hides the login button.
 */
package com.brimelix.pzz.modules.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.util.SharePreferenceUtils;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyFragmentTest extends RunningApp {
    @Test
    public void offersLoginThenShowsThePhone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(3).performClick();
        // Idling the main looper runs whatever the tab click posted, so the tab's views are in
        // place before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // What LoginActivity stores, then the user comes back.
        SharePreferenceUtils.putObject("LOGIN_MODEL", new Gson().fromJson("{userInfo:{userId:'5',phone:'13500000000'}}", LoginModel.class));
        // The stored model and logIn stand for what a real login leaves behind; the phone the tab
        // shows later is the one in this JSON.
        logIn("5");
        // Pausing and resuming plays the return from LoginActivity, which is when the tab reads
        // the login state again.
        controller.pause().resume();
        assertEquals("13500000000", text(activity, R.id.tv_phone));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login).getVisibility());
    }
}
