/*
 * Decides whether the share-table button is enabled. It needs a business that is not fast food, a
 * current order from DealOperations that is not a union order, no goods counted in the context,
 * and no abnormal cancel. A null context yields no item at all.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

public class ShareTableStrategy extends AbstractOperateStrategy {

    public ShareTableStrategy(OperateContext context) {
        super(context);
    }

    public static ShareTableStrategy create(OperateContext context) {
        return new ShareTableStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        boolean orderEnable = !isFastFood();
        // 无订单或联台单时不可用
        Order order = DealOperations.getInstance().getOrder();
        if (order == null || order.isUnionOrder()) {
            orderEnable = false;
        }
        boolean goodsEnable = context.getGoodsCount() <= 0;
        boolean exceptionEnable = !isAbnormalCancel();
        // The non-short-circuit & evaluates all three flags. For example, a goods count of 2 makes
        // goodsEnable false, so the item is built disabled even for a valid order.
        return buildShareTableItem(orderEnable & goodsEnable & exceptionEnable);
    }

    private OperateItemVO buildShareTableItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_SHARE_TABLE)
                .enable(enable)
                .build();
    }

}
