/*
 * Builds the clerk supply-print (补单打印) item. It is enabled only for dinner or banquet orders whose
 * page is waiting for checkout and whose goods list is not empty. Every other case returns the
 * item disabled rather than null.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;

/**
 * 补单打印
 */
public final class SupplyPrintOperate extends AbstractOperateStrategy {

    public SupplyPrintOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (!isDinnerOrBanquet()) {
            return buildSupplyPrintItem(false);
        }
        // context must be non-null here, because this method has no null guard.
        if (context.getPageState() != ShoppingCartPageStateEnum.WAITING_CHECKOUT) {
            return buildSupplyPrintItem(false);
        }

        // Example: a dinner order in WAITING_CHECKOUT with two goods enables the item, and the
        // same order with an empty goods list disables it.
        return buildSupplyPrintItem(!CollectionUtils2.isEmpty(context.getGoodsList()));
    }

    private OperateItemVO buildSupplyPrintItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_SUPPLY_PRINT_ORDER_OF_CLERK).enable(enable).build();
    }

}
