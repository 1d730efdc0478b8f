/*
 * Decides whether the urge button is enabled. Fast food always disables it. In temp mode the
 * target goods are checked with UrgeGoodsPredicate. Otherwise the single goods must exist, the
 * page must not be in pick-goods state, and the goods must be in ORDER status, not struck and not
 * later food.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class UrgeStrategy extends AbstractOperateStrategy {
    
    public UrgeStrategy(OperateContext context) {
        super(context);
    }

    public static UrgeStrategy create(OperateContext context) {
        return new UrgeStrategy(context);
    }
    
    @Override
    public OperateItemVO buildOperateItem() {
        if (isFastFood()) {
            return buildUrgeItem(false);
        }
        if (isTempMode()) {
            // The enable flag is true when any target goods passes UrgeGoodsPredicate.
            return buildUrgeItem(com.annimon.stream.Stream.of(getTargetGoods()).anyMatch(UrgeGoodsPredicate.getInstance()));
        } else {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return buildUrgeItem(false);
            }
            if (getPageState() == ShoppingCartPageStateEnum.PICK_GOODS) {
                return buildUrgeItem(false);
            }
            if (goods.getStatus() != GoodsStatusEnum.ORDER) {
                return buildUrgeItem(false);
            }
            // 已划菜、推迟出品的商品不可催菜
            boolean enable = !goods.isStruck() & !goods.isLaterFood();
            return buildUrgeItem(enable);
        }
    }
    
    private OperateItemVO buildUrgeItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_URGE)
                .enable(enable)
                .build();
    }

}
