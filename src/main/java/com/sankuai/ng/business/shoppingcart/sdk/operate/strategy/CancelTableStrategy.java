/*
 * Decides whether the cancel-table button is enabled. A null context, or a missing order, base or
 * status, returns null; fast food gives a disabled item without reading the order. Otherwise the
 * button is enabled only outside temp mode for a CREATED order with no goods and no checkout
 * cancellation.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

public class CancelTableStrategy extends AbstractOperateStrategy {

    public CancelTableStrategy(OperateContext context) {
        super(context);
    }

    public static CancelTableStrategy create(OperateContext context) {
        return new CancelTableStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // Runs before the order lookup, so fast food gets a disabled item even when no order
        // exists.
        if (isFastFood()) {
            return newItemBuilder(OperationEnum.OP_CANCEL_TABLE)
                    .enable(false)
                    .build();
        }
        // 先拿到order 的状态
        Order order = DealOperations.getInstance().getOrder();
        if (order == null || order.getBase() == null || order.getBase().getStatus() == null) {
            return null;
        }
        OrderStatusEnum orderStatus = order.getBase().getStatus();
        // 已开台且不存在商品
        boolean enable = (!isTempMode())
                && orderStatus == OrderStatusEnum.CREATED
                && context.getGoodsCount() <= 0
                && !isCheckoutCancelled();
        return newItemBuilder(OperationEnum.OP_CANCEL_TABLE)
                .enable(enable)
                .build();
    }


}
