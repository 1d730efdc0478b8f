/*
 * Builds the setting (设置) item unconditionally, with no context checks. The builder's type is set
 * to 5, and enable is never set on this path.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;

/**
 * 设置
 */
public class SettingOperate extends AbstractOperateStrategy {

    public SettingOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        return newItemBuilder(OperationEnum.OP_SETTING).type(5).build();
    }

}
