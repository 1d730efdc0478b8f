/*
 * 替身（stand-in）：旧版登录中心 SDK 的 presenter 基础接口（随页面开始、停止、销毁）
 */
package com.meituan.epassport.libcore.ui;

public interface BasePresenter {

    void onStart(boolean useAnim);

    void onStop();

    void onDestroy();
}
