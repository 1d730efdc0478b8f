/*
 * Builds the print-consume button, which is always present but enabled only under specific
 * conditions. The page must be PICK_GOODS under a business type other than fast food. The global
 * order from DealOperations must have status CREATED. The cart operations must report a non-zero
 * item count. context is dereferenced without a null check.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

/**
 * 打印消费按钮
 *
 */
public class PrintConsumeStrategy extends AbstractOperateStrategy {

    public PrintConsumeStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // Both parts must hold. For example, PICK_GOODS under FAST_FOOD is false, so the button is
        // disabled.
        boolean isInGoodsPage = context.getPageState() == ShoppingCartPageStateEnum.PICK_GOODS &&
                context.getBusinessType() != OrderBusinessTypeEnum.FAST_FOOD;
        boolean isCreatedOrRenewOrder = DealOperations.getOrderFacade().getCachedOrder().getBase().getStatus() == OrderStatusEnum.CREATED;
        boolean hasItems = DealOperations.getGoodsOperation().getItemCount() != 0;
        // When page or order status fails, the item is still built with enable false, not omitted.
        // Otherwise enable follows hasItems, so an empty cart also disables it.
        return isInGoodsPage && isCreatedOrRenewOrder
                ? buildEnabledItem(hasItems)
                : buildEnabledItem(false);
    }

    private OperateItemVO buildEnabledItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_PRINT_CONSUME)
                .enable(enable)
                .build();
    }
}
