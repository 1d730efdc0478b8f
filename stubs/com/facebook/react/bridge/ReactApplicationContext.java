/*
 * 【替身】React Native 运行时的应用上下文：包一层 Android Context，交给原生模块；
 * 原生发往 JS 的设备事件（emitDeviceEvent）交给 JS 侧登记的监听者。
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {

    /**
     * JS 侧收设备事件的监听者
     */
    public interface DeviceEventListener {
        void onEvent(String eventName, Object data);
    }

    private final List<DeviceEventListener> listeners = new CopyOnWriteArrayList<>();

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void addDeviceEventListener(DeviceEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls Java listeners synchronously, unlike React Native, which sends the event to
     * JavaScript.
     */
    public void emitDeviceEvent(String eventName, Object data) {
        for (DeviceEventListener listener : listeners) {
            listener.onEvent(eventName, data);
        }
    }
}
