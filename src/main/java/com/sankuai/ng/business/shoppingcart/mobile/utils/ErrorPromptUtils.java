/*
 * Turns an error into a prompt for the user, shown either as a dialog or as a toast, after logging
 * it. Both entry points share resolveErrorMessage, which takes the text from the exception or from
 * the caller's default. Neither shows anything when the resolved text is null or empty.
 * buildSetMealStopSaleMessage separately builds the stop-sale message for a set meal's packing
 * box.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.text.TextUtils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ErrorPromptUtils {


    /**
     * 以弹窗形式错误提示
     */
    public static void showErrorDialog(Throwable t, String defaultErrorMsg) {
        Logger2.d("弹窗提示错误：", t);
        String finalErrorMsg = resolveErrorMessage(t, defaultErrorMsg);
        if (!TextUtils.isEmpty(finalErrorMsg)) {
            DialogUtils.showMessage(finalErrorMsg, null);
        }
    }

    /**
     * 以Toast形式错误提示
     */
    public static void showErrorToast(Throwable t, String defaultErrorMsg) {
        Logger2.d("Toast提示错误：", t);
        String finalErrorMsg = resolveErrorMessage(t, defaultErrorMsg);
        if (!TextUtils.isEmpty(finalErrorMsg)) {
            ToastUtils.show(finalErrorMsg);
        }
    }

    /**
     * An unhandled ApiException always shows its own message. A handled one shows it only for
     * codes 1021 and 1003, and otherwise resolves to null, so nothing is prompted. Any other
     * throwable uses its message when non-empty, else the default; t must be non-null on that
     * path.
     */
    private static String resolveErrorMessage(Throwable t, String defaultErrorMsg) {
        String finalErrorMsg = defaultErrorMsg;
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            if (!exception.isHandle()) {
                finalErrorMsg = exception.getErrorMsg();
            } else if (exception.getErrorCode() == 1021
                    || exception.getErrorCode() == 1003) {
                finalErrorMsg = exception.getErrorMsg();
            } else {
                // 已处理的其他错误不再提示
                finalErrorMsg = null;
            }
        } else {
            String msg = t.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                finalErrorMsg = msg;
            }
        }
        return finalErrorMsg;
    }

    /**
     * A null selection gives an empty string. Extra-goods names are deduplicated through a
     * HashSet, so their order is unspecified; e.g. extras A, A, B give "A、B" followed by the
     * stop-sale suffix. If the set itself is not visible, the fixed message replaces any extras
     * text.
     */
    public static String buildSetMealStopSaleMessage(GoodsSelection set) {
        StringBuilder builder = new StringBuilder();
        if (set == null) {
            return builder.toString();
        }

        List<IGoods> extraGoodsList = set.getExtraGoods();
        //通过加料项停售的
        if (!CollectionUtils2.isEmpty(extraGoodsList)) {
            Set<String> nameSet = new HashSet<>();
            for (IGoods goods : extraGoodsList) {
                nameSet.add(goods.getName());
            }

            for (String name : nameSet) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name);
            }
            builder.append("的餐盒已停售，不支持打包");
        }
        //自身停售
        if (!set.getVisible()) {
            return "餐盒已停售，不支持打包";
        }
        return builder.toString();
    }
}
