/*
 * Builds the later button, or its cancel variant, for non-fast-food orders outside the
 * waiting-checkout page. In temp mode the target goods go through the stream call with
 * LaterFilter. Otherwise a single temp goods not yet marked later enables the button. A temp goods
 * already marked later turns it into a cancel-later item, and any other goods disables it.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class LaterStrategy extends AbstractOperateStrategy {

    public LaterStrategy(OperateContext context) {
        super(context);
    }

    public static LaterStrategy create(OperateContext context) {
        return new LaterStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        // A null context yields a disabled item here rather than null.
        if (context == null) {
            return buildLaterItem(false);
        }

        // 快餐取消后结
        if (isFastFood() || ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState()) {
            return buildLaterItem(false);
        }

        if (isTempMode()) {
            boolean state = Stream.of(getTargetGoods())
                                    .anyMatch(LaterFilter.getInstance());
            return buildLaterItem(state);
        } else {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return buildLaterItem(false);
            } else if (goods.getStatus() != GoodsStatusEnum.TEMP) {
                return buildLaterItem(false);
            } else if (goods.isLaterFood()) {
                // 已经标记为后上的菜品
                return buildCancelLaterItem();
            }

            // 还未标记为后上的菜品
            return buildLaterItem(true);
        }
    }

    private OperateItemVO buildCancelLaterItem() {
        // No enable flag is set, so the builder's default applies. The name comes from the shared
        // first revert label.
        return newItemBuilder(OperationEnum.OP_CANCEL_LATER).name(getRevertLabel1()).build();
    }

    private OperateItemVO buildLaterItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_LATER).enable(enable).build();
    }

}
