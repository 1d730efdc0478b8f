/*
 * Lets the waiter switch the campaign applied to a cart item. The current order is fetched, and
 * the discount check service looks up a campaign for the item's UUID. Only a confirmed result
 * carrying a campaign opens the discount goods chooser, marked as coming from the pick-goods flow.
 * Any other result is only logged and changes nothing.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

class ExchangeCampaignHandler implements GoodsHandler {

    @Override
    public void handle(IGoods goods, CartWaiterContract.CartView waiter) {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        CheckResult<ICampaign> iCampaignCheckResult = ServiceLocator.getService(IDiscountCheckService.class)
                .findCampaign(order, goods.getUUID());
        Logger2.info("ExchangeCampaign", "购物车-显示优惠菜品选择，iCampaignCheckResult.isConfirm=", iCampaignCheckResult.isConfirm());

        // Both isConfirm and non-null data are required; a confirmed result without a campaign is
        // treated like having no discount.
        if (iCampaignCheckResult.isConfirm() && iCampaignCheckResult.getData() != null) {
            // 换优惠
            DiscountGoodsChooseParam discountGoodsChooseParam = new DiscountGoodsChooseParam(order, iCampaignCheckResult.getData(), DiscountShowFrom.FROM_PICK_GOODS);
            ServiceLocator.getService(IDiscountModuleService.class)
                    .chooseDiscountGoods(discountGoodsChooseParam);
        } else {
            // 无优惠
            Logger2.info("ExchangeCampaign", "购物车-换优惠菜-没有优惠可以选择");
        }
    }
}
