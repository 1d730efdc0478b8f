/*
 * 第三方支付的参数与回调：撤销第三方支付弹窗（ThirdPayCancelDialog）的关闭与确认撤销金额回调。
 */
package com.sankuai.ng.checkout.bean;

/**
 * Has no fields or methods; it only serves as the namespace for the click callback interface
 * below.
 */
public class ThirdPayParams {

    /**
     * 撤销第三方支付弹窗的点击回调
     */
    public interface OnThirdPayClickCallback {
        /** 关闭弹窗 */
        void onCloseClick();

        /**
         * 确认撤销
         *
         * @param amount 撤销金额（分）
         */
        void onCancelPayConfirm(long amount);
    }
}
