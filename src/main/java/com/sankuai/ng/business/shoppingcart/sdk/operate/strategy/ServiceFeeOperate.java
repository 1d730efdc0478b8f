/*
 * Builds the service-fee (服务费) item. It returns null without a context, a disabled item for fast
 * food, and an enabled item for every other business type.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * 服务费
 */
public class ServiceFeeOperate extends AbstractOperateStrategy {

    public static ServiceFeeOperate create(final OperateContext context) {
        return new ServiceFeeOperate(context);
    }

    public ServiceFeeOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        if (isFastFood()) {
            return buildServiceFeeItem(false);
        }
        // Building the item has a side effect. For non-fast-food orders it resets the shared
        // DealOperations service-fee flag to false on every build, so any code that reads that
        // flag sees it cleared after this runs.
        DealOperations.getInstance().setServiceFeeFlag(false);
        return buildServiceFeeItem(true);
    }

    private OperateItemVO buildServiceFeeItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_SERVICE_FEE).enable(enable).build();
    }

}
