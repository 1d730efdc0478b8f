/*
 * Builds the coupon-verification button. When the goods switch turns the feature off it returns
 * null, which the nullable annotation allows. Otherwise the button is shown and is enabled in
 * every page state except waiting for checkout.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;

/**
 *券验证
 */
public class CouponVerificationStrategy extends AbstractOperateStrategy {

    public CouponVerificationStrategy(OperateContext context) {
        super(context);
    }

    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        // Returning null instead of a disabled item keeps the button out of the menu entirely.
        if (!GoodsSwitch.isCouponVerificationEnabled()) {
            return null;
        }

        //非待结账状态时可用
        boolean enable = context.getPageState() != ShoppingCartPageStateEnum.WAITING_CHECKOUT;
        return newItemBuilder(OperationEnum.OP_COUPON_VERIFICATION).enable(enable).build();
    }

}
