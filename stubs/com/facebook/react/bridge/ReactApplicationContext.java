/*
 * 【替身】React Native 运行时的应用上下文：包一层 Android Context，交给原生模块。
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context base) {
        super(base);
    }
}
