/*
 * 【替身】MRN 引擎里按 ReactApplicationContext 取页面实例的工具（混淆名 r）：每个上下文一个实例，
 * 上下文为空时没有实例。
 */
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.mrn.engine.h;

import java.util.Map;
import java.util.WeakHashMap;

public final class r {

    private static final Map<ReactApplicationContext, h> INSTANCES = new WeakHashMap<>();

    private r() {
    }

    public static synchronized h a(ReactApplicationContext context) {
        if (context == null) {
            return null;
        }
        h instance = INSTANCES.get(context);
        if (instance == null) {
            instance = new h(context);
            INSTANCES.put(context, instance);
        }
        return instance;
    }
}
