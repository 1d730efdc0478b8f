/*
 * Builds the weight button only for a single selected TEMP goods that is weighed and is neither a
 * combo nor an inner dish. Every other case returns null, which the OperateButtonNullable
 * annotation marks as an allowed result. When the button is shown, isGoodsDiscounted decides
 * whether it is enabled.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * 重量：仅对暂存的非组合、非内菜称重商品显示
 */
public class WeightStrategy extends AbstractOperateStrategy {

    public WeightStrategy(OperateContext context) {
        super(context);
    }

    public static WeightStrategy create(OperateContext context) {
        return new WeightStrategy(context);
    }

    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // Temp mode and multi-select both hide the button rather than disabling it.
        if (context.isTempMode() || context.isMultiSelect()) {
            return null;
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return null;
        }
        if (goods.getStatus() != GoodsStatusEnum.TEMP) {
            return null;
        }
        // 非组合、非内菜的称重商品
        if (!goods.isCombo() && !goods.isInnerDish() && goods.isWeight()) {
            return buildWeightItem(isGoodsDiscounted());
        }
        return null;
    }
    
    private OperateItemVO buildWeightItem(boolean enable) {
        // Built directly with a fixed name and type 3 instead of newItemBuilder, and never
        // preselected.
        return OperateItemVO.builder()
                .operation(OperationEnum.OP_WEIGHT)
                .name("重量")
                .enable(enable)
                .select(false)
                .type(3)
                .build();
    }

}
