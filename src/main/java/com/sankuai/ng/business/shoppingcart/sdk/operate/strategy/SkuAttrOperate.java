/*
 * Builds the taste/method attribute (口味做法) item. It uses the same visibility gates as the
 * side-dish item: isSideAlwaysShow, follow-order on an undiscounted fast-food order, temp mode or
 * multi-select, and a missing or non-TEMP goods. For a TEMP goods, canSkuAttr decides enablement
 * from the goods kind, the discount state and the single-spec flag. It also uses the
 * production-group configuration read through DataServiceFacade. Dinner and banquet orders waiting
 * for checkout are forced to disabled.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * 菜品属性：口味做法
 */
public class SkuAttrOperate extends AbstractOperateStrategy {

    public static SkuAttrOperate create(final OperateContext context) {
        return new SkuAttrOperate(context);
    }

    public SkuAttrOperate(final OperateContext context) {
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
            return buildSkuAttrItem(false);
        }
        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildSkuAttrItem(false);
        }
        if (goods.getStatus() != GoodsStatusEnum.TEMP) {
            return buildSkuAttrItem(false);
        }
        boolean placeOrder = canSkuAttr(goods);
        if (getPageState() == ShoppingCartPageStateEnum.WAITING_CHECKOUT) {
            if (isDinnerOrBanquet()) {
                return buildSkuAttrItem(false);
            } else if (isFastFood()) {
                return buildSkuAttrItem(placeOrder);
            }
        }
        return buildSkuAttrItem(placeOrder);
    }

    /**
     * && binds tighter than ||, so the method returns true when the goods has a production group,
     * or when the switch is on and any production group exists. Example: lost=true, custom=true,
     * has=false gives false; lost=false gives true whatever the other two are.
     */
    static boolean checkCondition(boolean lostProductionGroup, boolean customProductionGroup, boolean hasProductionGroup) {
        return !lostProductionGroup || customProductionGroup && hasProductionGroup;
    }

    /**
     * Looks up the goods config by spu id, and a missing config counts as no production group.
     * Otherwise it returns the result of p.a(...).f(...) over the config's production groups with
     * ProductionGroupPredicate, which requires a group to have items.
     */
    private static boolean hasProductionGroup(IGoods goods) {
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsService().getGoodsRepository().getGoodsConfig(goods.getSpuId());
        return goodsConfig == null ? false
                : com.annimon.stream.p.a(goodsConfig.getProductionGroups()).f(ProductionGroupPredicate.getInstance());
    }

    /**
     * Temp goods and combo parents are always refused. When checkCondition passes, the result is
     * always true. When checkCondition fails, the goods is refused if it is single-spec,
     * undiscounted (prohibitTaste) or an inner dish. Example: checkCondition false on a
     * multi-spec, discounted goods that is not an inner dish still returns true.
     */
    private boolean canSkuAttr(IGoods goods) {
        boolean temp = goods.isInnerDish();
        boolean temp1 = goods.isTemp();
        // 套餐本身（非套餐子菜）不可编辑
        boolean temp2 = goods.isCombo() && !temp;
        if (temp1 || temp2) {
            return false;
        }
        // prohibitTaste is true exactly when isGoodsDiscounted() returns false.
        boolean prohibitTaste = !isGoodsDiscounted();
        boolean temp3 = GoodsHelper.isSingleSpecGoods(goods);
        // 是否丢失生产组
        boolean lostProductionGroup = !hasProductionGroup(goods);
        // 是否开启生产组
        boolean customProductionGroup = GoodsSwitch.isProductionGroupEnabled();
        // 是否有生产组
        boolean hasProductionGroup =
                DataServiceFacade.getGoodsService().getGoodsRepository().getAllProductionGroups().size() > 0;
        // All three calls get the same precomputed arguments, so the repository lookups above each
        // run once, and this reduces to !(!checkCondition && (temp3 || prohibitTaste || temp)).
        return !(!checkCondition(lostProductionGroup, customProductionGroup, hasProductionGroup) && temp3
                || (!checkCondition(lostProductionGroup, customProductionGroup, hasProductionGroup) && prohibitTaste)
                || (!checkCondition(lostProductionGroup, customProductionGroup, hasProductionGroup) && temp));
    }

    private OperateItemVO buildSkuAttrItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_SKU_ATTR).enable(enable).build();
    }
}
