package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.support.annotation.StringRes;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

/**
 * Presenters may call these methods on a reflected stub instead of a real screen, so none should
 * be relied on for results.
 */
public interface BaseView extends MvpView {
    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 显示加载动画
     *
     * @param showingText 显示的文字
     */
    void showLoading(String showingText);

    /**
     * 隐藏加载动画
     */
    void dismissLoading();

    /**
     * 吐司
     *
     * @param message
     */
    void shortToast(String message);

    /**
     * 吐司
     *
     * @param messageResId
     */
    void shortToast(@StringRes int messageResId, Object... args);
}
