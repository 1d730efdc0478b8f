/*
 * Builds the side-dish (小料) item for a single selected goods. It returns null, hiding the button,
 * when isSideAlwaysShow is true, or when follow-order is enabled on an undiscounted fast-food
 * order. Temp mode, multi-select, a missing goods or a goods not in TEMP status give a disabled
 * item. For a TEMP goods, combo parents and goods without linked side goods are disabled. Dinner
 * and banquet orders waiting for checkout are also disabled.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * 小料
 */
public class SideDishOperate extends AbstractOperateStrategy {

    public static SideDishOperate create(final OperateContext context) {
        return new SideDishOperate(context);
    }

    public SideDishOperate(final OperateContext context) {
        super(context);
    }

    @Override
    @OperateButtonNullable
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        if (isSideAlwaysShow()) {
            return null;
        }
        // 开关打开时，快餐单未打折则隐藏该按钮
        boolean unSupportTemp =
                GoodsSwitch.isFollowOrderEnabled() && context.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD && !context
                        .isDiscounted();
        if (unSupportTemp) {
            return null;
        }
        if (context.isTempMode() || context.isMultiSelect()) {
            return buildSideDishItem(false);
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildSideDishItem(false);
        }
        if (goods.getStatus() != GoodsStatusEnum.TEMP) {
            return buildSideDishItem(false);
        }
        // placeOrder starts true and each of the two rules can only clear it, so the rules are
        // independent. Example: a combo sub-dish with linked side goods stays enabled, while a
        // combo parent is disabled whatever its links.
        boolean placeOrder = true;
        // 套餐本身（非套餐子菜）不可加小料
        boolean temp = goods.isCombo() && !goods.isInnerDish();
        if (temp) {
            placeOrder = false;
        }
        // 未关联小料时不可加小料
        boolean temp1 = GoodsHelper.hasLinkedSideGoods(goods, true);
        if (!temp1) {
            placeOrder = false;
        }
        // In WAITING_CHECKOUT, dinner or banquet orders are forced to disabled. Fast food and
        // other types end up with placeOrder, the same value the final return gives.
        if (getPageState() == ShoppingCartPageStateEnum.WAITING_CHECKOUT) {
            if (isDinnerOrBanquet()) {
                return buildSideDishItem(false);
            } else if (isFastFood()) {
                return buildSideDishItem(placeOrder);
            }
        }
        return buildSideDishItem(placeOrder);
    }

    private OperateItemVO buildSideDishItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_SIDE_DISH).enable(enable).build();
    }

}
