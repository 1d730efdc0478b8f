/*
 * Cart factory whose build step only deletes temporary goods and storage-status discounts from the
 * order in place and returns no discount result.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

public class OrderDiscountCleanupFactory extends OrderCartFactory {
    // 移除订单中的临时商品和暂存优惠
    @Override
    public DiscountHandleResult buildResult() {
        // Needs a non-null order with non-null goods and discounts lists; the inherited
        // buildResult is not called here.
        CollectionUtils2.removeMatching(order.goods, TempGoodsFilter.tempGoodsFilter);
        CollectionUtils2.removeMatching(order.discounts, StorageDiscountFilter.storageDiscountFilter);
        return null;
    }


    /**
     * True when the goods status equals the TEMP type code.
     */
    public static final boolean isTempGoods(final OrderGoods goods) {
        return GoodsStatusEnum.TEMP.getType().intValue() == goods.status;
    }


    /**
     * True when the discount status equals the STORAGE status code.
     */
    public static final boolean isStorageDiscount(final OrderDiscount discount) {
        return OrderDiscountStatusEnum.STORAGE.getStatus().intValue() == discount.getStatus();
    }
}
