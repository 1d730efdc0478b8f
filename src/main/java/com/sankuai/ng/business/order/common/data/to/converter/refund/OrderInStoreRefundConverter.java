/*
 * Assembles the OrderInStoreDetail used for refunds from a local-server Order, passing each part
 * (goods, discounts, base, pays, sub-orders, staffs) to the shared converters. Goods and discounts
 * must be set before CalculateHelper.mapGoodsWithDiscount runs, because it stamps discount titles
 * onto those same goods objects. The reverse conversion throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.refund;

import com.sankuai.ng.business.order.common.data.to.converter.instore.helper.CalculateHelper;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.constants.enums.InvoiceStatusEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.jetbrains.annotations.NotNull;

public class OrderInStoreRefundConverter extends BaseConverter<Order, OrderInStoreDetail> {

    @Override
    protected OrderInStoreDetail fromInternal(@NotNull Order order) {
        OrderInStoreDetail inStoreDetail = new OrderInStoreDetail();
        inStoreDetail.setOrderId(order.getOrderId());
        inStoreDetail.setOrderVersion(order.getOrderVersion());
        // Goods are built by GoodsInStoreRefundConverter, which picks the sub-order-aware goods
        // conversion for union parent orders and returns the goods sorted.
        inStoreDetail.setGoods(OrderConverter.getConverter(GoodsInStoreRefundConverter.class).from(order));
        inStoreDetail.setDiscounts(OrderConverter.discountConverter().fromList(order.getDiscounts()));
        inStoreDetail.setPoiId(order.getPoiId());
        inStoreDetail.setBase((OrderBase) OrderConverter.orderBaseConverter().from(order.getBase()));
        inStoreDetail.setPays(OrderConverter.payConverter().fromList(order.getPays()));
        inStoreDetail.setServiceFees(order.getServiceFees());
        // Transfer-table is true only when a base exists and its flag equals exactly 1.
        inStoreDetail.setTransferTable(order.base != null && order.base.getTransferTableFlag() == 1);
        inStoreDetail.setSubOrders(OrderConverter.subOrderConverter().fromList(order.getSubs()));
        inStoreDetail.setStaffs(OrderConverter.staffConverter().fromList(order.getStaffs()));

        CalculateHelper.mapGoodsWithDiscount(inStoreDetail);
        // Invoiced means any invoice status other than InvoiceStatusEnum.NOT; shareTable is true
        // only when the value is 1.
        inStoreDetail.setInvoiced(order.getBase() != null && order.getBase().invoice != InvoiceStatusEnum.NOT.getCode().intValue());
        inStoreDetail.setShareTable(order.getBase() != null && order.getBase().shareTable == 1);
        return inStoreDetail;
    }

    @Override
    protected Order toInternal(@NotNull OrderInStoreDetail to) {
        // Only the Order-to-detail direction is supported.
        throw new UnsupportedOperationException("暂不支持从OrderDetail转化为OrderDetailTO");
    }
}
