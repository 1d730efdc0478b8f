/*
 * 操作失败提示：错误本身没有可给店员看的文字时（非 ApiException，或 ApiException 无错误信息），提示调用方给的默认文字；
 * 带文字的 ApiException 留给后续的结果提示展示，已处理过的错误不再提示。
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.text.TextUtils;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.ToastUtils;

public final class ErrorTipUtils {

    private ErrorTipUtils() {
    }

    public static void showError(Throwable throwable, String defaultMsg) {
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            // An ApiException that is already handled, or that carries its own message, shows
            // nothing here. Otherwise it is marked handled before the toast, so a second call with
            // the same exception stays silent.
            if (e.isHandle() || !TextUtils.isEmpty(e.getErrorMsg())) {
                return;
            }
            e.setHandle(true);
        }
        // Any other Throwable, null included, always gets the default toast. These are never
        // marked, so repeated calls toast again.
        ToastUtils.showToast(defaultMsg);
    }
}
