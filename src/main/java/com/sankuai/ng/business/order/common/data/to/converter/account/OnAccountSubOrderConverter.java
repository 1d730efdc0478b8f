/*
 * Converts one SubOrderTO into an OnAccountSubOrder for the on-account detail. It reuses the same
 * base, service fee, discount, pay and log converters as the parent order. Each list is converted
 * only when non-empty, so otherwise it keeps the sub-order's default. Only this direction is
 * supported.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account;

import com.sankuai.ng.business.order.common.data.to.account.SubOrderTO;
import com.sankuai.ng.business.order.common.data.to.converter.instore.helper.OrderPayUtils;
import com.sankuai.ng.business.order.common.data.to.onaccount.OnAccountSubOrder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;

import org.jetbrains.annotations.NotNull;

public class OnAccountSubOrderConverter extends BaseConverter<SubOrderTO, SubOrder> {
    @Override
    protected SubOrder fromInternal(@NotNull SubOrderTO subOrderTO) {
        OnAccountSubOrder subOrder = new OnAccountSubOrder();
        // The order base must be non-null; it feeds the base converter and the local id read next.
        subOrder.setBase(OrderConverter.getConverter(OrderBaseConverter.class).from(subOrderTO.getOrderBase()));
        // Sub-orders are keyed by local id as text, while the parent detail uses the numeric id.
        subOrder.setOrderId(String.valueOf(subOrderTO.getOrderBase().getLocalId()));
        if (!CollectionUtils2.isEmpty(subOrderTO.getServiceFees())) {

            subOrder.setServiceFees(
                    OrderConverter.getConverter(OrderServiceFeeConverter.class)
                            .fromList(subOrderTO.getServiceFees())
            );
        }
        if (!CollectionUtils2.isEmpty(subOrderTO.getDiscountList())) {
            subOrder.setmOrderDiscounts(
                    OrderConverter.getConverter(OrderDiscountConverter.class)
                            .fromList(subOrderTO.getDiscountList())
            );
        }
        if (!CollectionUtils2.isEmpty(subOrderTO.getPayList())) {
            // Pays go through the same OrderPayUtils.filterGroupOnFailed step as the parent order,
            // so both levels show pays the same way.
            subOrder.setPayList(OrderConverter.getConverter(OrderPayConverter.class).fromList(OrderPayUtils.filterGroupOnFailed(subOrderTO.getPayList())));
        }
        if (!CollectionUtils2.isEmpty(subOrderTO.getLogs())) {
            subOrder.setOrderOperatorHistory(OrderConverter.getConverter(OrderLogConverter.class).fromList(subOrderTO.getLogs()));
        }
        return subOrder;
    }

    @Override
    protected SubOrderTO toInternal(@NotNull SubOrder sourceData) {
        // Reverse conversion always throws.
        throw new UnsupportedOperationException("暂不支持从SubOrder转化为LS的SubOrderTO");
    }
}
