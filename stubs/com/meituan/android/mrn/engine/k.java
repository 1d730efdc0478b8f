/*
 * 【替身】MRN 引擎里向页面 JS 发事件的工具（混淆名 k）：a(实例, 事件名, 参数) 把事件交给该实例的 JS 侧。
 */
package com.meituan.android.mrn.engine;

import com.facebook.react.bridge.WritableMap;

public final class k {

    private k() {
    }

    public static void a(h instance, String eventName, WritableMap params) {
        instance.getContext().emitDeviceEvent(eventName, params);
    }
}
