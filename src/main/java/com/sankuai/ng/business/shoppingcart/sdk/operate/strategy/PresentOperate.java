/*
 * Builds the gift-dish (赠菜) action item for the cart's operation panel from the shared
 * OperateContext. buildOperateItem reduces each case to one of three states, and buildPresentItem
 * turns that state into an OperateItemVO. The three states are greyed present, present, and cancel
 * present. presentState decides the state for one goods from its status, its goods-level discount
 * and its payment details. presentState is package-visible so that PresentGoodsPredicate can reuse
 * the same rule when temp mode checks the target goods. The method returns null when there is no
 * context.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.annotations.NonNull;

/**
 * 赠菜
 */
public class PresentOperate extends AbstractOperateStrategy {
    private static final int STATE_HIDDEN = 0; //置灰状态
    private static final int STATE_PRESENT = 1; //展示赠菜
    private static final int STATE_CANCEL = -1; //取消赠菜

    public static PresentOperate create(final OperateContext context) {
        return new PresentOperate(context);
    }

    public PresentOperate(final OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // An order-level free discount greys the item out before any temp-mode or per-goods check,
        // so it takes precedence over every other rule.
        if (hasOrderFreeDiscount()) {
            return buildPresentItem(STATE_HIDDEN);
        }
        if (isTempMode()) {
            // createOrder is true when any target goods passes
            // PresentGoodsPredicate, which tests presentState == STATE_PRESENT. A goods whose
            // state is STATE_CANCEL therefore does not satisfy the test.
            boolean createOrder = com.annimon.stream.Stream.of(getTargetGoods()).anyMatch(PresentGoodsPredicate.create(this));
            return buildPresentItem(createOrder ? STATE_PRESENT : STATE_HIDDEN);
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildPresentItem(STATE_HIDDEN);
        }
        if (isFeedingInnerDish(goods)) {
            return buildPresentItem(STATE_HIDDEN);
        }
        return buildPresentItem(presentState(goods));
    }

    private OperateItemVO buildPresentItem(int presentState) {
        // Any value other than the three constants falls to default and yields the same enabled
        // OP_PRESENT item as STATE_PRESENT. Only the cancel state switches to OP_CANCEL_PRESNT and
        // shows the revert label.
        switch (presentState) {
            case STATE_HIDDEN:
                return newItemBuilder(OperationEnum.OP_PRESENT).enable(false).build();
            case STATE_CANCEL:
                return newItemBuilder(OperationEnum.OP_CANCEL_PRESNT).name(getRevertLabel1()).build();
            case STATE_PRESENT:
            default:
                return newItemBuilder(OperationEnum.OP_PRESENT).build();
        }
    }

    /**
     * Inner dishes and cancelled goods are greyed. A goods-level discount in CUSTOM mode with the
     * GOODS_PRESENT sub-mode is already a gift, so it gives STATE_CANCEL. Any other CUSTOM
     * sub-mode gives STATE_PRESENT, and a non-custom discount greys the item. With no discount,
     * any payment detail greys the item. Example: no discount and no pay details gives
     * STATE_PRESENT (1). The method is final, so subclasses cannot change what
     * PresentGoodsPredicate sees.
     */
    final int presentState(@NonNull IGoods goods) {
        if (goods.isInnerDish()) {
            return STATE_HIDDEN;
        }
        if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
            return STATE_HIDDEN;
        }
        OrderDiscount goodsDiscount = getGoodsDiscount(goods);
        if (goodsDiscount != null) {
            if (goodsDiscount.getDiscountMode() == DiscountMode.CUSTOM) {
                if (goodsDiscount.getSubModeValue() == CustomType.GOODS_PRESENT.getValue()) {
                    return STATE_CANCEL;
                } else {
                    return STATE_PRESENT;
                }
            } else {
                return STATE_HIDDEN;
            }
        }
        boolean payment = !CollectionUtils2.isEmpty(getPayDetails(goods));
        return payment ? STATE_HIDDEN : STATE_PRESENT;
    }
}
