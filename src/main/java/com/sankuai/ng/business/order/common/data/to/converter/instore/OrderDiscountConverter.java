/*
 * Builds an Order used for discount handling from an in-store detail. Goods go into an
 * insertion-ordered map, and discounts, pays, base, sub-orders, staffs and service fees are copied
 * over. The goods campaign and coupon info are then refreshed from the discounts and the pays.
 * Conversion in the other direction throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class OrderDiscountConverter extends BaseConverter<OrderInStoreDetail, Order> {
    @Override
    protected Order fromInternal(@NotNull OrderInStoreDetail orderInStoreDetail) {
        Logger2.info("business_order", "business_order=>获取优惠订单转换：" + orderInStoreDetail.toString());
        // The business type is needed at construction, so the detail's base must be present before
        // anything else is copied.
        Order order = new Order(orderInStoreDetail.getBase().getBusinessType());

        order.setOrderId(orderInStoreDetail.getOrderId());
        // LinkedHashMap keeps the goods in the detail's list order. A repeated key keeps the later
        // line in the earlier line's position.
        LinkedHashMap<String, IGoods> goodsMap = new LinkedHashMap<>();
        if (!CollectionUtils2.isEmpty(orderInStoreDetail.getGoods())) {
            for (IGoods iGoods : orderInStoreDetail.getGoods()) {
                // The flag depends only on the detail, so every line in one call is keyed the same
                // way: by union UUID when true, by UUID otherwise.
                if (orderInStoreDetail.isUnionTableWithData()) {
                    goodsMap.put(iGoods.getUnionUuid(), iGoods);
                    continue;
                }
                goodsMap.put(iGoods.getUUID(), iGoods);
            }
        }

        order.setGoods(goodsMap);

        order.setOrderVersion(orderInStoreDetail.getOrderVersion());
        order.setDiscounts(orderInStoreDetail.getDiscounts());
        order.setPoiId(orderInStoreDetail.getPoiId());
        order.setBase(orderInStoreDetail.getBase());
        order.setPays(orderInStoreDetail.getPays());
        // A temporary server-side order carries only the pays, converted back to list form,
        // because getGoodsCouponInfo reads from that order type.
        com.sankuai.sjst.rms.ls.order.bo.Order orderTmp = new com.sankuai.sjst.rms.ls.order.bo.Order();
        orderTmp.setPays(OrderConverter.payConverter().toList(orderInStoreDetail.getPays()));
        // Both refreshes run after goods and discounts are set on the order, so they see this
        // detail's goods map and discounts.
        order.refreshGoodsCampaign(DealConfigProvider.getGoodsCampaigns(order.getDiscounts()));
        order.refreshGoodsCouponInfo(DealConfigProvider.getGoodsCouponInfo(orderTmp));
        order.setSubOrders(orderInStoreDetail.getSubOrders());
        order.setStaffs(orderInStoreDetail.getStaffs());
        order.setServiceFees(orderInStoreDetail.getServiceFees());
        return order;
    }

    @Override
    protected OrderInStoreDetail toInternal(@NotNull Order order) {
        throw new UnsupportedOperationException("暂不支持从Order转化为OrderInStoreDetail");
    }
}
