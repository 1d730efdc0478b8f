/*
 * Static queries over the current deal's order and goods: whether the order can be edited, whether
 * a box charge applies, custom discount wording, flattening and counting goods, refund and status
 * flags, mandatory-dish matching, the pickup number and filtered goods lists. Most methods read
 * either a passed Order or the shared DealDataContext and DealOperations singletons, so results
 * reflect whatever order is loaded there at call time. Filtering is handed to the package-private
 * singleton predicates and mappers in this package, chained on annimon Streams or Optionals.
 * getGoodsStream is the common source that the discount, normal and union lists narrow further.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.ConfigUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBoxChargeType;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.util.OrderDataUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.AbnormalProcessStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderRefundStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单辅助方法
 */
public final class OrderHelper {

    /** 退款来源手动离线退款 */
    private static final int REFUND_SOURCE_CODE = 2;

    /** 称重商品的个数 */
    private static final int DEFAULT_WEIGHT_COUNT = 1;

    private OrderHelper() {
        // 工具类 私有构造
    }

    /**
     * 能否添加商品执行修改动作
     *
     * @return true：可以
     */
    public static boolean canModifyOrder() {
        // True only when the context is in edit mode and the loaded order itself is modifiable;
        // both reads go through the same singleton, so the order checked is the one being edited.
        return DealDataContext.getInstance().isEditingOrder() && OrderDataUtils
                .isOrderModifiable(DealDataContext.getInstance().getOrder());
    }

    /**
     * 是否需要打包费
     *
     * @return true需要打包费
     */
    public static boolean isBoxChargeRequired() {
        // Requires an order loaded in the context. The checks run in a fixed order: manual orders
        // never take a box charge, outside editing a charge is always required, and while editing
        // the order's own box-charge type wins before the store config is consulted.
        Order order = DealDataContext.getInstance().getOrder();
        // 手动订单
        if (order.isManualOrder()) {
            return false;
        }

        if (!DealDataContext.getInstance().isEditingOrder()) {
            return true;
        }

        // NONE is the fallback given to SafeUtils.getOrDefault; it matches neither branch below,
        // so that case falls through to the store config. GOODS_BOX gives true even if the store
        // charges per order.
        int boxChargeType = (Integer) SafeUtils.getOrDefault(BoxChargeTypeSupplier.getInstance(),
                OrderBoxChargeType.NONE.getType());
        if (boxChargeType == OrderBoxChargeType.GOODS_BOX.getType()) {
            return true;
        }
        if (boxChargeType == OrderBoxChargeType.ORDER_BOX.getType()) {
            return false;
        }

        // Reached only while editing with a type other than GOODS_BOX or ORDER_BOX: the per-goods
        // charge applies unless the store is configured to charge per order.
        return !ConfigUtil.isBoxChargeByOrder();
    }

