/*
 * Builds the return-dish (退菜) or cancel-return item. A fast-food order with getGoodsCount() <= 0
 * and a missing or TEMP goods gets no button at all: the method returns null, which
 * @OperateButtonNullable allows. In temp mode, enablement comes from testing the pack goods list
 * with InnerDishPredicate. Otherwise, while the page waits for checkout, the selected goods'
 * status chooses between retreat and cancel-retreat, and canRetreat decides whether the item is
 * enabled. Every remaining case gives a disabled retreat item.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * 退菜
 */
public class RetreatOperate extends AbstractOperateStrategy {

    public static RetreatOperate create(final OperateContext context) {
        return new RetreatOperate(context);
    }

    public RetreatOperate(final OperateContext context) {
        super(context);
    }

    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        boolean canRetreat = false;
        if (context == null) {
            return null;
        }
        // The null shortcut only applies to fast food with no goods count. Other business types,
        // or fast food with a positive count, go straight on to the temp-mode check.
        if (context.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD) {
            if (context.getGoodsCount() <= 0) {
                IGoods goods = context.getGoods();
                if (goods == null) {
                    return null;
                }
                if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                    return null;
                }
            }
        }

        boolean placeOrder;
        if (isTempMode()) {
            // placeOrder is the result of running the pack goods list through p.a(...).f(...) with
            // InnerDishPredicate, which calls GoodsHelper.canPlaceOrder on each goods.
            placeOrder = com.annimon.stream.p.a(context.getPackGoodsList()).f(InnerDishPredicate.getInstance());
            return buildRetreatItem(OperationEnum.OP_RETREAT, placeOrder);
        }
        IGoods goods = context.getGoods();
        // A goods in any status other than ORDER or CANCEL keeps canRetreat false, so it shows as
        // a disabled OP_RETREAT. Example: a TEMP goods in WAITING_CHECKOUT gives a retreat item
        // with enable(false).
        if (goods != null && ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState()) {
            OperationEnum operationEnum;
            if (goods.getStatus() == GoodsStatusEnum.ORDER) {
                operationEnum = OperationEnum.OP_RETREAT;
                canRetreat = canRetreat(goods);
            } else if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
                operationEnum = OperationEnum.OP_CANCEL_RETREAT;
                canRetreat = canRetreat(goods);
            } else {
                operationEnum = OperationEnum.OP_RETREAT;
            }
            return buildRetreatItem(operationEnum, canRetreat);
        }
        return newItemBuilder(OperationEnum.OP_RETREAT).enable(false).build();
    }

    /**
     * Goods that are not inner dishes can always be retreated. An inner dish qualifies only if it
     * is a banquet combo sub-goods and the config chain returns true. The chain runs the config
     * snapshot through GoodsConfigFunction (business setting), then SettingSwitchFunction (setting
     * switch), then ConfigFlagPredicate (isOn), and passes false to the last b call. Every other
     * inner dish is refused.
     */
    private boolean canRetreat(IGoods goods) {
        if (!goods.isInnerDish()) {
            return true;
        }
        if (GoodsUtils.isBanquetComboSubGoods(goods) && com.annimon.stream.j.b(DataServiceFacade.getConfigSnapshot())
                .b(GoodsConfigFunction.getInstance()).b(SettingSwitchFunction.getInstance())
                .a(ConfigFlagPredicate.getInstance()).b(false)) {
            return true;
        }

        return false;
    }

    /**
     * Both variants carry the given enable flag. Only OP_CANCEL_RETREAT replaces the name with the
     * revert label.
     */
    private OperateItemVO buildRetreatItem(OperationEnum operationEnum, boolean placeOrder) {
        OperateItemVO.OperateItemVOBuilder itemBuilder = newItemBuilder(operationEnum).enable(placeOrder);
        if (operationEnum == OperationEnum.OP_CANCEL_RETREAT) {
            itemBuilder.name(getRevertLabel1());
        }
        return itemBuilder.build();
    }
}
