/*
 * Builds the sorting (排序) item. In multi-select it only replaces the name with the revert label
 * and leaves enable untouched. Otherwise the item is disabled in temp mode, or when getCount() is
 * 0 or 1. Example: a count of 2 outside temp mode enables it.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;

/**
 * 排序
 */
public class SortingOperate extends AbstractOperateStrategy {

    public SortingOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // context must be non-null, because this method has no null guard.
        if (context.isMultiSelect()) {
            return newItemBuilder(OperationEnum.OP_SORTING).name(getRevertLabel1()).build();
        }
        boolean isEnable = true;
        if (context.isTempMode()) {
            isEnable = false;
        } else {
            int goodsCount = context.getCount();
            if (goodsCount <= 1) {
                isEnable = false;
            }
        }
        return newItemBuilder(OperationEnum.OP_SORTING).enable(isEnable).build();
    }

}
