/*
 * Shows an always-enabled adjust button only when the service flag is on, the business type is
 * FAST_FOOD, the cart holds no goods and nothing is printed. Any failing condition returns null,
 * so no button appears. A view report is sent each time the button is built.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateConfigHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * 调整
 * 【快餐模式】 商品列表中不存在商品时显示
 */
public class AdjustStrategy extends AbstractOperateStrategy {

    public AdjustStrategy(OperateContext context) {
        super(context);
    }

    public static AdjustStrategy create(OperateContext context) {
        return new AdjustStrategy(context);
    }


    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        if (!OperateConfigHelper.isServiceFlagEnabled()) {
            return null;
        }
        // context is used without a null check, so callers must supply a non-null context.
        if (context.getBusinessType() != OrderBusinessTypeEnum.FAST_FOOD) {
            return null;
        }
        // 存在商品时不显示
        if (0 < context.getGoodsCount()) {
            return null;
        }
        if (context.isPrinted()) {
            return null;
        }
        // Reported only after every check passes, so views are counted only when the button
        // actually appears.
        CartReportHelper.reportView("b_eco_viv7q0v7_mv");
        return buildAdjustItem(true);
    }

    protected OperateItemVO buildAdjustItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_ADJUST)
                .enable(enable)
                .build();
    }
}
