/*
 * Decides whether the modify-weight button is enabled for the single selected goods. A null
 * context returns null; temp mode or a missing goods gives a disabled item. The goods must be in
 * ORDER status and weighed. Combos and inner dishes are refused unless GoodsUtils reports them as
 * banquet combo sub-goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class ModifyWeightStrategy extends AbstractOperateStrategy {

    public ModifyWeightStrategy(OperateContext context) {
        super(context);
    }

    public static ModifyWeightStrategy create(OperateContext context) {
        return new ModifyWeightStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        if (context.isTempMode()) {
            return buildModifyWeightItem(false);
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildModifyWeightItem(false);
        }
        // 不为已下单不可改
        if (goods.getStatus() != GoodsStatusEnum.ORDER) {
            return buildModifyWeightItem(false);
        }

        // 非宴会套餐子菜时，组合单、内菜不能改重
        if (!GoodsUtils.isBanquetComboSubGoods(goods)) {
            // 组合单
            if (goods.isCombo()) {
                return buildModifyWeightItem(false);
            }
            // 内菜
            if (goods.isInnerDish()) {
                return buildModifyWeightItem(false);
            }
        }
        // 非称重商品
        if (!goods.isWeight()) {
            return buildModifyWeightItem(false);
        }
        return buildModifyWeightItem(true);
    }

    private OperateItemVO buildModifyWeightItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_MODIFY_WEIGHT)
                .enable(enable)
                .build();
    }

}
