/*
 * Runs a countdown on the main thread that recomputes the remaining time from elapsedRealtime on
 * every tick, so late posts do not add drift. start arms the timer and cancel stops it, and either
 * may be called again later.
 */
package com.zalnevel.shoppingguide.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时：每隔countDownInterval毫秒在主线程回调onTick(剩余毫秒)，到时回调onFinish。
 * 剩余时间不大于0时，start()立即回调onFinish。
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Absolute end time on the elapsedRealtime clock, which is unaffected by wall-clock changes.
     */
    private long stopTimeInFuture;
    private boolean cancelled = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else {
                onTick(millisLeft);
                // Waiting the smaller of the remaining time and the interval makes the last tick
                // land on the end time: 2500 ms at 1000 ms ticks at 2500, about 1500 and about
                // 500, then finishes.
                handler.postDelayed(this, Math.min(millisLeft, countDownInterval));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimer start() {
        cancelled = false;
        // Dropping any pending tick keeps a restarted timer from running two tick chains at once.
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick runs synchronously on the calling thread.
        tick.run();
        return this;
    }

    public final void cancel() {
        // The flag stops a tick that was posted after this call, as happens when cancel runs
        // inside onTick.
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
