/*
 * 替身（stand-in）：旧版登录中心 SDK 的页面接口：所在的 Activity，显示/隐藏加载中
 */
package com.meituan.epassport.libcore.ui;

import android.support.v4.app.FragmentActivity;

public interface BaseFragmentView {

    FragmentActivity getFragmentActivity();

    void showLoading();

    void hideLoading();
}
