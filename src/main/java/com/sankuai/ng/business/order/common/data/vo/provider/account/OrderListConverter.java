/*
 * Builds the order-list row for an in-store order. OrderListVOProvider supplies the base row, then
 * the pay-method text and the PLACED time type are set. Any sub-orders become nested rows that
 * link back to this row.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderListVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderListVOProvider;
import com.sankuai.ng.business.order.constants.enums.OrderTimeTypeEnum;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;

public class OrderListConverter implements Converter2<OrderInStoreDetail, OrderListVO> {

    @Override
    public OrderListVO convert(OrderInStoreDetail depend) {
        OrderListVO result = ProviderFactory.getProvider(OrderListVOProvider.class).convert(depend);
        // Pay type names are joined from all of the order's pays.
        result.setPayMethod(OrderDisplayUtils.joinPayTypeNames(depend.getPays(), true));
        result.setTimeType(OrderTimeTypeEnum.PLACED);
        // With no sub-orders, subOrders keeps whatever the base row held.
        if (!CollectionUtils2.isEmpty(depend.getSubOrders())) {
            // SubOrderBaseGetter yields each sub-order's OrderBase, which SubOrderMapper then
            // turns into a row pointing back at result.
            result.subOrders = Stream.of(depend.getSubOrders())
                    .map(SubOrderBaseGetter.create())
                    .map(SubOrderMapper.of(result, depend))
                    .toList();
        }
        return result;
    }
}
