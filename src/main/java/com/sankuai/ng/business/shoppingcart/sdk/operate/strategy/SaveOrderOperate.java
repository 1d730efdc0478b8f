/*
 * Builds the save-order (记单) item and never returns null. The item is enabled only when all four
 * hold: fast food, getGoodsCount() is zero, the context is not editable, and getCount() is
 * positive. Every failed guard returns the item disabled.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * 记单
 */
public class SaveOrderOperate extends AbstractOperateStrategy {
    public SaveOrderOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // context must be non-null here, because this method has no null guard before
        // dereferencing it.
        OrderBusinessTypeEnum orderType = context.getBusinessType();
        OperateItemVO.OperateItemVOBuilder itemBuilder = newItemBuilder(OperationEnum.OP_SAVE_ORDER);
        if (orderType != OrderBusinessTypeEnum.FAST_FOOD) {
            return itemBuilder.enable(false).build();
        }
        if (context.getGoodsCount() != 0) {
            return itemBuilder.enable(false).build();
        }
        if (context.isEditable()) {
            return itemBuilder.enable(false).build();
        }

        // Example: fast food with goods count 0, not editable and count 3 gives an enabled item.
        // The same case with count 0 gives a disabled one.
        return itemBuilder.enable(context.getCount() > 0).build();
    }

}
