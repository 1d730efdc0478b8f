/*
 * Wraps Android's CountDownTimer to count a duration down at a 1 ms, 1 s or 1 min step and report
 * each step to a TickListener, optionally as text formatted from the remaining milliseconds. The
 * Builder collects settings and its build() starts the countdown at once through scheduleTick,
 * which setDuration also calls to restart from a new length. Between steps, enable() opens a
 * suppression window in which ticks are swallowed: with throttling on, the window closes by itself
 * after a mode-dependent count, and disable() closes it at once. stop() cancels the timer and
 * drops the listener, after which nothing is reported.
 */
package com.sankuai.erp.waiter.ng.tech.task;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.util.ZeroNumberStripper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 定时器
 *
 */
public class CountDownTicker {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Mode values pick both the tick step in scheduleTick and the suppression limit in onTick; any
     * value other than MODE_MILLISECOND or MODE_SECOND behaves like MODE_MINUTE.
     */
    public static final int MODE_MILLISECOND = 1;

    public static final int MODE_SECOND = 2;

    public static final int MODE_MINUTE = 3;

    /**
     * Per-mode suppression limits: onTick closes the window on the tick whose prior count reaches
     * the limit, so limit plus one ticks are swallowed, e.g. 2 ticks in minute mode and 7 in
     * second mode.
     */
    private static final int MINUTE_THRESHOLD = 1;

    private static final int SECOND_THRESHOLD = 6;

    private static final int MILLISECOND_THRESHOLD = 6000;

    /**
     * Total countdown length in milliseconds; a value below the mode's step finishes at once
     * without starting a timer.
     */
    private long durationMillis;

    private int mode;

    /**
     * When false, an open suppression window never closes by itself and lasts until disable().
     */
    private boolean throttleEnabled;

    private boolean alternateFormat;

    /**
     * Null when the pattern is null or empty, in which case ticks carry null text.
     */
    private SimpleDateFormat dateFormat;

    private CountDownTimer countDownTimer;

    private TickListener listener;

    /**
     * Counts ticks swallowed in the current suppression window; reset by enable, disable and every
     * delivered tick.
     */
    private AtomicInteger tickCount;

    /**
     * True while a suppression window is open, i.e. while onTick swallows ticks instead of
     * reporting them.
     */
    private AtomicBoolean running;

