/*
 * Decides whether the cancel-order button is enabled. A null context, or a missing order, base or
 * status, returns null; fast food gives a disabled item without reading the order. Otherwise the
 * button is enabled only outside temp mode for an ORDERED or SETTLED order with no goods and no
 * checkout cancellation.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

public class CancelOrderStrategy extends AbstractOperateStrategy {

    public CancelOrderStrategy(OperateContext context) {
        super(context);
    }

    public static CancelOrderStrategy create(OperateContext context) {
        return new CancelOrderStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        if (isFastFood()) {
            return newItemBuilder(OperationEnum.OP_CANCEL_ORDER)
                    .enable(false)
                    .build();
        }
        Order order = DealOperations.getInstance().getOrder();
        if (order == null || order.getBase() == null || order.getBase().getStatus() == null) {
            return null;
        }
        OperateItemVO item = newItemBuilder(OperationEnum.OP_CANCEL_ORDER).build();
        OrderStatusEnum orderStatus = order.getBase().getStatus();
        // For example, CREATED gives false here, while CancelTableStrategy enables its button only
        // for CREATED.
        boolean enable = (!isTempMode())
                && (orderStatus == OrderStatusEnum.ORDERED || orderStatus == OrderStatusEnum.SETTLED)
                && context.getGoodsCount() <= 0
                && !isCheckoutCancelled();
        item.setEnable(enable);
        return item;
    }

}
