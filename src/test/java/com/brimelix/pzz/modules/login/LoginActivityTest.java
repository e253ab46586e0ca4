package com.brimelix.pzz.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.brimelix.pzz.R;
import com.brimelix.pzz.RunningApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivityTest extends RunningApp {
    /**
     * Built and set up per test, because JUnit creates a new instance for each test method.
     */
    private final ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
    private final LoginActivity activity = controller.get();

    private void type(String phone, String code) {
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_idenfy)).setText(code);
    }

    /** Sends the code for phone and answers the code that the stand-in printed for the SMS. */
    private String sendCode(String phone) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            type(phone, "");
            activity.findViewById(R.id.rel_send).performClick();
            // rel_send becomes disabled once the send has succeeded and the countdown has started.
            // The test relies on this to know the SMS line has been printed.
            waitFor(() -> !activity.findViewById(R.id.rel_send).isEnabled());
        } finally {
            System.setOut(console);
        }
        // Looks for a line of the form "SMS to <phone>: 验证码" followed by six digits; the digits
        // are the code.
        Matcher code = Pattern.compile("SMS to " + phone + ": 验证码 (\\d{6})").matcher(printed.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /** Lets the countdown's clock go on, a second at a time. */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            // idleFor moves the looper's clock forward and fires any of the countdown's delayed
            // ticks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void logsInWithTheSmsCode() throws InterruptedException {
        String code = sendCode("13812345678");
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // The label shows 60s right after sending, before any tick.
        assertEquals("60s", text(activity, R.id.tv_send));

        type("13812345678", code);
        activity.findViewById(R.id.tv_login).performClick();
        // A successful login finishes the activity, so isFinishing signals that the server has
        // answered.
        waitFor(activity::isFinishing);
        SharedPreferences preferences = activity.getSharedPreferences("pzz", Context.MODE_PRIVATE);
        String userId = preferences.getString("USER_ID", "");
        assertFalse(userId.isEmpty());
        // The stored login model is JSON that holds the same userId.
        assertTrue(preferences.getString("LOGIN_MODEL", "").contains("\"userId\":\"" + userId + "\""));
        assertTrue(activity.isLogin());
    }

    @Test
    public void checksInOrderAndSendsNothingWrong() throws InterruptedException {
        // Each case changes one field, checking an empty phone, an empty code and a malformed
        // phone in that order; 12812345678 fails the phone pattern.
        type("", "123456");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        type("13812345678", "");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("验证号码不能为空", ShadowToast.getTextOfLatestToast());
        type("12812345678", "123456");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The send button applies the same phone check, and no loading dialog appears for any of
        // these rejected inputs.
        activity.findViewById(R.id.rel_send).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed phone with a code that the server never sent is refused.
        type("13912345678", "000000");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isLogin());
    }

    @Test
    public void countdownPausesWhileHidden() throws InterruptedException {
        sendCode("13712345678");
        seconds(5);
        // Five one-second ticks take the label from 60s to 55s.
        assertEquals("55s", text(activity, R.id.tv_send));
        controller.pause().stop();
        seconds(10);
        // While the activity is stopped the countdown is paused, so ten seconds pass without a
        // tick.
        assertEquals("55s", text(activity, R.id.tv_send));
        controller.start().resume();
        seconds(2);
        // After resume the countdown goes on from 55s instead of counting the time it spent
        // hidden.
        assertEquals("53s", text(activity, R.id.tv_send));
        seconds(60);
        // Sixty more seconds go past the end, so the label resets and the button is enabled again.
        assertEquals("发送验证码", text(activity, R.id.tv_send));
        assertTrue(activity.findViewById(R.id.rel_send).isEnabled());
    }
}
