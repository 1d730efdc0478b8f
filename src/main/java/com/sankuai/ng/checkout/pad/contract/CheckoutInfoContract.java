/*
 * Declares the view calls that drive the checkout amount line and button: the payable, overpaid
 * and debt amounts, the title, and the button's text, enabled state and visibility.
 * CheckoutInfoBase is an empty marker for presenters.
 */
package com.sankuai.ng.checkout.pad.contract;

public interface CheckoutInfoContract {

    interface CheckoutInfoBase {

    }

    interface CheckoutInfoView {

        void setCheckoutInfo(String amountPrice);

        /**
         * 设置超额金额
         */
        void setCheckoutOverPay(String overAmount);

        /**
         * 设置欠款金额
         */
        void setCheckoutAmount(String debtAmount);

        /**
         * 设置结账标题
         */
        void setCheckoutTitle(String title);

        /**
         * 设置结账按钮文本内容
         */
        void setCheckout(String text);

        /**
         * 设置结账按钮文本内容
         */
        void setCheckout(String text,boolean needCashPay);

        /**
         * 设置结账按钮状态
         */
        void setCheckout(boolean enabled);

        /**
         * Sets the button text together with a multiple-payment flag; how the flag changes the
         * button is left to the implementing view.
         */
        void setCheckoutWithFlag(String text, boolean multipPayEnable);

        /**
         * 设置结账按钮可用状态
         */
        void setCheckoutEnabled(boolean sure);

        /**
         * 设置结账按钮显示状态
         */
        void setCheckoutVisible(boolean checkoutVisible);

        /**
         * 刷新结账按钮
         */
        void refreshCheckout();


    }

}
