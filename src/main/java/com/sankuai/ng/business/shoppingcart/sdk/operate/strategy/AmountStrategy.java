/*
 * Builds the amount button as an AmountItemVO that pairs the item with a needUpdateDiscountMode
 * flag. Dinner or banquet while waiting checkout, weighed goods, and fast-food goods that are not
 * TEMP return null. Temp mode, multi-select, missing goods, non-TEMP dinner or banquet goods and
 * plain inner dishes give a disabled item. Feeding inner dishes are enabled without the flag, and
 * other goods use isGoodsDiscounted for both values.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.bean.pick.AmountItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * 数量
 */
public class AmountStrategy extends AbstractOperateStrategy {

    public AmountStrategy(OperateContext context) {
        super(context);
    }

    public static AmountStrategy create(OperateContext context) {
        return new AmountStrategy(context);
    }

    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // 正餐/宴会等待结账时不显示数量
        if (isDinnerOrBanquet() && getPageState() == ShoppingCartPageStateEnum.WAITING_CHECKOUT) {
            return null;
        }
        if (context.isTempMode() || context.isMultiSelect()) {
            return buildAmountItem(false, false);
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildAmountItem(false, false);
        }
        // 快餐模式下仅暂存商品可调
        if (!isFastFood() || goods.getStatus() == GoodsStatusEnum.TEMP) {
            // 正餐/宴会中非暂存商品不能更改数量
            if ((isDinnerOrBanquet() && goods.getStatus() != GoodsStatusEnum.TEMP)) {
                return buildAmountItem(false, false);
            }
            // 称重商品不显示数量
            if (goods.isWeight()) {
                return null;
            }
            //饲料内菜
            if (isFeedingInnerDish(goods)) {
                return buildAmountItem(true,false );
            }
            if (goods.isInnerDish()) {
                return buildAmountItem(false, false);
            }
            boolean goodsCanDiscounted = isGoodsDiscounted();
            return buildAmountItem(goodsCanDiscounted, goodsCanDiscounted);
        }
        return null;
    }

    /**
     * Wraps the plain operate item so the caller also receives whether the discount mode needs
     * updating.
     */
    private AmountItemVO buildAmountItem(boolean enable, boolean needUpdateDiscountMode) {
        OperateItemVO operateItemVO =  buildAmountOperate(enable);
        return new AmountItemVO(operateItemVO, needUpdateDiscountMode);
    }
    
    private OperateItemVO buildAmountOperate(boolean enable) {
        return OperateItemVO.builder()
                .operation(OperationEnum.OP_AMOUNT)
                .name("数量")
                .enable(enable)
                .select(false)
                .type(2)
                .build();
    }
    
}