    public CountDownTicker(long durationMillis, int mode
            , boolean throttleEnabled
            , boolean alternateFormat
            , String timeFormatString
            , TickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Long(durationMillis), new Integer(mode), new Byte(throttleEnabled ? (byte) 1 : (byte) 0), new Byte(alternateFormat ? (byte) 1 : (byte) 0), timeFormatString, listener}, this, patchRedirect, false, "97bf2337c719f4481460050a595daf6c", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, TickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(durationMillis), new Integer(mode), new Byte(throttleEnabled ? (byte) 1 : (byte) 0), new Byte(alternateFormat ? (byte) 1 : (byte) 0), timeFormatString, listener}, this, patchRedirect, false, "97bf2337c719f4481460050a595daf6c", new Class[]{Long.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, TickListener.class}, Void.TYPE);
            return;
        }
        this.tickCount = new AtomicInteger(0);
        this.durationMillis = durationMillis;
        this.mode = mode;
        this.throttleEnabled = throttleEnabled;
        this.alternateFormat = alternateFormat;
        this.listener = listener;
        this.running = new AtomicBoolean(false);
        // GMT+0 makes the remaining milliseconds format as an elapsed duration rather than a
        // wall-clock time in the device zone: with the Builder's default pattern, 125000 ms
        // formats as 02分05秒. SimpleDateFormat copies the non-ASCII characters literally.
        if (!TextUtils.isEmpty(timeFormatString)) {
            this.dateFormat = new SimpleDateFormat(timeFormatString, Locale.getDefault());
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        }
    }

    private void scheduleTick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b6b027ebc6a58d52133d5faaeb62aed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b6b027ebc6a58d52133d5faaeb62aed", new Class[0], Void.TYPE);
            return;
        }
        // Cancelling first ensures an earlier countdown stops firing before a new one starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        int interval;
        if (mode == MODE_MILLISECOND) {
            interval = 1;
        } else if (mode == MODE_SECOND) {
            interval = 1000;
        } else {
            interval = 60000;
        }
        // Too short for one step: the listener is told the countdown finished immediately,
        // synchronously inside this call, e.g. 30000 ms in minute mode, or the Builder's default
        // duration of 0 in any mode.
        if (durationMillis < interval) {
            if (listener != null) {
                listener.onFinished();
            }
            return;
        }
        startTimer(interval);
    }

    private void startTimer(int interval) {
        if (PatchProxy.isSupport(new Object[]{new Integer(interval)}, this, patchRedirect, false, "20ff7719dee2b09a795510502ed858d9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interval)}, this, patchRedirect, false, "20ff7719dee2b09a795510502ed858d9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        countDownTimer = new CountDownTimer(durationMillis, interval) {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
                if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "ef8ab4ff6c2c333c0ec28881c6a714be", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "ef8ab4ff6c2c333c0ec28881c6a714be", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // 在节流的过程中
                if (running.get()) {
                    if (throttleEnabled) {
                        int count = tickCount.getAndIncrement();
                        int maxCount = mode == MODE_MILLISECOND ? MILLISECOND_THRESHOLD : mode == MODE_SECOND ? SECOND_THRESHOLD : MINUTE_THRESHOLD;
                        if (count >= maxCount) {
                            running.compareAndSet(true, false);
                        }
                    }

                    return;
                }
                // 重置节流计数
                tickCount.set(0);

                if (dateFormat == null) {
                    if (listener != null) {
                        listener.onTick(millisUntilFinished, null);
                    }
                } else {
                    Date date = new Date(millisUntilFinished);
                    String time = dateFormat.format(date);
                    // Alternate mode post-processes the formatted text with ZeroNumberStripper
                    // before delivery; without a formatter the tick carries null text whatever
                    // this flag says.
                    if (alternateFormat) {
                        if (listener != null) {
                            listener.onTick(millisUntilFinished, ZeroNumberStripper.stripZeroNumbers(time));
                        }
                    } else {
                        if (listener != null) {
                            listener.onTick(millisUntilFinished, time);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "94642388ff2cf5f5b493d36b66a532fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "94642388ff2cf5f5b493d36b66a532fa", new Class[0], Void.TYPE);
                    return;
                }
                // Fires once the timer's duration elapses; the suppression window does not apply
                // to it.
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Opens a suppression window starting from count zero; calling it again mid-window restarts
     * the count and so lengthens the window.
     */
    public void enable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e166bcad099d7d957e6d13510675d12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e166bcad099d7d957e6d13510675d12", new Class[0], Void.TYPE);
            return;
        }
        running.set(true);
        tickCount.set(0);
    }

    /**
     * Closes any suppression window so the next tick is delivered.
     */
    public void disable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ff9d220d2dac2cec153f2b7ad4e388d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ff9d220d2dac2cec153f2b7ad4e388d1", new Class[0], Void.TYPE);
            return;
        }
        running.set(false);
        tickCount.set(0);
    }

    /**
     * After this the ticker is inert: setDuration may start a new timer, but with the listener
     * gone no tick or finish is reported.
     */
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "579747066f631ed796ecdc745226daf2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "579747066f631ed796ecdc745226daf2", new Class[0], Void.TYPE);
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Restarts rather than extends: the running timer is cancelled and a countdown of the full new
     * length begins with a fresh step schedule; suppression state is kept.
     */
    public void setDuration(long durationMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(durationMillis)}, this, patchRedirect, false, "f87f3d89f84eae4c010bd3473b6f7796", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(durationMillis)}, this, patchRedirect, false, "f87f3d89f84eae4c010bd3473b6f7796", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.durationMillis = durationMillis;
        scheduleTick();
    }

    /**
     * Ticks come from the timer, and onFinished from either the timer's finish or directly from
     * scheduleTick when the duration is too short; formattedTime is null when no pattern was
     * given.
     */
    public interface TickListener {

        void onTick(long millisUntilFinished, String formattedTime);

        void onFinished();
    }

    public static class Builder {

        public static ChangeQuickRedirect patchRedirect;

        private long durationMillis;

        private int mode;

        private boolean throttle;

        private boolean alternateFormat;

        private String pattern;

        private TickListener listener;

        /**
         * Defaults: second mode, throttling and alternate format on, minute-second pattern,
         * duration 0 and no listener; a duration must be set or build() finishes immediately.
         */
        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82efc4ff7987f4d9de96b1dda05053f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82efc4ff7987f4d9de96b1dda05053f1", new Class[0], Void.TYPE);
                return;
            }
            this.mode = MODE_SECOND;
            this.throttle = true;
            this.alternateFormat = true;
            this.pattern = "mm分ss秒";
        }

        public Builder setDuration(long duration) {
            if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, patchRedirect, false, "0b87aed7c2e84e57a2c13422ebfde39b", 4611686018427387904L, new Class[]{Long.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, patchRedirect, false, "0b87aed7c2e84e57a2c13422ebfde39b", new Class[]{Long.TYPE}, Builder.class);
            }
            this.durationMillis = duration;
            return this;
        }

        public Builder setThrottle(boolean throttle) {
            this.throttle = throttle;
            return this;
        }

        public Builder setAlternateFormat(boolean alternateFormat) {
            this.alternateFormat = alternateFormat;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Null or an empty string leaves the ticker without a formatter, so ticks carry null text.
         */
        public Builder setPattern(String pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setListener(TickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The returned ticker is already counting; with a too-short duration onFinished has fired
         * before build returns.
         */
        public CountDownTicker build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00505cb90c367ae716e7e3da425dcab8", 4611686018427387904L, new Class[0], CountDownTicker.class)) {
                return (CountDownTicker) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00505cb90c367ae716e7e3da425dcab8", new Class[0], CountDownTicker.class);
            }
            CountDownTicker ticker = new CountDownTicker(durationMillis, mode, throttle, alternateFormat
                    , pattern, listener);
            ticker.scheduleTick();
            return ticker;
        }
    }
}
