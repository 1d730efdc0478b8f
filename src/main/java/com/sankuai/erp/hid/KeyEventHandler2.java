/*
 * Assembles scan strings from key-up events of reader and scanner devices and passes them to a
 * DeviceInputCallback (the DeviceInputDispatcher). handleKeyEvent filters by enablement and device type, and handleScanKey appends
 * each character to a shared StringBuffer. It then either submits at once on Enter or schedules a
 * submit after delayMs of silence. Each submit snapshots the buffer into a ScanCheckTask on
 * scanExecutor, where performScanCheck trims the submitted text from the buffer, ends the scan and
 * invokes the callback.
 */
package com.sankuai.erp.hid;

import android.view.KeyEvent;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.DeviceInputCallback;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.ExecutorFactory;
import com.sankuai.erp.hid.util.SafeRunnable;
import com.sankuai.erp.hid.util.TimeUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按键事件过滤
 */
class KeyEventHandler2 implements KeyEventHandler {

    private static final String TAG = "KeyEventHandler";

    // 空字符
    private static final char NULL_CHAR = 0;

    // 默认延迟时间
    private static final long DEFAULT_DELAY_MS = 150;
    // 延迟时间
    private long delayMs = DEFAULT_DELAY_MS;
    // 键盘事件是否开启
    private boolean enabled;
    // 是否处于一次扫描中
    private AtomicBoolean scanning;
    // 缓存获取到的字符
    private StringBuffer buffer;
    // 耗时统计
    private long lastActionNanos;
    // 当前设备
    private HIDevice currentDevice;
    // 扫描任务线程池
    private ExecutorService scanExecutor;
    // 延迟扫描线程池
    private ScheduledExecutorService delayExecutor;
    // 提交延迟任务结果
    private ScheduledFuture pendingSubmit;

    // 返回结果回调
    private DeviceInputCallback callback;

    KeyEventHandler2(DeviceInputDispatcher callback) {
        scanning = new AtomicBoolean();
        buffer = new StringBuffer();
        scanExecutor = ExecutorFactory.createExecutor("Scanning");
        delayExecutor = ExecutorFactory.createScheduledExecutor("ScanningDelay");
        this.callback = callback;
    }

    @Override
    public void setScanningDelayTime(long scanningDelayTime) {
        this.delayMs = scanningDelayTime;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    /**
     * 判断事件是否由本模块处理
     */
    @Override
    public boolean handleKeyEvent(UnifiedKeyEvent event) {
        // Events missing a device or device type, and all events while disabled, are left
        // unclaimed by returning false.
        if (event == null || event.getHIDevice() == null || event.getHIDevice().getType() == null) {
            HIDLog.e(TAG, "handleKeyEvent param event is error");
            return false;
        }
        if (!enabled) {
            HIDLog.w(TAG, "handleKeyBoardKeyEvent -> " + "invalid");
            return false;
        }
        switch (event.getHIDevice().getType()) {
            case IC_READER:
            case ID_READER:
            case MAGSTRIPE_READER:
            case SCAN_WHITE_BOX:
            case SCAN_GUN:
                return handleScanKey(event);
            default:
                return false;
        }
    }

    /**
     * 处理扫码枪事件
     */
    private boolean handleScanKey(UnifiedKeyEvent ev) {
        if (callback == null) {
            HIDLog.w(TAG, "handleKeyBoardKeyEvent -> " + "scan callback is null");
            return false;
        }
        // Only key-up events are used; every key-up from a claimed device is consumed even when it
        // carries no character, while key-downs return false.
        if (ev.getAction() == KeyEvent.ACTION_UP) {
            // 非回车且为空字符的事件直接消费，不做处理
            if (ev.getKeyCode() == KeyEvent.KEYCODE_ENTER || ev.getKeyChar() != NULL_CHAR) {
                onScanStart(ev.getHIDevice());
                // On Enter, the key's own character is appended as well unless it is NULL_CHAR.
                appendChar(ev.getKeyChar());
                if (ev.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    submitImmediately();
                } else {
                    scheduleSubmit();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 回调
     */
    private void performScanCheck(HIDevice device, String editable, ExtendInfo info) {
        // Only the submitted text's length is removed from the front, so characters appended after
        // the snapshot survive: snapshot "123" with the buffer now "1234" leaves "4". A null text,
        // or a buffer shorter than the text, clears it all.
        if (editable != null && editable.length() <= buffer.length()) {
            buffer.delete(0, editable.length());
        } else {
            buffer.delete(0, buffer.length());
        }
        // Resetting the flag lets the next character start a new scan, recording a fresh start
        // time and calling onDeviceActive again.
        scanning.set(false);
        HIDLog.m(TAG, String.format(
                "performScanCheck -> "
                        + "source puid = %s,"
                        + " source type = %s,"
                        + " result = %s,"
                        + " withEnter = %s,"
                        + " duration = %s",
                device.getPuid(),
                device.getType(),
                editable,
                info.withEnter,
                info.duration
        ));
        if (callback != null) {
            if (editable == null) {
                callback.onScanFinish("", device, info);
                return;
            }
            callback.onScanFinish(editable, device, info);
        }
    }

    private void onScanStart(HIDevice device) {
        // 仅在一次扫描开始时记录时间并通知设备激活
        if (scanning.compareAndSet(false, true)) {
            // Only the first character of a scan records the start time and reports activation;
            // currentDevice is updated on every character.
            if (callback != null) {
                lastActionNanos = System.nanoTime();
                callback.onDeviceFound(device);
            }
        }
        currentDevice = device;
    }

    /**
     * 存储获取到的键盘事件
     */
    private void appendChar(char ch) {
        if (ch != NULL_CHAR) {
            buffer.append(ch);
        }
    }

    /**
     * 立即提交数据，回车
     */
    private void submitImmediately() {
        if (pendingSubmit != null) {
            pendingSubmit.cancel(false);
        }
        // The pending delayed submit is cancelled so the same text is not delivered twice; the
        // buffer is read now, on the calling thread.
        scanExecutor.execute(new ScanCheckTask(currentDevice, buffer.toString(), true));
    }

    private void scheduleSubmit() {
        if (pendingSubmit != null) {
            pendingSubmit.cancel(false);
        }
        pendingSubmit = delayExecutor.schedule(new SafeRunnable() {
            @Override
            public void doRun() {
                // The buffer is read when the delay fires, not when the submit is scheduled, so it
                // includes every character typed before the gap.
                scanExecutor.execute(new ScanCheckTask(currentDevice, buffer.toString(), false));
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * 关于输入后的反馈
     */
    protected class ScanCheckTask extends SafeRunnable {

        private HIDevice device;

        private String scannedText;

        private ExtendInfo info;

        ScanCheckTask(HIDevice device, String scannedText, boolean withEnterKeyAtEnd) {
            this.device = device;
            this.scannedText = scannedText;
            info = new ExtendInfo();
            info.hidevice = device;
            info.withEnter = withEnterKeyAtEnd;
            // Duration is measured when the task is built, from the first character of the scan to
            // the submit.
            info.duration = TimeUtils.nanosToMillis(System.nanoTime() - lastActionNanos);
        }

        @Override
        public void doRun() {
            performScanCheck(device, scannedText, info);
        }
    }

}
