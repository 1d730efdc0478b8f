/*
 * Decides whether the modify-price button is enabled for the single goods in the context. Temp
 * mode, inner dishes, cancelled goods and feeding inner dishes all disable it. Goods without time
 * pricing get a hinted item instead of a plainly disabled one.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class ModifyPriceStrategy extends AbstractOperateStrategy {

    public ModifyPriceStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // Unlike several sibling strategies, a null context here still produces a disabled item,
        // never null.
        if (context == null || context.isTempMode() || context.getGoods() == null) {
            return buildModifyPriceItem(false);
        }
        IGoods goods = context.getGoods();
        if (goods == null || goods.isInnerDish()) {
            return buildModifyPriceItem(false);
        }
        if (GoodsHelper.isCancelled(goods)) {
            return buildModifyPriceItem(false);
        }
        // 非时价商品不能改价，提示去后台设置
        if (!goods.isTimePriceGoods()) {
            // Uses disableUI with hintType 1, the hint text and a report point, rather than
            // enable(false), so the caller receives a message to show.
            return newItemBuilder(OperationEnum.OP_MODIFY_PRICE)
                    .disableUI(true)
                    .hintType(1)
                    .hintMsg("菜品无法修改价格，请在管家后台-菜品管理-菜品库-编辑菜品页面-销售信息中设置允许收银端临时改价")
                    .bidConstantsPoint("b_eco_ejmuee87_mv")
                    .build();
        }
        //饲料内菜不能改价
        if (isFeedingInnerDish(goods)) {
            return buildModifyPriceItem(false);
        }
        // Reaching here means the goods is time-priced, not an inner dish, not cancelled and not a
        // feeding inner dish.
        return buildModifyPriceItem(true);
    }

    private OperateItemVO buildModifyPriceItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_MODIFY_PRICE)
                .enable(enable)
                .build();
    }

}
