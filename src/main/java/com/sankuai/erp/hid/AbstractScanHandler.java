/*
 * Base for scan handlers. Subclasses buffer characters and call activateDevice and a submit
 * method. This class times the input, debounces delayed submits and delivers each result through
 * onScanResult on a separate callback executor. activateDevice and the submit tasks run on
 * handlerExecutor and share currentDevice, deviceActive and activatedAt; a submit clears
 * deviceActive, so the next activation starts a new timing.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.util.ExecutorFactory;
import com.sankuai.erp.hid.util.SafeRunnable;
import com.sankuai.erp.hid.util.TimeUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 输入处理器逻辑抽象
 */
abstract class AbstractScanHandler {

    // 空字符
    protected static final char NULL_CHAR = 0;
    // 默认延迟时间
    private static final long DEFAULT_DELAY_MS = 150;
    // 延迟时间
    private volatile long scanDelay = DEFAULT_DELAY_MS;
    // 当前设备
    protected HIDevice currentDevice;
    // 设备激活状态
    private boolean deviceActive = false;
    // 上一次Key事件
    protected UnifiedKeyEvent lastKeyEvent = null;
    // 单次输入计时
    private long activatedAt;
    // 回调处理线程池
    private final ExecutorService callbackExecutor;
    // 提交任务处理线程池
    protected final ScheduledExecutorService handlerExecutor;
    // 提交延迟任务结果
    private ScheduledFuture pendingFuture;

    AbstractScanHandler(String prefix) {
        callbackExecutor = ExecutorFactory.createExecutor(prefix + "Callback");
        handlerExecutor = ExecutorFactory.createScheduledExecutor(prefix + "Handler");
    }

    /**
     * 设置输入延迟
     */
    void setScanDelay(long delay) {
        scanDelay = delay;
    }

    /**
     * lastKeyEvent is updated only for events the subclass claims, so ignored events never change
     * the previous key seen by handleKeyEvent.
     */
    boolean tryHandleKeyEvent(UnifiedKeyEvent ev) {
        boolean result = handleKeyEvent(ev);
        if (result) {
            lastKeyEvent = ev;
        }
        return result;
    }

    /**
     * 激活当前设备
     */
    protected void activateDevice(final HIDevice device) {
        // Only the first activation after a submit records the start time and calls
        // onDeviceActive; later calls just update currentDevice, so the result is attributed to
        // the most recent device.
        handlerExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                currentDevice = device;
                if (!deviceActive) {
                    deviceActive = true;
                    // 激活时，设置激活时间
                    activatedAt = System.nanoTime();
                    onDeviceActive(device);
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 立即提交
     */
    protected void submitImmediately() {
        scheduleSubmit(0, true);
    }

    /**
     * 延迟提交
     */
    protected void submitDelayed() {
        scheduleSubmit(scanDelay, false);
    }

    /**
     * 延迟提交，带有回车结尾
     */
    protected void submitDelayedWithEnter() {
        scheduleSubmit(scanDelay, true);
    }

    /**
     * 提交
     */
    protected void scheduleSubmit(long delay, final boolean withEnter) {
        // 取消之前一个延迟的输入结果提交
        if (pendingFuture != null) {
            pendingFuture.cancel(false);
        }
        // Any pending delayed submit is cancelled first, so a stream of keys keeps pushing one
        // submit forward; an immediate submit is not stored in pendingFuture, so a later call
        // cannot cancel it.
        ScheduledFuture cur = handlerExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                deviceActive = false;
                String result = consumeBuffer();
                // A null buffer result skips the callback; an empty string is still delivered.
                if (result == null) {
                    return;
                }
                ExtendInfo info = new ExtendInfo();
                info.hidevice = currentDevice;
                info.withEnter = withEnter;
                // Duration runs from activation until this task runs, so for a delayed submit it
                // includes the scanDelay wait: keys spread over 40 ms plus the default 150 ms gap
                // give about 190 ms.
                info.duration = TimeUtils.nanosToMillis(System.nanoTime() - activatedAt);
                callbackExecutor.execute(new CallbackTask(result, info));
            }
        }, delay, TimeUnit.MILLISECONDS);
        if (delay != 0) {
            pendingFuture = cur;
        }
    }

    abstract String consumeBuffer();

    abstract void onDeviceActive(HIDevice device);

    abstract void onScanResult(String result, ExtendInfo info);

    /**
     * 具体的事件处理
     */
    protected abstract boolean handleKeyEvent(UnifiedKeyEvent ev);

    private class CallbackTask extends SafeRunnable {

        private String result;

        private ExtendInfo info;

        CallbackTask(String result, ExtendInfo info) {
            this.result = result;
            this.info = info;
        }

        @Override
        public void doRun() {
            onScanResult(result, info);
        }
    }

}
