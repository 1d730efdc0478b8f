/*
 * Turns key events from DEFAULT-type devices into scan strings. Character keys are queued and
 * followed by submitDelayed, while Enter triggers submitImmediately or submitDelayedWithEnter, all
 * inherited from AbstractScanHandler. consumeBuffer rebuilds the text by pairing queued key-downs
 * with key-ups. onScanResult then delivers the text to every registered ScanningCallback whose
 * ScanningProperty accepts its length.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.ScanningProperty;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.ScanningCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.log.HIDLog;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 未适配设备监听处理器，监听按键输入事件
 */
public class UnadaptedKeyEventHandler extends AbstractScanHandler {
    private static final String TAG = "UnadaptedDeviceKeyEventHandler";
    private Map<ScanningCallback, ScanningProperty> scanningCallbacks = new ConcurrentHashMap<>();
    /**
     * Off by default; while false, every event is rejected with a warning.
     */
    private boolean enabled;
    // 任务队列，用于聚合多次连续输入
    private LinkedList<UnifiedKeyEvent> keyDownEvents = new LinkedList<>();
    private LinkedList<UnifiedKeyEvent> keyUpEvents = new LinkedList<>();
    //  最大事件缓存上限
    private static volatile int maxEventCacheSize = 500;

    /**
     * 设置最大事件缓存上限
     *
     * @param maxEventCacheSize 事件缓存最大上限(单位：个)
     */
    public static void setMaxEventCacheSize(int maxEventCacheSize) {
        HIDLog.i(TAG, "setMaxEventCacheSize --> " + maxEventCacheSize);
        UnadaptedKeyEventHandler.maxEventCacheSize = maxEventCacheSize;
    }

    UnadaptedKeyEventHandler() {
        super(TAG);
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected boolean handleKeyEvent(UnifiedKeyEvent event) {
        if (!enabled) {
            HIDLog.w(TAG, "handleKeyBoardKeyEvent -> invalid");
            return false;
        }

        // Returns false in every case, so this handler never marks the event consumed; only
        // DEFAULT-type devices are buffered.
        if (event.getHIDevice().getType() == HIDeviceType.DEFAULT) {
            dispatchKeyEvent(event);
        }
        return false;
    }

    /**
     * 确定按键是否为enter键抬起
     *
     * @param event 键盘事件
     * @return 是否为enter键抬起
     */
    protected boolean isEnterKey(UnifiedKeyEvent event) {
        // 66为回车键码，动作1为抬起
        return event != null && event.getKeyCode() == 66
                && event.getAction() == 1;
    }

    /**
     * 分发按键事件
     *
     * @param event 键盘事件
     */
    private void dispatchKeyEvent(UnifiedKeyEvent event) {
        // Enter key-up submits at once and any other Enter action submits with the Enter flag;
        // neither is queued. Other keys are queued only when they carry a character, so keys with
        // keyChar 0 are ignored entirely.
        if (isEnterKey(event)) {
            activateDevice(event.getHIDevice());
            submitImmediately();
        } else if (event.getKeyCode() == 66) {
            activateDevice(event.getHIDevice());
            submitDelayedWithEnter();
        } else if (event.getKeyChar() != 0) {
            activateDevice(event.getHIDevice());
            queueKeyEvent(event);
            submitDelayed();
        }
    }

    /**
     * 加入事件队列
     *
     * @param event 键盘事件
     */
    protected void queueKeyEvent(UnifiedKeyEvent event) {
        // The lists are changed from tasks on handlerExecutor rather than from the caller thread.
        handlerExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // Once either list holds maxEventCacheSize events, both are emptied and this event
                // is dropped, abandoning the input gathered so far.
                if (keyDownEvents.size() >= maxEventCacheSize || keyUpEvents.size() >= maxEventCacheSize) {
                    keyDownEvents.clear();
                    keyUpEvents.clear();
                    HIDLog.e(TAG, "未适配设备不支持超过" + maxEventCacheSize + "长度的码");
                    return;
                }
                currentDevice = event.getHIDevice();
                if (event.getKeyChar() != 0) {
                    // 动作0为按下，1为抬起
                    if (event.getAction() == 0) {
                        keyDownEvents.add(event);
                    } else if (event.getAction() == 1) {
                        keyUpEvents.add(event);
                    }
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    protected String consumeBuffer() {
        StringBuilder bufferedInput = new StringBuilder();
        for (UnifiedKeyEvent event : keyDownEvents) {
            // Pairs each key-down in order with the next key-up, which must have the same key
            // code. Downs A,B with ups A,B yield 'AB', while ups B,A or a missing key-up return
            // null and discard both lists.
            if (!keyUpEvents.isEmpty() && keyUpEvents.removeFirst().getKeyCode() == event.getKeyCode()) {
                bufferedInput.append(event.getKeyChar());
            } else {
                // A mismatch with only one key-down is treated as a stray key press and is not
                // logged.
                if (keyDownEvents.size() > 1) {
                    HIDLog.w(TAG, "未适配设备出现非扫码连续输入");
                }
                keyDownEvents.clear();
                keyUpEvents.clear();
                return null;
            }
        }
        // Both lists are emptied after every consume, so each scan starts from an empty buffer.
        keyDownEvents.clear();
        keyUpEvents.clear();
        return bufferedInput.toString();
    }

    @Override
    void onDeviceActive(HIDevice device) {
    }

    @Override
    void onScanResult(String scanResult, ExtendInfo extendInfo) {
        // 遍历注册过的所有回调
        for (Map.Entry<ScanningCallback, ScanningProperty> entry : scanningCallbacks.entrySet()) {
            ScanningCallback callback = entry.getKey();
            ScanningProperty property = entry.getValue();
            // A null entry ends delivery for all remaining callbacks, not just this one.
            if (callback == null || property == null) { // 回调或属性为空时直接跳出
                break;
            }
            HIDevice source = extendInfo.hidevice;
            // 结果长度符合设置要求时才进行回调
            if (property.confineTo(scanResult.length())) {
                HIDLog.i(TAG, String.format("Unadapted device scanning callback -> \nsource puid = %s, " +
                                "\nsource type = %s, " +
                                "\nresult = %s, " +
                                "\nwithEnter = %s, " +
                                "\nduration = %s",
                        extendInfo.hidevice.getPuid(),
                        extendInfo.hidevice.getType(),
                        scanResult,
                        extendInfo.withEnter,
                        extendInfo.duration));
                callback.onScanResult(scanResult, extendInfo, source);
            } else {
                if (scanResult.length() > 1) {
                    HIDLog.m(TAG, String.format("UnadaptedDeviceFastInputCallback has not receiver: text = %s, source puid = %s, withEnter = %s",
                            scanResult, source == null ? "null" : source.getPuid(), extendInfo.withEnter));
                }
            }
        }
    }

    /**
     * Each callback maps to one property; registering it again replaces the property.
     */
    void registerCallback(ScanningCallback callback, ScanningProperty property) {
        scanningCallbacks.put(callback, property);
    }

    void unregisterCallback(ScanningCallback callback) {
        scanningCallbacks.remove(callback);
    }
}
