/*
 * Builds the grow button, enabled only for non-fast-food orders on the waiting-checkout page. In
 * temp mode the target goods go through the stream call with GrowFilter. Otherwise the single
 * focused goods must have ORDER status, not be struck, and be marked as later food.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class GrowStrategy extends AbstractOperateStrategy {

    public GrowStrategy(OperateContext context) {
        super(context);
    }

    public static GrowStrategy create(OperateContext context) {
        return new GrowStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // 快餐取消催菜
        if (isFastFood()) {
            return buildGrowItem(false);
        }

        if (context.getPageState() != ShoppingCartPageStateEnum.WAITING_CHECKOUT) {
            return buildGrowItem(false);
        }

        if (isTempMode()) {
            boolean tmp = Stream.of(getTargetGoods())
                            .anyMatch(GrowFilter.getInstance());

            return buildGrowItem(tmp);
        } else {
            IGoods goods = context.getGoods();
            // Rejecting null here means the final expression only ever runs on a real goods.
            if (goods == null || goods.getStatus() == GoodsStatusEnum.TEMP) {
                return buildGrowItem(false);
            }
            // The non-short-circuit & evaluates all three getters every time. The result matches
            // the && form because each operand is a plain boolean.
            return buildGrowItem(goods.getStatus() == GoodsStatusEnum.ORDER & !goods.isStruck() & goods.isLaterFood());
        }
    }

    private OperateItemVO buildGrowItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_GROW).enable(enable).build();
    }

}
