/*
 * Lists the cart's on/off options for printing and packing. Each constant overrides only what
 * differs from the defaults at the bottom: always available, empty label, empty closed toast,
 * DINNER business. Availability is checked when called, reading global switches or the current
 * order from DealDataContext, so a current order must be set first.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

/**
 * @description: 各种开关控制
 */
public enum Switch {

    /**
     * 打印客单
    */
    GUEST_ORDER(){
        @Override
        public boolean isSwitchAvailable() {
            // Manual orders never offer guest-order printing, whatever the global setting says.
            if (DealDataContext.getInstance().getCurrentOrder().isManualOrder()) {
                return false;
            }
            return GoodsSwitch.isGuestOrderPrintEnabled();
        }

        @Override
        public String switchText() {
                return "打印客单";
        }

        @Override
        public String toastOfClosed() {
            return "本次下单将不打印客单";
        }

    },
    /**
     * 打印制作单
     */
    KITCHEN_ORDER() {
        @Override
        public boolean isSwitchAvailable() {
            return GoodsSwitch.isKitchenOrderPrintEnabled();
        }

        @Override
        public String switchText() {
            return "打印制作单";
        }

        @Override
        public String toastOfClosed() {
            return "本次下单将不打印制作单";
        }
    },

    /**
     * No toast is overridden, so turning it off shows an empty message. It is shown only for SNACK
     * business and is hidden for manual orders.
     */
    PACK_ORDER(){
        @Override
        public boolean isSwitchAvailable() {
            return !DealDataContext.getInstance().getCurrentOrder().isManualOrder();
        }

        @Override
        public BusinessType businessType() {
            return BusinessType.SNACK;
        }

        @Override
        public String switchText() {
            return "整单打包";
        }
    },
    /**
     * Offered for SNACK business only; availability follows the global checkout print setting
     * alone.
     */
    CHECKOUT_ORDER(){
        @Override
        public boolean isSwitchAvailable() {
            return GoodsSwitch.isCheckoutOrderPrintEnabled();
        }

        @Override
        public String switchText() {
            return "打印结账单";
        }

        @Override
        public BusinessType businessType() {
            return BusinessType.SNACK;
        }
    };

    /**
     * 是否开关可用
     * @return
     */
    public boolean isSwitchAvailable(){
        return true;
    };

    /**
     * 开关文本
     * @return
     */
    public String switchText(){
        return "";
    }

    /**
     * 关闭后的Toast提示
     *
     * @return
     */
    public String toastOfClosed(){
        return "";
    }

    /**
     * 开关可用的当前业务
     * @return
     */
    public BusinessType businessType(){
        return BusinessType.DINNER;
    }


}
