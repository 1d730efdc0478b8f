/*
 * 【替身】MRN 引擎（美团的 React Native 容器）里的页面实例；代码里只剩它的混淆名 h。
 * 一个实例对应一个 ReactApplicationContext，发往页面 JS 的事件经它所在的上下文送出。
 */
package com.meituan.android.mrn.engine;

import com.facebook.react.bridge.ReactApplicationContext;

public class h {

    private final ReactApplicationContext context;

    public h(ReactApplicationContext context) {
        this.context = context;
    }

    public ReactApplicationContext getContext() {
        return context;
    }
}
