/*
 * Stream function that turns one sub-order's OrderBase into an OrderListVO row nested under a main
 * row. Id, tail number, source icon and amount come from the sub-order. Pay method and the
 * pay-exception flag come from the parent order detail, and the name suffix comes from the main
 * row.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderListVO;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

final class SubOrderMapper implements Function {

    /**
     * The main row supplies the name suffix and becomes each sub-row's main order.
     */
    private final OrderListVO mainOrder;
    private final OrderInStoreDetail orderDetail;

    private SubOrderMapper(OrderListVO mainOrder, OrderInStoreDetail orderDetail) {
        this.mainOrder = mainOrder;
        this.orderDetail = orderDetail;
    }

    public static Function of(OrderListVO mainOrder, OrderInStoreDetail orderDetail) {
        return new SubOrderMapper(mainOrder, orderDetail);
    }

    @Override
    public Object apply(Object param) {
        OrderBase orderBase = (OrderBase) param;

        OrderListVO subOrderVO = new OrderListVO();
        subOrderVO.mOrderId = orderBase.getOrderId();
        // The name is the pickup number (or - when it is empty), a space, then the main order name
        // truncated to 12. For example, pickup A7 gives A7 followed by that name.
        String orderName = (StringUtils2.isEmpty(orderBase.getPickupNo()) ? "-" : orderBase.getPickupNo()) + " " + StringUtils2.truncate(mainOrder.getOrderName(), 12, true);
        subOrderVO.setOrderName(orderName);
        subOrderVO.mNo = OrderDisplayUtils.formatOrderTailNo(orderBase.getOrderNo(), true);
        // Pay method and the exception flag come from the whole detail, so every sub-row built
        // from one order shows the same values.
        subOrderVO.setPayMethod(OrderDisplayUtils.joinPayTypeNames(orderDetail.getPays(), true));
        subOrderVO.isPayException = orderDetail.isPayException();
        subOrderVO.mStatus = "子单";

        //子单已结算展示支付金额，未结算展示应收金额
        String amount;
        // A SETTLED sub-order shows the paid amount bare. Any other status shows the receivable
        // after the 顾客应付： label; for example, an unsettled receivable of 1500 gives that label
        // plus the formatted 1500.
        if (orderBase.getStatus() == OrderStatusEnum.SETTLED) {
            amount = MoneyUtils.format(Long.valueOf(orderBase.getPayed()));
        } else {
            amount = MoneyUtils.format(Long.valueOf(orderBase.getReceivable()));
        }

        subOrderVO.mPrice = OrderDisplayUtils.formatString(orderBase.getStatus() == OrderStatusEnum.SETTLED ? "%s" : "顾客应付：%s", new Object[]{amount});

        if (orderBase.getSource() != null) {
            // The source icon is added only when the sub-order has a source.
            subOrderVO.getDrawIconTypes().add(orderBase.getSource().getSource());
        }

        subOrderVO.setMainOrder(mainOrder);
        // Rows built here always get type 1.
        subOrderVO.type = 1;

        return subOrderVO;
    }
}
