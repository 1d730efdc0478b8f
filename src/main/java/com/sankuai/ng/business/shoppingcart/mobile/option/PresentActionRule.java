/*
 * Chooses between gift and cancel-gift for a goods line from the discount service's
 * custom-discount check on that goods' UUID. It returns null for returned or inner dishes and
 * whenever the service, its result or its data is missing.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import android.text.TextUtils;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class PresentActionRule implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // 退菜商品 || 加价商品 不应该显示出赠送/取消赠送
        if (goods.isRetreat() || goods.isInnerDish()) {
            return null;
        }
        // The service is looked up on each call, and a missing service hides the action instead of
        // failing.
        IDiscountCheckService discountService = ServiceLocator.getService(IDiscountCheckService.class);
        if (discountService == null) {
            return null;
        }
        CheckResult<GoodsCustomDiscountInfo> customDiscountResult = discountService.getGoodsCustomDiscount(order, goods.getUUID());
        if (customDiscountResult == null || customDiscountResult.getData() == null) {
            return null;
        }
        GoodsCustomDiscountInfo data = customDiscountResult.getData();
        // A non-empty interrupt message still yields gift even when gifting cannot join, and gift
        // wins over cancelGift when both flags hold.
        if (data.isPresentCanJoin() || !TextUtils.isEmpty(data.getPresentInterruptMsg())) {
            return MoreActions.GoodsActions.gift;
        } else if (data.isPresentJoined()) {
            return MoreActions.GoodsActions.cancelGift;
        }

        return null;
    }
}
