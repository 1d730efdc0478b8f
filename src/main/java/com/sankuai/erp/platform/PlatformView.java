package com.sankuai.erp.platform;

/**
 * 平台 MVP 的 View：Presenter 通过它弹出与关闭加载框
 */
public interface PlatformView {

    void showLoading();

    void dismissLoading();
}
