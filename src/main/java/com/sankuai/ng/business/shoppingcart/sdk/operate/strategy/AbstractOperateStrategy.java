/*
 * Base class for strategies that each turn the cart state in an OperateContext into one
 * OperateItemVO button through buildOperateItem. A caller constructs a strategy with a context
 * and, optionally, calls setBusinessConfig before building. The OptionItem given there supplies
 * the button name, the revert labels parsed from its JSON extra, and the starting builder. Shared
 * helpers answer common questions such as business type, page state, temp mode, target goods and
 * discounts. Most of them read the context, but isAbnormalCancel and isCheckoutCancelled read the
 * global order from DealOperations instead. Subclasses combine these helpers, and PackStrategy
 * also delegates to a nested strategy and copies its businessConfig across.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.deal.host.common.constants.BusinessStyleEnum;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.OptionItem;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.common.AbnormalProcessStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class  AbstractOperateStrategy {

    /**
     * Null until setBusinessConfig is called. When null, names fall back to "", revert labels to
     * "", and newItemBuilder starts from the OperationEnum alone.
     */
    OptionItem businessConfig;

    /**
     * May be null. The mode, page-state and goods-status helpers guard against that.
     * isGoodsDiscounted, getGoodsDiscount, getPayDetails, hasOrderFreeDiscount and the non-temp
     * branch of getTargetGoods dereference it directly, so they require a non-null context.
     */
    final OperateContext context;

    public AbstractOperateStrategy(OperateContext context) {
        this.context = context;
    }

    public void setBusinessConfig(OptionItem businessConfig) {
        this.businessConfig = businessConfig;
    }

    /**
     * May return null. CancelPackStrategy does so when no cancel-pack button applies, and
     * PackStrategy relies on that null to fall through.
     */
    public abstract OperateItemVO buildOperateItem();

    /**
     * Builds the message by calling the helpers, so its values reflect the current context at the
     * moment it is called.
     */
    public void logState() {
        Logger2.log("AbstractOperateStrategy", " isDinnerDish:" + isDinnerOrBanquet() +
                " isSnackDish:" + isFastFood()
                + " getShoppintCartSate:" + getPageState()
                + " getDishState: " + getGoodsStatus());
    }

    /**
     * 是否为正餐或宴会业务
     * @return
     */
    protected boolean isDinnerOrBanquet() {
        return context != null && (
                context.getBusinessType() == OrderBusinessTypeEnum.DINNER
                        || context.getBusinessType() ==  OrderBusinessTypeEnum.BANQUET);
    }

    /**
     * 是否为快餐业务
     * @return
     */
    protected boolean isFastFood() {
        return context != null && context.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD;
    }

    /**
     * 是否为内嵌的加料商品
     * @return
     */
    protected boolean isFeedingInnerDish(IGoods goods) {
        return goods != null && goods.isInnerDish() && (goods.getType() == GoodsTypeEnum.FEEDING);
    }

    /**
     * 获取当前购物车状态
     * @return
     */
    protected ShoppingCartPageStateEnum getPageState() {
        // When there is no context, the page state defaults to PICK_GOODS, so page-state checks
        // behave as on the goods-picking page.
        return context != null ? context.getPageState() : ShoppingCartPageStateEnum.PICK_GOODS;
    }

    /**
     * 是否是临时购物车
     * @return
     */
    protected boolean isTempMode() {
        return context != null && context.isTempMode();
    }

    /**
     * 获取当前菜品状态
     * @return
     */
    protected GoodsStatusEnum getGoodsStatus() {
        // Reports ORDERCANCEL when there is no context or no current goods, so checks for a
        // specific live status fail on missing goods.
        return (context == null || context.getGoods() == null) ? GoodsStatusEnum.ORDERCANCEL : context.getGoods().getStatus();
    }

    /**
     * 判断当前商品是否全额折扣
     * @return
     */
    protected boolean isGoodsDiscounted() {
        IGoods goods = context.getGoods();
        return OrderGoodsDiscountHelper.isFullyDiscounted(context.getOrder(), goods);
    }

    /**
     * 获取单品关联的折扣项
     * @return
     */
    protected @Nullable OrderDiscount getGoodsDiscount(IGoods goods) {
        return OrderGoodsDiscountHelper.findGoodsUsedDiscount(context.getOrder(), goods);
    }

    /**
     * 获取单品关联的团购券支付
     * @return
     */
    protected @NonNull List<AbstractOrderPayDetail> getPayDetails(IGoods goods) {
        return OrderGoodsDiscountHelper.getGoodsCouponPays(context.getOrder(), goods);
    }

    /**
     * 获取关联的商品列表
     *
     * @return
     */
    protected @NonNull Collection<IGoods> getTargetGoods() {
        // Outside temp mode this holds at most the context's current goods. In temp mode it is
        // built from the selected goods ids against the current order. Every path yields a
        // non-null collection, and empty means nothing applies.
        Collection<IGoods> targetGoods;
        if (!isTempMode()) {
            IGoods goods = context.getGoods();
            targetGoods = goods != null ? Collections.singleton(goods) : Collections.emptyList();
        } else {
            Order currentOrder = context.getOrder();
            if (currentOrder == null) {
                targetGoods = Collections.emptyList();
            } else {
                Collection<String> eids = context.getSelectedGoodsIds();
                // A null or empty selection yields an empty list instead of entering the stream
                // chain.
                if (CollectionUtils.isEmpty(eids)) {
                    targetGoods = Collections.emptyList();
                } else {
                    // Each selected id is passed through the chain with currentOrder::getGoods,
                    // and the chain's result becomes the collection.
                    targetGoods = com.annimon.stream.Stream.ofNullable(eids)
                            .map(currentOrder::getGoods)
                            .filter(com.annimon.stream.function.Predicate.Util.notNull())
                            .toList();
                }
            }
        }

        return targetGoods;
    }

    /**
     * 账单上是否有整单免折扣项
     * @return
     */
    protected boolean hasOrderFreeDiscount() {
        Order currentOrder = context.getOrder();
        // True only when the order exists and DealConfigProvider.filterDiscounts finds at least
        // one CUSTOM discount of type ORDER_FREE among its discounts. A null order gives false.
        return currentOrder != null ?
                !CollectionUtils2.isEmpty(DealConfigProvider.filterDiscounts(
                        currentOrder.getDiscounts(), DiscountMode.CUSTOM, CustomType.ORDER_FREE.getValue())) : false;
    }

    /**
     * 是否处于撤销退单或撤销结账状态
     * @return true-是
     */
    protected boolean isAbnormalCancel() {
        // Reads the status from the order held by DealOperations, not from context.getOrder(). It
        // is true for either the cancel-cancel-order status or the cancel-checkout status.
        int status = DealOperations.getOrderFacade().getCachedOrder().getBase().getAbnormalProcessStatus();
        return AbnormalProcessStatusEnum.checkIsCancelCancelOrder(status) ||
                AbnormalProcessStatusEnum.checkIsCancelCheckOut(status);
    }

    protected boolean isCheckoutCancelled() {
        // Narrower than isAbnormalCancel: only the cancel-checkout status counts, read from the
        // same global order.
        return AbnormalProcessStatusEnum.checkIsCancelCheckOut(DealOperations.getOrderFacade().getCachedOrder()
                .getBase().getAbnormalProcessStatus());
    }

    protected @Nullable OptionItem getBusinessConfig() {
        return businessConfig;
    }

    protected String getBusinessName() {
        // Empty string when no business config has been set, so builders always receive a non-null
        // name.
        return businessConfig != null ? businessConfig.getName() : "";
    }

    protected String getRevertLabel1() {
        // Looks up the key "revertLable1", spelled exactly so, in the config's JSON extra.
        return lookupExtra("revertLable1");
    }

    /**
     * Returns the value stored under the given key, converted with String.valueOf. It returns ""
     * when the config is null, the extra is empty, the parsed map is empty, or the key is absent
     * or null. For example, extra {"revertLable1":"Unpack"} with key "revertLable1" gives "Unpack".
     */
    private String lookupExtra(String revertLabel1) {
        if (businessConfig != null) {
            String extra = businessConfig.getExtra();
            if (!StringUtils2.isEmpty(extra)) {
                Map<String, Object> attr = JsonUtils.toMap(extra);
                if (!CollectionUtils2.isEmpty(attr)) {
                    return attr.get(revertLabel1) != null ? String.valueOf(attr.get(revertLabel1)) : "";
                }
            }
        }
        return "";
    }

    protected String getRevertLabel2() {
        // Same lookup as getRevertLabel1 but for the key "revertLable2".
        return lookupExtra("revertLable2");
    }

    protected OperateItemVO.OperateItemVOBuilder newItemBuilder(@NonNull OperationEnum operationEnum) {
        // With a config, the builder starts from OperateItemVO.buildFrom(businessConfig) and then
        // has its operation overridden. Without one, it starts from the OperationEnum alone.
        return businessConfig != null ? OperateItemVO.buildFrom(businessConfig).operation(operationEnum)
                                      : OperateItemVO.builderFrom(operationEnum);
    }

    protected boolean isSideAlwaysShow() {
        // All three conditions must hold: a non-null context, business style
        // ATTR_SIDE_ALWAYS_SHOW, and business type FAST_FOOD.
        return context != null
                && context.getBusinessStyle() == BusinessStyleEnum.ATTR_SIDE_ALWAYS_SHOW
                && context.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD;
    }
}
