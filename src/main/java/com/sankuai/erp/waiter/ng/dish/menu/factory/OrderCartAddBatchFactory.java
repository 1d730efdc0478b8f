/*
 * Cart factory for batch dish changes that removes campaign dishes not covered by any order
 * discount and then recomputes discounts. syncDishes runs the inherited sync, gathers the goods
 * numbers listed by each discount on the order, and hands them to a GoodsNoListFilter applied to
 * dishData. buildResult runs the inherited build and then asks the discount calculator to update
 * the order with a CHANGE goods action, returning null on any exception. applyResult does nothing
 * here.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCartAddBatchFactory extends OrderCartFactory {
    private static final String TAG = "OrderCartAddBatchFactory";

    @Override
    public void syncDishes() {
        super.syncDishes();
        final List<String> goodsNoList = new ArrayList<>();
        // With no discounts on the order nothing is removed; if discounts exist but all their
        // lists are empty, goodsNoList stays empty and the filter matches every campaign dish.
        if (dishData != null && order != null && !CollectionUtils2.isEmpty(order.getDiscounts())) {

            for (final OrderDiscount discount : order.getDiscounts()) {
                final List<String> discountGoodsNoList = DiscountTransformUtils.transform(discount).getDiscountGoodsNoList();
                if (CollectionUtils2.isEmpty(discountGoodsNoList))
                    continue;
                goodsNoList.addAll(discountGoodsNoList);
            }

            dishData.removeDishesMatching(new GoodsNoListFilter(goodsNoList));
        }
    }

    /**
     * Non-campaign dishes never match. Example: list [A] gives true for a campaign dish numbered B
     * and false for a campaign dish numbered A.
     */
    public static final boolean isCampaignDishNotIn(List goodsNoList, OrderDishBean bean) {
        return bean.isCampaign && !goodsNoList.contains(bean.dish.no);
    }

    @Override
    public DiscountHandleResult buildResult() {
        try {
            // The inherited build's return value is discarded; the calculator then reads the same
            // order field.
            super.buildResult();
            final DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
            param.setOrder(order);
            param.setGoodsAction(GoodsActionEnum.CHANGE.getType());
            return DiscountCalculator.getInstance()
                    .updateOrderDiscount(param);
        } catch (Exception e) {
            // Any failure, including in the inherited build, is logged and turned into a null
            // result.
            LoganLogger.error(TAG, e);
        }
        return null;
    }

    @Override
    public void applyResult(final DiscountHandleResult discountHandleResult) {
    }
}
