/*
 * Decides whether the union-distribute button is enabled. Only a dinner or banquet business
 * outside temp mode qualifies, and then only in pack mode or when everything is selected with more
 * than one selection. The selected goods then decides through canDistribute.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;

public class UnionDistributeStrategy extends AbstractOperateStrategy {

    public UnionDistributeStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (!isDinnerOrBanquet()) {
            return buildUnionDistributeItem(false);
        }
        // 临时模式
        if (context.isTempMode()) {
            return buildUnionDistributeItem(false);
        }
        // 选中商品为 0 或 1 不可分摊  模式区分
        if (context.isPackMode() || (context.isSelectedAll() && context.getSelectedCount() > 1)) {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return buildUnionDistributeItem(false);
            }
            return buildUnionDistributeItem(canDistribute(goods));
        }
        return buildUnionDistributeItem(false);
    }

    /**
     * UnionGoods carry their own distribute flag. Any other goods is distributable unless it is
     * weighed or an inner dish.
     */
    private boolean canDistribute(IGoods goods) {
        if (goods instanceof UnionGoods) {
            return goods.isDistributeEnable();
        }
        return !goods.isWeight() && !goods.isInnerDish();
    }

    private OperateItemVO buildUnionDistributeItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_UNION_DISTRIBUTE)
                .enable(enable)
                .build();
    }
}
