package com.brimelix.pzz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the program: the backend stand-in, then MainActivity under Robolectric, and prints the
 * texts that the home screen shows. Run it as the README says; the test run leaves it out.
 */
public class Launch extends RunningApp {
    @Test
    public void start() throws InterruptedException {
        print(home().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
