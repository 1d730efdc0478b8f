/*
 * Every public method ends in show(CharSequence), which hands the text to the shared common
 * ToastUtils. The resource overloads first resolve the string through ResourceUtils. The success,
 * error and failure variants add no styling of their own, so they differ only in name.
 */
package com.sankuai.ng.common.widget.mobile.utils;

import android.support.annotation.StringRes;

import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 移动端提示：文字或字符串资源以短 Toast 弹出（任意线程可调用）；成功/失败/错误提示同样以文字弹出
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence message) {
        // Fully qualified so the call reaches the shared utility with the same simple name instead
        // of recursing into this class.
        com.sankuai.ng.commonutils.ToastUtils.show(message);
    }

    public static void show(@StringRes int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showSuccess(CharSequence message) {
        show(message);
    }

    public static void showSuccess(@StringRes int resId) {
        show(resId);
    }

    public static void showError(CharSequence message) {
        show(message);
    }

    public static void showError(@StringRes int resId) {
        show(resId);
    }

    public static void showFailure(CharSequence message) {
        show(message);
    }

    public static void showFailure(@StringRes int resId) {
        show(resId);
    }
}
