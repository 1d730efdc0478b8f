/*
 * 【替身】React Native 运行时的原生模块：JS 按 getName() 找到它，再调它的 @ReactMethod 方法。
 */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