    /**
     * 获取收银机自定义折扣描述
     *
     * @param order 订单
     * @return 收银机自定义折扣描述
     */
    public static String getDiscountDesc(Order order) {
        // Returns null when the discount module service is not registered, the same result as
        // finding no usable custom discount.
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        if (discountService == null) {
            return null;
        }
        OrderDiscountInfoCollection orderDiscountInfo = discountService.getOrderDiscountInfo(order);
        // Custom discounts are scanned in order, and the first one that produces a text wins.
        if (orderDiscountInfo != null && !CollectionUtils2.isEmpty((Collection) orderDiscountInfo.getCustomDiscounts())) {
            for (DiscountInfoEntity customDiscount : orderDiscountInfo.getCustomDiscounts()) {
                // Order-level reduction: the text is the fixed prefix followed by the formatted
                // total discount amount.
                if (customDiscount.getSubDiscountType() == CustomType.ORDER_REDUCE.getValue()) {
                    return "优免" + MoneyUtils.formatAmount(customDiscount.getTotalDiscountAmount());
                } else if (customDiscount.getSubDiscountType() == CustomType.ORDER_CUSTOM.getValue()) {
                    // An order custom discount takes its rate from the order discount whose number
                    // equals the entry's first discount number. If nothing matches, the scan moves
                    // on to the next entry. If the order has no discounts or the entry has no
                    // numbers, the method stops with null instead.
                    if (!CollectionUtils2.isEmpty((Collection) order.getDiscounts()) && !CollectionUtils2
                            .isEmpty((Collection) customDiscount.getDiscountNos())) {
                        for (OrderDiscount discount : order.getDiscounts()) {
                            if (discount.getDisCountNo().equals(customDiscount.getDiscountNos().get(0))) {
                                // The stored rate is divided by 10 before formatting, so a stored
                                // 85 is passed to formatRate as 8.5.
                                return String.format("打折%s折", DealConfigProvider.formatRate(discount.getDiscountRate() / 10f));
                            }
                        }
                        // 未找到对应折扣时继续查找下一个自定义折扣
                        continue;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 获取展开后商品列表，不包含套餐
     *
     * @param order 订单
     * @return 商品列表
     */
    public static List<IGoods> getFlatGoodsList(Order order) {
        // Returns a new list, empty when the order has no goods, so callers may modify it.
        List<IGoods> goodsList = new ArrayList<>();
        Collection<IGoods> goodsCollection = order.getGoodsMap().values();
        if (CollectionUtils2.isEmpty(goodsCollection)) {
            return goodsList;
        }
        for (IGoods goods : goodsCollection) {
            // Combos are replaced by their child goods and never appear themselves; a combo with
            // no children contributes nothing.
            if (goods.isCombo()) {
                if (!CollectionUtils2.isEmpty((Collection) goods.getComboGoodsList())) {
                    goodsList.addAll(goods.getComboGoodsList());
                }
                continue;
            }
            goodsList.add(goods);
        }
        return goodsList;
    }

    /**
     * 数据版本是否支持该功能
     *
     * @param dataVersion 数据版本
     * @return true 目前数据版本支持此功能
     */
    public static boolean isVersionSupported(int dataVersion) {
        // Inclusive threshold: a version equal to the constant is supported, any lower one is not.
        if (dataVersion >= 5081000) {
            return true;
        }
        return false;
    }


    /**
     * 统计商品数量（下单数量）
     * 下单数量：当前订单中已下单状态的商品数量
     *
     * @param order 订单
     * @return 商品数量
     */
    public static int countOrderGoods(Order order) {
        // Counts goods entries in status ORDER, one per entry regardless of quantity; a null order
        // or empty goods map gives 0.
        if (order == null || CollectionUtils2.isEmpty(order.getGoodsMap())) {
            return 0;
        }
        return (int) Stream.of(order.getGoodsMap().values())
                .filter(OrderStatusPredicate.getInstance())
                .count();
    }

    /**
     * 统计商品数量（临时商品数量）
     * 临时商品数量：当前订单的临时商品数量
     *
     * @param order 订单
     * @return 临时商品数量
     */
    public static int countTempGoods(Order order) {
        // Same shape as countOrderGoods, but counts entries in status TEMP, not their quantities.
        if (order == null || CollectionUtils2.isEmpty(order.getGoodsMap())) {
            return 0;
        }
        return (int) Stream.of(order.getGoodsMap().values())
                .filter(TempStatusPredicate.getInstance())
                .count();
    }

    /**
     * 统计未出品商品数量（未出品数量）
     * 未出品数量：当前订单中出品状态不是已出品的商品数量
     *
     * @param order 订单
     * @return 未出品商品数量
     */
    public static int countUnservedGoods(Order order) {
        // Counts entries whose performance status is anything other than SERVED, a null status
        // included.
        if (order == null || CollectionUtils2.isEmpty(order.getGoodsMap())) {
            return 0;
        }
        return (int) Stream.of(order.getGoodsMap().values())
                .filter(NotServedPredicate.getInstance())
                .count();
    }

    /**
     * 计算所有商品总数量
     *
     * @return 总数量
     */
    public static int sumGoodsCount(Collection<IGoods> goodsList) {
        // Sums quantities and skips goods whose isServing() is true. A weighed item adds
        // DEFAULT_WEIGHT_COUNT instead of its count, so items with counts 2 and 3 plus one weighed
        // item give 6. An empty collection gives 0.
        int totalCount = 0;
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                if (goods.isServing()) {
                    continue;
                }
                totalCount += goods.isWeight() ? DEFAULT_WEIGHT_COUNT : goods.getCount();
            }
        }
        return totalCount;
    }

    /**
     * 计算有效商品总数量
     * 不计入状态为 CANCEL、ORDERCANCEL 的商品
     *
     * @return 总数量
     */
    public static int sumValidGoodsCount(Collection<IGoods> goodsList) {
        int totalCount = 0;
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                // Also skips null entries and goods in CANCEL or ORDERCANCEL status, then counts
                // the rest the same way as sumGoodsCount.
                if (goods == null || goods.isServing() || (goods.getStatus() == GoodsStatusEnum.CANCEL || goods.getStatus() == GoodsStatusEnum.ORDERCANCEL)) {
                    continue;
                }
                totalCount += goods.isWeight() ? DEFAULT_WEIGHT_COUNT : goods.getCount();
            }
        }
        return totalCount;
    }

    /**
     * 反结账次数是否大于0
     *
     * @param order 订单
     * @return true 反结账次数大于0
     */
    public static boolean hasStrikeCount(Order order) {
        // False for a null order or a missing base; a strike count of 0 or less counts as none.
        return order != null && order.getBase() != null
                && order.getBase().getStrikeCount() > 0;
    }

    /**
     * 是失败退款订单
     *
     * @param order 订单
     * @return true 是失败退款订单
     */
    public static boolean isRefundFailed(Order order) {
        // Compares the base's refund status with the int code of REFUND_FAIL; a null order or base
        // gives false.
        return order != null && order.getBase() != null
                && OrderRefundStatusEnum.REFUND_FAIL.getStatus().intValue() == order.getBase().getRefundStatus();
    }

    /**
     * 订单中是否存在时价商品
     *
     * @param order 订单
     * @return true 存在时价商品
     */
    public static boolean hasTimePriceGoods(Order order) {
        // Walks getAllGoodsMap rather than getGoodsMap, counts only goods that GoodsHelper reports
        // as ordered, and returns at the first hit.
        if (order == null || CollectionUtils2.isEmpty(order.getAllGoodsMap())) {
            return false;
        }
        for (IGoods goods : order.getAllGoodsMap().values()) {
            if (GoodsHelper.isOrdered(goods) && goods.isTimePriceGoods()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订单中是否存在称重商品
     *
     * @param order 订单
     * @return true 存在称重商品
     */
    public static boolean hasWeightGoods(Order order) {
        // Same scan as hasTimePriceGoods, matching weighed goods instead.
        if (order == null || CollectionUtils2.isEmpty(order.getAllGoodsMap())) {
            return false;
        }
        for (IGoods goods : order.getAllGoodsMap().values()) {
            if (GoodsHelper.isOrdered(goods) && goods.isWeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 挑选商品或分组id是否匹配必选菜品任一分组项
     *
     * @param idList 商品或分组id列表
     * @param menuId 菜单id
     * @return true 匹配
     */
    public static boolean isMandatoryDishMatched(List<Long> idList, long menuId) {
        // Pipeline: keep NUMBER_OF_PEOPLE schemes that the goods repository accepts for this menu,
        // expand each one to its item ids, and report whether any id appears in idList. Any
        // exception thrown along the way is logged and turned into false.
        try {
            Collection<MandatoryDishesConfig> dishesCollection = ServiceLocator.getService(IConfigService.class).getMandatoryDishes().getSchemes();
            // With no schemes configured, nothing can match.
            if (CollectionUtils.isEmpty(dishesCollection)) {
                return false;
            }
            MandatoryGroupService repository = ServiceLocator.getService(IGoodsMenuModule.class).getMandatoryGoodsRepository();
            // The ids are copied into a HashSet, so each scheme item is a constant-time lookup and
            // duplicates in idList do not matter. A null idList throws here and ends as false
            // through the catch.
            final HashSet<Long> idSet = new HashSet<>(idList);
            return Stream.of(dishesCollection)
                    .filter(MandatoryDishPredicate.create(repository, menuId))
                    .flatMap(MandatoryDishItemsMapper.getInstance())
                    .anyMatch(MandatoryIdPredicate.create(idSet));
        } catch (Exception e) {
            Logger2.error("OrderHelper", e);
        }
        return false;
    }

    /**
     * True when AbnormalProcessStatusEnum classifies the base's abnormal process status as a
     * cancelled checkout; a null order or base gives false.
     */
    public static boolean isCancelCheckOut(Order order) {
        return order != null && order.getBase() != null && AbnormalProcessStatusEnum.checkIsCancelCheckOut(order.getBase().getAbnormalProcessStatus());
    }

    /**
     * 订单是否处于非终端状态
     *
     * @param order
     * @return true 未完结
     */
    public static boolean isOrderNotFinished(Order order) {
        if (order == null) {
            return false;
        }
        // A missing status is treated as CREATED before asking whether the state is final.
        OrderStatusEnum orderStatus = order.getBase().getStatus() != null ? order.getBase().getStatus() : OrderStatusEnum.CREATED;
        return !OrderStatusEnum.ifFinalState(orderStatus.getStatus().intValue());
    }

    /**
     * 是否可以操作
     *
     * @return true 可以操作
     */
    public static boolean canOperate() {
        return OrderDataUtils.isOrderModifiable(DealDataContext.getInstance().getOrder());
    }

    /**
     * 获取取餐号，取餐方式为流水号时返回空串
     *
     * @param order 订单
     * @return 取餐号
     */
    public static String getPickupNo2(Order order) {
        // Returns an empty string for a null order and for the FLOW_NO pickup type. Otherwise it
        // returns the base's pickup number, and a null number also becomes empty through orElse.
        return (String) Optional.ofNullable(order).filter(HasPickupPredicate.getInstance())
                .map(PickupNoMapper.getInstance()).orElse("");
    }

    /**
     * 获取订单中临时或已下单的商品，不含内部菜品
     *
     * @param filter 过滤器
     * @return 有效商品
     */
    public static Stream<IGoods> getGoodsStream(Predicate<IGoods> filter) {
        // Takes goods from the deal goods provider, tolerating a null collection, and narrows them
        // with ValidGoodsPredicate2 to temp or ordered goods that are not inner dishes. A null
        // filter leaves that set unchanged.
        Stream<IGoods> result = Stream.ofNullable(DealOperations.getGoodsOperation().getGoods()).filter(ValidGoodsPredicate2.getInstance());
        if (filter != null) {
            return result.filter(filter);
        }
        return result;
    }

    /**
     * 获取临时商品中的打折商品
     *
     * @return 商品列表
     */
    public static List<IGoods> getDiscountGoods() {
        // ServingGoodsPredicate keeps temp goods, and IsDiscountPredicate then keeps the
        // discounted ones among them.
        return getGoodsStream(ServingGoodsPredicate.getInstance())
                .filter(IsDiscountPredicate.getInstance()).toList();
    }

    /**
     * 获取临时商品中的非打折商品
     *
     * @return 非打折商品
     */
    public static List<IGoods> getNormalGoods() {
        // OrderGoodsPredicate also tests for temp goods, so this list is the complement of
        // getDiscountGoods within the same valid set.
        return getGoodsStream(OrderGoodsPredicate.getInstance())
                .filter(NonDiscountPredicate.getInstance()).toList();
    }

    /**
     * 获取临时商品中参加或不参加折扣的商品
     *
     * @param discountedUuids 折扣商品的uuid组
     * @param discount true 取参加折扣的商品，false 取不参加折扣的商品
     * @return 商品列表
     */
    public static List<IGoods> filterGoodsByUnion(Map<String, List<GoodsDiscountInfo>> discountedUuids, boolean discount) {
        // OrderGoodsDiscountHelper reduces the map to a key set. Each temp goods is then kept or
        // dropped by whether its first union uuid is in that set, with the discount flag choosing
        // which side to return.
        Set<String> discountedKeys = OrderGoodsDiscountHelper.getDiscountedKeys(discountedUuids);
        return getGoodsStream(ServingOrderGoodsPredicate.getInstance()).filter(UnionUuidPredicate.create(discountedKeys, discount)).toList();
    }

    /**
     * 是否是手工离线退款
     *
     * @param order 订单
     * @return true 手工离线退款
     */
    public static boolean isManualRefund(Order order) {
        // The refund source must equal REFUND_SOURCE_CODE exactly; a null order or base gives
        // false.
        return order != null && order.getBase() != null
                && order.getBase().getRefundSource() == REFUND_SOURCE_CODE;
    }
}
