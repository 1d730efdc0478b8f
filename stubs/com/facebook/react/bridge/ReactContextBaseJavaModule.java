/*
 * 【替身】React Native 运行时的原生模块基类：由创建它的 ReactApplicationContext 构造。
 */
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
