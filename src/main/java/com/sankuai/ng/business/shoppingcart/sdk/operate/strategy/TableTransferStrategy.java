/*
 * Decides whether the table-transfer button is enabled. Fast food, a missing or union order, or a
 * missing order base gives a disabled item, as does any status other than ORDERED, CREATED or
 * SETTLED. Within those statuses the button is enabled only when the context counts no goods and
 * no abnormal cancel applies. A null context returns null instead of an item.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

public class TableTransferStrategy extends AbstractOperateStrategy {

    public TableTransferStrategy(OperateContext context) {
        super(context);
    }

    public static TableTransferStrategy create(OperateContext context) {
        return new TableTransferStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // 快餐模式下不可转台
        if (isFastFood()) {
            return buildTableTransferItem(false);
        }
        // 单据不能为空并且不可为联台单
        Order order = DealOperations.getInstance().getOrder();
        if (order == null || order.isUnionOrder()) {
            return buildTableTransferItem(false);
        }
        // Without a base the status cannot be read, so the item is disabled.
        if (order.getBase() != null) {
            boolean enable = false;
            OrderStatusEnum orderStatus = order.getBase().getStatus();
            if (orderStatus != null) {
                // For example, ORDERED with a goods count of 0 and no abnormal cancel gives true.
                // A null status, or any status not listed, keeps enable false.
                switch (orderStatus) {
                    case ORDERED:
                    case CREATED:
                    case SETTLED:
                        // 下方还存在商品则不可用
                        enable = context.getGoodsCount() <= 0 && !isAbnormalCancel();
                        break;
                    default:
                        break;
                }
            }
            return buildTableTransferItem(enable);
        } else {
            return buildTableTransferItem(false);
        }
    }

    private OperateItemVO buildTableTransferItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_TABLE_TRANSFER)
                .enable(enable)
                .build();
    }
}
