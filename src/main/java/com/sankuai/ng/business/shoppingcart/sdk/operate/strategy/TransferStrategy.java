/*
 * Decides whether the transfer button is enabled. Fast food, the pick-goods page state and pack
 * mode disable it outright. In temp mode it is enabled whenever the context's goods list is
 * non-empty. Otherwise the single goods must be in ORDER status, must not be both combo and inner
 * dish, and must not carry a usable discount.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * 转单策略
 */
public class TransferStrategy extends AbstractOperateStrategy {

    public TransferStrategy(OperateContext context) {
        super(context);
    }

    public static TransferStrategy create(OperateContext context) {
        return new TransferStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // context is dereferenced for isPackMode without a null check, so this strategy requires a
        // non-null context.
        if (isFastFood() || getPageState() == ShoppingCartPageStateEnum.PICK_GOODS || context.isPackMode()) {
            return buildTransferItem(false);
        }
        if (isTempMode()) {
            return buildTransferItem(!CollectionUtils.isEmpty(context.getGoodsList()));
        } else {
            IGoods goods = context.getGoods();
            boolean enable = false;
            if (goods != null &&
                    (goods.getStatus() == GoodsStatusEnum.ORDER)) {
                // Both isCombo and isInnerDish must hold to block the transfer; an inner dish that
                // is not a combo still reaches the discount check.
                if (!(goods.isCombo() && goods.isInnerDish())) { // 组合内菜不可转单
                    enable = !hasUsableDiscount(goods);  // 使用了可用折扣的商品不可转单
                }
            }
            return buildTransferItem(enable);
        }
    }

    /**
     * Returns true only for discounted goods whose used discount, looked up by the first unions
     * UUID, exists and whose mode and sub-mode DealConfigProvider reports as usable. Goods that
     * are not discounted return false without any lookup.
     */
    private boolean hasUsableDiscount(IGoods goods) {
        boolean disable = false;
        if (goods.isDiscount()) {
            // Precondition: a discounted goods must have a non-empty unions UUID list whose first
            // entry is a String, because get(0) and the cast run unconditionally.
            OrderDiscount discount = DealDataContext.getInstance().getDiscountHelper().getGoodsUsedDiscount((String) goods
                    .getUnionsUUidList().get(0));
            if (discount != null && DealConfigProvider.isDiscountUsable(discount.getDiscountMode(), discount
                    .getSubModeValue())) {
                disable = true;
            }
        }
        return disable;
    }

    private OperateItemVO buildTransferItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_TRANFER)
                .enable(enable)
                .build();
    }
}
