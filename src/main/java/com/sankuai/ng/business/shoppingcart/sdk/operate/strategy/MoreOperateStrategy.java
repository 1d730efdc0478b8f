/*
 * Shows the "more" button only when the context holds items. When businessConfig exists, the
 * button's whole look comes from it; otherwise it comes from OP_MORE with type 6.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;

/**
 * More button
 *
 */
public class MoreOperateStrategy extends AbstractOperateStrategy {

    /**
     * Constructor
     *
     * @param context Operator context
     */
    public MoreOperateStrategy(OperateContext context) {
        super(context);
    }

    /**
     * Build button item, used for building the button instance on a specific condition.
     *
     * @return null, if not supported; instance otherwise.
     */
    @Override
    @OperateButtonNullable
    public OperateItemVO buildOperateItem() {

        // not found anything item, means hidden
        if (CollectionUtils2.isEmpty(context.getItemList())) {
            // An empty item list hides the button. Context itself is not checked for null here, so
            // callers must supply one.
            return null;
        }

        // businessConfig is inherited. When it is set, it alone shapes the item and the OP_MORE
        // fallback is skipped.
        if (null != businessConfig) {
            return OperateItemVO.buildFrom(businessConfig).build();
        }

        return OperateItemVO.builderFrom(OperationEnum.OP_MORE)
            .type(6)
            .build();
    }
}
