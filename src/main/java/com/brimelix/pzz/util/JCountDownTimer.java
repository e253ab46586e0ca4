package com.brimelix.pzz.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown that can pause and go on from where it was: onTick every interval with the time
 * left, onFinish at the end.
 */
public abstract class JCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= countDownInterval;
            if (left <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, countDownInterval);
            }
        }
    };

    public JCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        handler.removeCallbacks(tick);
        left = millisInFuture;
        running = true;
        onTick(left);
        handler.postDelayed(tick, countDownInterval);
    }

    /**
     * Stops the ticks; isRunning stays true, so that reStart goes on from the time left.
     */
    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void reStart() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, countDownInterval);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
