/*
 * 结账页视图的公共部分：带按钮回调的选择弹窗与加载提示。
 */
package com.sankuai.ng.checkout.common;

public interface CheckoutBaseView {

    /**
     * The dialog buttons report the pressed text through the given PayDetailCallback.
     */
    void showChoiceDialog(String title, String content, String leftText, String rightText,
                          ChangeDialogCallback.PayDetailCallback payDetailCallback);

    /**
     * Takes the same arguments as the first overload plus billedNotPay, which the implementing
     * view reads.
     */
    void showChoiceDialog(String title, String content, String leftText, String rightText, boolean billedNotPay,
                          ChangeDialogCallback.PayDetailCallback payDetailCallback);

    void showLoading();
}
