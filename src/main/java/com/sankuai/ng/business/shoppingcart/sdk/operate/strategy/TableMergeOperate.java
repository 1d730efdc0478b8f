/*
 * Builds the table-merge (并桌) item. It reads the current order from DealOperations rather than
 * from the context. Merging is enabled only for a non-union dinner or banquet order that has no
 * strike records.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * 并桌
 */
public class TableMergeOperate extends AbstractOperateStrategy {
    public TableMergeOperate(final OperateContext context) {
        super(context);
    }

    public static TableMergeOperate create(final OperateContext context) {
        return new TableMergeOperate(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }

        Order order = DealOperations.getInstance().getOrder();
        boolean b1 = order != null && !order.isUnionOrder() && isDinnerOrBanquet();
        // A null base counts as no strikes, and any strike count <= 0 passes. A null order makes
        // both flags false. Example: a dinner order that is not a union order with strikeCount 2
        // gives b2 false, so the item is disabled.
        boolean b2 = order != null && (order.getBase() == null || order.getBase().getStrikeCount() <= 0);
        //非联台单且订单无划菜信息时才能并桌
        return buildTableMergeItem(b1 && b2);
    }

    private OperateItemVO buildTableMergeItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_TABLE_MERGE).enable(enable).build();
    }
}
