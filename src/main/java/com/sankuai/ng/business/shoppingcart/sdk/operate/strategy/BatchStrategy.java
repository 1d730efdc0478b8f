/*
 * Always returns a batch button, enabled only when the context is not in multi-select. Temp mode
 * switches it to the cancel-batch operation labelled by getRevertLabel1. Otherwise it is the batch
 * operation labelled by getBusinessName; both use type 1.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;

public class BatchStrategy extends AbstractOperateStrategy {
    
    public BatchStrategy(OperateContext context) {
        super(context);
    }
    
    public static BatchStrategy create(OperateContext context) {
        return new BatchStrategy(context);
    }
    
    @Override
    public OperateItemVO buildOperateItem() {
        // context is read without a null check, so a non-null context is required.
        boolean enable = !context.isMultiSelect();
        OperateItemVO vo;
        if (isTempMode()) {
            vo = OperateItemVO.builder()
                    .operation(OperationEnum.OP_CANCEL_BATCH)
                    .name(getRevertLabel1())
                    .enable(enable)
                    .select(false)
                    .type(1)
                    .build();
        } else {
            vo = OperateItemVO.builder()
                    .operation(OperationEnum.OP_BATCH)
                    .name(getBusinessName())
                    .enable(enable)
                    .select(false)
                    .type(1)
                    .build();
        }
        return vo;
    }
}
