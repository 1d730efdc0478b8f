/*
 * Static helpers that the waiter app runs on order business objects: counting goods by status,
 * pruning an order before it is submitted, turning flat goods rows into dish beans with children
 * for display, replacing one order's content with another's, and formatting service-fee text.
 * Goods rows form a tree through their no and parentNo fields. A row whose no equals its parentNo
 * is top-level, and combo sub-dishes, feeding and box rows point at their parent's no. Some
 * methods change the order passed in (prepareOrder, removeUnplacedItems, replaceContent), while
 * others build new beans or work on a converted or copied order. No mutable state is shared
 * between calls.
 */
package com.sankuai.erp.waiter.ng.order;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless utility class; almost every method below tests "no equals parentNo" to tell top-level
 * rows from child rows.
 */
public final class OrderUtil2 {
    public static final int DEFAULT_TYPE = 0;

    public static final int ALT_TYPE = 1;

    /**
     * Log tag for every LoganLogger and AppLog call in this class.
     */
    private static final String TAG = "OrderUtil";

    public OrderUtil2() {

    }

    /**
     * Returns true only for a non-null base whose union type is exactly 1 or 2; any other value,
     * including 0, gives false.
     */
    public static boolean isUnion(OrderBase orderBase) {
        return (null != orderBase) && (orderBase.getUnionType() == 1 || orderBase.getUnionType() == 2);
    }

    /**
     * Reads the strikeCount field directly; a null base or a count of zero or less gives false.
     */
    public static boolean hasStrikeCount(OrderBase orderBase) {
        return (null != orderBase) && (orderBase.strikeCount > 0);
    }

    /**
     * Sums top-level rows that are not in CANCEL or ORDERCANCEL status; child rows are never
     * counted. A weighed row adds 1 whatever its count, and any other row adds its count. Example:
     * a weighed row plus a row with count 3 gives 4.
     */
    public static int countValidGoods(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || CollectionUtils.isEmpty(order.goods)) {
            return 0;
        }
        int count = 0;
        for (OrderGoods goods : order.goods) {
            if (TextUtils.equals(goods.no, goods.parentNo)) {
                if (goods.status == GoodsStatusEnum.CANCEL.getType() || goods.status == GoodsStatusEnum.ORDERCANCEL.getType()) {
                    continue;
                }
                if (goods.isWeight) {
                    ++count;
                } else {
                    count += goods.count;
                }
            }
        }
        return count;
    }

    /**
     * Same counting as countValidGoods, but rows already in ORDER status are also skipped. The
     * result covers only top-level rows in the remaining statuses.
     */
    public static int countPendingGoods(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || CollectionUtils.isEmpty(order.goods)) {
            return 0;
        }
        int count = 0;
        for (OrderGoods goods : order.goods) {
            if (TextUtils.equals(goods.no, goods.parentNo)) {
                if (goods.status == GoodsStatusEnum.ORDER.getType()
                        || goods.status == GoodsStatusEnum.CANCEL.getType() || goods.status == GoodsStatusEnum.ORDERCANCEL.getType()) {
                    continue;
                }
                if (goods.isWeight) {
                    ++count;
                } else {
                    count += goods.count;
                }
            }
        }
        return count;
    }

    /**
     * Same filters as countValidGoods, restricted to rows whose skuId equals the argument. A
     * weighed row of that sku adds 1 and other rows add their count.
     */
    public static int countGoodsOfSku(com.sankuai.sjst.rms.ls.order.bo.Order order, long skuId) {
        if (null == order || CollectionUtils.isEmpty(order.goods)) {
            return 0;
        }
        int count = 0;
        for (OrderGoods goods : order.goods) {
            if (TextUtils.equals(goods.no, goods.parentNo)) {
                if (goods.status == GoodsStatusEnum.CANCEL.getType()
                        || goods.status == GoodsStatusEnum.ORDERCANCEL.getType()) {
                    continue;
                }
                if (goods.skuId == skuId) {
                    if (goods.isWeight) {
                        ++count;
                    } else {
                        count += goods.count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Stores the current auto-oddment setting on the order so that it travels with checkout. The
     * returned object is the input itself when there is nothing to do, and otherwise the result of
     * OrderCopyUtils.copyOrderTo.
     */
    public static OrderTO applyOddment(@NonNull OrderTO orderInput) {
        if (null == orderInput.order || null == orderInput.order.base) {
            return orderInput;
        }
        OrderBase orderBase = orderInput.order.base;
        // If a strike count already exists together with a saved rule, the order keeps its rule.
        // If only one of the two is present, the code still falls through and writes the current
        // rule.
        if (orderBase.getStrikeCount() > 0 && !TextUtils.isEmpty(orderBase.getAutoOddmentRule())) {
            return orderInput;
        }
        // The rule is written on the object returned here, so callers must use the return value
        // rather than orderInput.
        OrderTO orderTO = OrderCopyUtils.copyOrderTo(orderInput);
        CommonBusinessSettingTO businessSettingTO = ConfigCenter2.getInstance().getBusinessSettingConfig();
        // When the business setting or its oddment part is missing, the copy is returned with
        // whatever autoOddmentRule it already held.
        if (null != businessSettingTO && null != businessSettingTO.oddment) {
            String rule = JsonUtils.toJson(businessSettingTO.oddment);
            orderTO.order.base.autoOddmentRule = rule;
            LoganLogger.log(TAG, "将当前自动抹零配置随结账保存到订单中，配置:" + rule);
        }
        return orderTO;
    }

    /**
     * Unlike the other counters, this one has no top-level check, so TEMP child rows such as
     * feeding or combo parts are counted as well. Weighed rows add 1 and others add their count.
     */
    public static int countTempGoods(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || CollectionUtils2.isEmpty(order.getGoods())) {
            return 0;
        }
        int count = 0;
        for (OrderGoods goods : order.getGoods()) {
            if (goods.getStatus() == GoodsStatusEnum.TEMP.getType().intValue()) {
                if (goods.isWeight) {
                    ++count;
                } else {
                    count += goods.count;
                }
            }
        }
        return count;
    }

    /**
     * 下单前处理订单：设置来源和操作员，清理商品，并移除已失效的活动优惠
     */
    public static void prepareOrder(Order order) {
        // Only a non-null order with a non-null base is touched; otherwise the method returns
        // without changes. Source and operator are set before any goods are removed.
        if (null != order && null != order.base) {
            order.base.setSource(OrderSourceEnum.WAITER.getSource());
            // The operator id is only set when both the component and its waiter user exist;
            // otherwise the existing operator id stays.
            if (null != ComponentHolder.getComponent()) {
                WaiterUser waiterUser = ComponentHolder.getComponent().getWaiterUser();
                if (null != waiterUser) {
                    int userId = waiterUser.getId();
                    order.base.setOrderOperatorId(userId);
                }
            }

            // This list is taken before the removal passes below, and later checks look up
            // discount goods numbers in it.
            List<OrderGoods> copyGoods = order.getGoods();

            // Both removals run twice, in order. The second round only changes anything if a row
            // matches a predicate only after the first round has removed other rows.
            for (int i = 0; i < 2; ++i) {
                CollectionUtils2.removeMatching(order.goods, NotComboGoodsPredicate.INSTANCE);
                CollectionUtils2.removeMatching(order.goods, new OrderGoodsPredicate(order));
            }

            //如果结算商品为空那么直接清空优惠信息
            if (CollectionUtils2.isEmpty(copyGoods)) {
                order.discounts.clear();
                return;
            }

            // No discounts means nothing to prune.
            if (CollectionUtils2.isEmpty(order.discounts)) {
                return;
            }

            //活动优惠的条件商品或优惠商品中有任一商品已不在订单中时，移除该优惠
            for (int i = 0; i < CollectionUtils2.size(order.discounts); ) {
                // The index advances only at the end of the loop, when the discount is kept. After
                // a removal the next element moves into slot i, so the loop continues without
                // incrementing.
                OrderDiscount orderDiscount = order.discounts.get(i);
                // The stored discount is turned into a detail object so that its mode, sub-type
                // and goods number lists can be read.
                AbstractDiscountDetail detail = DiscountTransformUtils.transform(orderDiscount);
                List<String> conditionGoodsNoList = detail.getConditionGoodsNoList();
                //商品优惠
                if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                        &&
                        (detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_FULL_ADDITION.getValue()
                                || detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_BUY_FREE.getValue()
                                || detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_NTH_DISCOUNT.getValue())
                        && !CollectionUtils2.isEmpty(conditionGoodsNoList)) {
                    // Set as soon as one condition goods number has no match in copyGoods. A
                    // single missing condition item is enough to drop the discount.
                    boolean missingGoods = false;
                    for (String goodsNo : conditionGoodsNoList) {
                        boolean anyMatch = CollectionUtils2.anyMatch(copyGoods, new OrderGoodsNameMatcher(goodsNo));
                        if (!anyMatch) {
                            missingGoods = true;
                            break;
                        }

                    }
                    if (missingGoods) {
                        // remove(i) both deletes the discount and returns it, so its detail is
                        // logged. continue re-checks the same index.
                        LoganLogger.log(TAG, "1删除无用的优惠信息：" + order.discounts.remove(i).getDetail());
                        continue;
                    }
                }
                // This second check also covers the two order-level campaign sub-types, and it
                // matches through OrderGoodsCodeMatcher rather than the name matcher used above.
                List<String> discountGoodsNoList = detail.getDiscountGoodsNoList();
                //商品优惠
                if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                        &&
                        (detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_FULL_ADDITION.getValue()
                                || detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_BUY_FREE.getValue()
                                || detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_NTH_DISCOUNT.getValue()
                                //订单优惠
                                || detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_FREE.getValue()
                                || detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue()
                        )
                        && !CollectionUtils2.isEmpty(discountGoodsNoList)) {
                    boolean missingGoods = false;
                    for (String goodsNo : discountGoodsNoList) {
                        // Each discounted goods number must match some entry of copyGoods. The
                        // first one without a match ends the scan.
                        boolean anyMatch = CollectionUtils2.anyMatch(copyGoods, new OrderGoodsCodeMatcher(goodsNo));
                        if (!anyMatch) {
                            missingGoods = true;
                            break;
                        }

                    }
                    if (missingGoods) {
                        LoganLogger.log(TAG, "2删除无用的优惠信息：" + order.discounts.remove(i).getDetail());
                        continue;
                    }
                }
                // Reached only when neither check removed the discount.
                ++i;
            }
        }
    }

    /**
     * True when goods is null or when either count or spuCount is zero or negative. Both
     * quantities must be positive for false.
     */
    public static final boolean hasNoQuantity(OrderGoods goods) {
        if (null != goods && goods.count > 0 && goods.spuCount > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the negation of anyMatch. The result is true only when no row of order.goods matches
     * the BoundOrderGoodsNameMatcher built from newGoods.
     */
    public static final boolean containsGoods(com.sankuai.sjst.rms.ls.order.bo.Order order, OrderGoods newGoods) {
        return !CollectionUtils2.anyMatch(order.goods, new BoundOrderGoodsNameMatcher(newGoods));
    }

    /**
     * Compares orderGoods.no with parent.parentNo through String.equals. A null orderGoods.no
     * throws NullPointerException.
     */
    public static final boolean isParentOf(OrderGoods parent, OrderGoods orderGoods) {
        return orderGoods.no.equals(parent.parentNo);
    }

    /**
     * Compares the same two fields as isParentOf, but with TextUtils.equals, so two null values
     * count as equal and nothing throws.
     */
    public static final boolean isChildOf(OrderGoods parent, OrderGoods orderGoods) {
        return TextUtils.equals(orderGoods.no, parent.parentNo);
    }

    /**
     * Same comparison as isSameNo: null-safe equality of the given no with the row's no.
     */
    public static final boolean isSameNo2(String no, OrderGoods orderGoods) {
        return TextUtils.equals(no, orderGoods.no);
    }

    public static final boolean isSameNo(String no, OrderGoods orderGoods) {
        return TextUtils.equals(no, orderGoods.no);
    }

    /**
     * Returns a converted order that holds only TEMP goods and has discounts matching
     * OrderDiscountPredicate removed. A null order or one without goods comes back as the same
     * object, not converted.
     */
    public static com.sankuai.sjst.rms.ls.order.bo.Order copyWithTempGoods(com.sankuai.sjst.rms.ls.order.bo.Order orderInput) {
        if (null == orderInput || CollectionUtils2.size(orderInput.goods) <= 0) {
            return orderInput;
        }

        // The conversion result is cast to Order. Later removals act on this result, not on
        // orderInput's lists.
        com.sankuai.sjst.rms.ls.order.bo.Order copied = (Order) ObjectConverter.convert(orderInput);
        // Index loop like the one in prepareOrder: i grows only when the row at i is kept, because
        // remove(i) shifts the next row into i.
        for (int i = 0; i < CollectionUtils2.size(copied.goods); ) {
            if (copied.goods.get(i).getStatus() != GoodsStatusEnum.TEMP.getType().intValue()) {
                copied.goods.remove(i);
            } else {
                ++i;
            }
        }
        // Runs after the index loop has already left only TEMP rows in copied.goods.
        CollectionUtils2.removeMatching(copied.goods, NotTempGoodsPredicate.INSTANCE);
        // Discount pruning uses OrderDiscountPredicate, so which discounts survive depends on that
        // predicate.
        CollectionUtils2.removeMatching(copied.discounts, OrderDiscountPredicate.INSTANCE);
        return copied;
    }

    /**
     * 判断商品是否不处于未下单（TEMP）状态
     *
     * @param goods 待判断的商品
     * @return true:非TEMP状态商品
     */
    public static final boolean isNotTemp(OrderGoods goods) {
        return goods.getStatus() != GoodsStatusEnum.TEMP.getType().intValue();
    }

    /**
     * 判断是否为未入库的优惠
     *
     * @param discount 优惠信息
     * @return true:非库存状态优惠 false:库存状态优惠
     */
    public static final boolean isNotStored(OrderDiscount discount) {
        return discount.getStatus() != OrderDiscountStatusEnum.STORAGE.getStatus().intValue();
    }

    /**
     * Makes to hold from's content. base is assigned by reference, so both orders share the same
     * base object afterwards. The list fields go through mergeList, which keeps to's list object
     * when from has elements. A null on either side leaves to unchanged.
     */
    public static void replaceContent(com.sankuai.sjst.rms.ls.order.bo.Order to, Order from) {
        if (to == null || from == null) {
            return;
        }
        to.base = from.base;
        to.orderId = from.orderId;
        to.orderVersion = from.orderVersion;
        to.poiId = from.poiId;
        // The element objects are shared, not copied, because addAll stores the same references.
        to.goods = mergeList(to.goods, from.goods);
        to.pays = mergeList(to.pays, from.pays);
        to.discounts = mergeList(to.discounts, from.discounts);
        to.subs = mergeList(to.subs, from.subs);
        to.staffs = mergeList(to.staffs, from.staffs);
    }

    /**
     * Returns to refilled with from's elements, or a fresh ArrayList when to is null. When from is
     * null or empty, a new empty list is returned and to's old list is left as it was. Anyone else
     * holding that old list keeps seeing its previous contents.
     */
    private static <T> List<T> mergeList(List<T> to, List<T> from) {
        if (CollectionUtils2.isEmpty(from)) {
            return CollectionUtils2.newArrayList();
        }
        if (to == null) {
            to = new ArrayList<>();
        }
        to.clear();
        to.addAll(from);
        return to;
    }

    /**
     * Needs a non-null order, since order.goods is read directly. The first row with an equal no
     * is returned as a copied dish plus its non-cancelled feeding and box children. Returns null
     * when no row has that no.
     */
    public static OrderDishBean findDishByNo(Order order, String goodsNo) {
        if (!CollectionUtils2.isEmpty(order.goods)) {
            for (OrderGoods orderGoods : order.goods) {
                if (TextUtils.equals(orderGoods.no, goodsNo)) {
                    OrderDishBean dishBean = new OrderDishBean();
                    // The copy means that later edits to the bean's dish do not go through this
                    // reference to the order row.
                    dishBean.dish = OrderDishUtils.copyGoods(orderGoods);
                    dishBean.children = getFeedingChildren(order.goods, goodsNo, false);
                    return dishBean;
                }
            }
        }
        return null;
    }

    /**
     * Collects copied dishes for every row with this skuId, whatever its status and whether it is
     * top-level or a child. No children are attached. An order without goods gives an empty list.
     */
    public static List<OrderDishBean> findDishesBySku(Order order, long skuId) {
        if (!CollectionUtils2.isEmpty(order.goods)) {
            List<OrderDishBean> result = new ArrayList<OrderDishBean>();
            for (OrderGoods orderGoods : order.goods) {
                if (orderGoods.skuId == skuId) {
                    OrderDishBean dishBean = new OrderDishBean();
                    dishBean.dish = OrderDishUtils.copyGoods(orderGoods);
                    result.add(dishBean);
                }
            }
            return result;
        }
        return CollectionUtils2.newArrayList();
    }

    /**
     * For each non-empty no, adds the count of the first row with that no; weighed rows add their
     * count here too. Repeated numbers are counted again. Example: nos [A, A] with A's count 2
     * gives 4, and unknown numbers add 0.
     */
    public static int countGoodsByNos(com.sankuai.sjst.rms.ls.order.bo.Order order, List<String> nos) {
        if (CollectionUtils2.isEmpty(nos) || null == order) {
            return 0;
        }

        List<OrderGoods> goods = order.getGoods();
        if (null == goods) {
            return 0;
        }

        int count = 0;
        for (String no : nos) {
            if (TextUtils.isEmpty(no)) {
                continue;
            }

            for (OrderGoods orderGoods : goods) {
                // break stops at the first matching row, so duplicate rows with the same no add
                // only once per entry in nos.
                if (TextUtils.equals(orderGoods.no, no)) {
                    count += orderGoods.count;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Drops every TEMP goods row first and then every discount in STORAGE status. Both steps
     * change the order in place.
     */
    public static void removeUnplacedItems(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        removeTempGoods(order);
        removeStorageDiscounts(order);
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked. Null rows stay in
     * the list.
     */
    private static void removeTempGoods(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (order == null || CollectionUtils.isEmpty(order.goods)) {
            return;
        }
        Iterator<OrderGoods> i = order.goods.iterator();
        while (i.hasNext()) {
            OrderGoods goods = i.next();
            // Each removed row's name is logged before removal.
            if (goods != null && goods.status == GoodsStatusEnum.TEMP.getType().intValue()) {
                LoganLogger.log(TAG, "移除未下单商品:" + goods.name);
                i.remove();
            }
        }
    }

    /**
     * Same iterator pattern as removeTempGoods, with each removed discount's detail logged. Null
     * entries are kept.
     */
    public static void removeStorageDiscounts(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (order == null || CollectionUtils.isEmpty(order.discounts)) {
            return;
        }
        Iterator<OrderDiscount> i = order.discounts.iterator();
        while (i.hasNext()) {
            OrderDiscount discount = i.next();
            if (discount != null && discount.status == OrderDiscountStatusEnum.STORAGE.getStatus().intValue()) {
                LoganLogger.log(TAG, "移除未下单优惠:" + discount.detail);
                i.remove();
            }
        }
    }

    /**
     * Finds other top-level rows with the same sku whose built description equals that of
     * dishBean. This groups dishes that show identically, including their feeding children. Null
     * arguments or an order without goods give an empty list.
     */
    public static List<OrderDishBean> findSameSkuDishes(Order order, OrderDishBean dishBean) {
        if (null == dishBean || null == order || CollectionUtils2.isEmpty(order.goods)) {
            return CollectionUtils2.newArrayList();
        }

        List<OrderDishBean> allDishes = new ArrayList<OrderDishBean>();
        for (OrderGoods goods : order.goods) {
            // Rows with another sku are skipped, and so is every row when dishBean has no dish.
            if (null == goods || dishBean.dish == null || (goods.skuId != dishBean.dish.skuId)) {
                continue;
            }

            // The dish itself is excluded, so the result holds only the other rows.
            if (TextUtils.equals(dishBean.dish.no, goods.no)) {
                continue;
            }

            // Child rows are skipped; only top-level rows can be candidates.
            if (!TextUtils.equals(goods.parentNo, goods.no)) {
                continue;
            }

            OrderDishBean candidateDish = new OrderDishBean();
            candidateDish.dish = OrderDishUtils.copyGoods(goods);
            candidateDish.children = getFeedingChildren(order.goods, candidateDish.dish.no, false);
            // Both descriptions are rebuilt for each candidate. The candidate's description
            // includes its non-cancelled feeding children, so a different topping set makes the
            // texts differ.
            String candidateDesc = new DishDescriptionBuilder().setDishBean(candidateDish).buildDescription();
            String dishBeanDesc = new DishDescriptionBuilder().setDishBean(dishBean).buildDescription();
            if (!TextUtils.equals(candidateDesc, dishBeanDesc)) {
                continue;
            }

            allDishes.add(candidateDish);

        }
        return allDishes;
    }

    /**
     * Builds display beans for rows in ORDER status. Top-level normal and box rows and all combo
     * rows become beans, and feeding rows never do. Unlike findDishByNo, each bean holds the
     * order's own row, not a copy.
     */
    public static List<OrderDishBean> buildDishBeans(Order order) {
        List<OrderDishBean> allDishes = new ArrayList<OrderDishBean>();
        if (null == order) {
            return allDishes;
        }

        if (!CollectionUtils2.isEmpty(order.goods)) {
            for (OrderGoods goods : order.goods) {
                if (null == goods) {
                    continue;
                }
                // Rows in any other status, such as TEMP or cancelled, are left out.
                if (goods.status != GoodsStatusEnum.ORDER.getType().intValue()) {
                    continue;
                }
                // A normal row that has a parent belongs to a combo and is reached through
                // getChildDishes instead.
                if (goods.type == GoodsTypeEnum.NORMAL.getType().intValue() && !TextUtils.equals(goods.parentNo, goods.no)) {
                    continue;
                }
                // Feeding rows are attached only as children of their dish.
                if (goods.type == GoodsTypeEnum.FEEDING.getType().intValue()) {
                    continue;
                }
                // A box row with a parent is picked up as a child by getChildDishes or
                // getFeedingChildren.
                if (goods.type == GoodsTypeEnum.BOX.getType().intValue() && !TextUtils.equals(goods.parentNo, goods.no)) {
                    continue;
                }

                OrderDishBean dish = new OrderDishBean();
                dish.dish = goods;
                // A combo's children are its sub-dishes in ORDER status. A normal dish gets a
                // campaign flag and its feeding children. Any other type, such as a top-level box,
                // gets no children.
                if (goods.type == GoodsTypeEnum.COMBO.getType().intValue()) {
                    dish.children = getChildDishes(order.goods, goods.no, false);
                } else if (goods.type == GoodsTypeEnum.NORMAL.getType().intValue()) {
                    // The flag is whatever applyFirstMatchingDiscount returns for this bean
                    // against the order's discounts.
                    dish.isCampaign = DishDiscountUtils.applyFirstMatchingDiscount(order.discounts, dish);
                    dish.children = getFeedingChildren(order.goods, goods.no, false);
                }
                allDishes.add(dish);
            }
        }
        return allDishes;
    }

    /**
     * Lists the child normal and box rows under parentNo, each with its own feeding children. With
     * returnCancelled true only CANCEL rows are returned; otherwise only ORDER rows. An empty list
     * or an empty parentNo gives an empty result.
     */
    public static List<OrderDishBean> getChildDishes(List<OrderGoods> goods, String parentNo, boolean returnCancelled) {
        List<OrderDishBean> beans = new ArrayList<OrderDishBean>();
        if (CollectionUtils2.isEmpty(goods) || TextUtils.isEmpty(parentNo)) {
            return beans;
        }

        for (OrderGoods orderGoods : goods) {
            if (null == orderGoods) {
                continue;
            }
            // The two modes exclude each other: cancelled mode keeps only CANCEL rows, and normal
            // mode keeps only ORDER rows.
            if (returnCancelled) {
                if (orderGoods.status != GoodsStatusEnum.CANCEL.getType().intValue()) {
                    continue;
                }
            } else {
                if (orderGoods.status != GoodsStatusEnum.ORDER.getType().intValue()) {
                    continue;
                }
            }
            // Top-level rows are never children.
            if (TextUtils.equals(orderGoods.no, orderGoods.parentNo)) {
                continue;
            }
            if (orderGoods.type != GoodsTypeEnum.NORMAL.getType().intValue()
                    && orderGoods.type != GoodsTypeEnum.BOX.getType().intValue()) {
                continue;
            }
            if (!TextUtils.equals(orderGoods.parentNo, parentNo)) {
                continue;
            }
            OrderDishBean dish = new OrderDishBean();
            dish.dish = orderGoods;
            // The same returnCancelled flag is passed down, so grandchildren follow the same rule
            // as their parent.
            dish.children = getFeedingChildren(goods, orderGoods.no, returnCancelled);
            beans.add(dish);
        }
        return beans;
    }

    /**
     * Lists feeding and box rows whose parentNo matches, each with the side SKU from the dish cart
     * in extra. Unlike getChildDishes, returnCancelled true keeps cancelled rows alongside all
     * other statuses, and false drops only CANCEL rows. TEMP and ORDER rows are returned either
     * way.
     */
    public static List<OrderDishBean> getFeedingChildren(List<OrderGoods> goods, String parentNo, boolean returnCancelled) {
        List<OrderDishBean> beans = new ArrayList<OrderDishBean>();
        if (CollectionUtils2.isEmpty(goods) || TextUtils.isEmpty(parentNo)) {
            return beans;
        }

        for (OrderGoods orderGoods : goods) {
            if (null == orderGoods) {
                continue;
            }
            if (TextUtils.equals(orderGoods.no, orderGoods.parentNo)) {
                continue;
            }
            // Rows of every status except CANCEL pass this check, including TEMP and ORDERCANCEL.
            if (!returnCancelled && orderGoods.status == GoodsStatusEnum.CANCEL.getType().intValue()) {
                continue;
            }
            if (orderGoods.type != GoodsTypeEnum.FEEDING.getType().intValue()
                    && orderGoods.type != GoodsTypeEnum.BOX.getType().intValue()) {
                continue;
            }
            if (!TextUtils.equals(orderGoods.parentNo, parentNo)) {
                continue;
            }
            OrderDishBean dish = new OrderDishBean();
            dish.dish = orderGoods;
            PosSideSkuV1TO skuV1TO = null;
            // The row found by BoundOrderGoodsMatcher supplies the skuId used for the SPU lookup
            // below.
            OrderGoods parentGoods = CollectionUtils2.findFirst(goods, new BoundOrderGoodsMatcher(orderGoods));

            if (null != parentGoods) {
                // The SPU is looked up by that row's skuId, and the side SKU is then found inside
                // it by the child's skuId.
                PosGoodsSpuV1TO posGoodsSpuV1TO = DishCart.getInstance().findSpuById(parentGoods.skuId);
                if (null != posGoodsSpuV1TO) {
                    skuV1TO = OrderDishUtils.findSideSku(posGoodsSpuV1TO, orderGoods.skuId);
                }
            }
            // extra stays null when no matching row is found, the SPU is not in the cart, or the
            // side SKU is not in the SPU.
            dish.extra = skuV1TO;
            beans.add(dish);
        }
        return beans;
    }

    /**
     * Gives the reminder string for the order's service fee type. The make-up amount type uses its
     * own resource, and the other listed types share one resource. Returns an empty string when
     * there is no fee rule, the type is not listed, or a time-based rule cannot be resolved.
     */
    public static String getServiceFeeRemind(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || order.serviceFee == null || order.serviceFee.rule == null) {
            return "";
        }

        ServiceFeeRule serviceFeeRule = order.serviceFee.rule;

        if (serviceFeeRule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            return AppUtils.getString(R.string.nw_dish_service_fee_remind, new Object[]{});
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            return AppUtils.getString(R.string.nw_dish_service_fee_remind, new Object[]{});
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType()
                || serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()) {
            return AppUtils.getString(R.string.nw_dish_service_fee_remind, new Object[]{});
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
            final TimeServiceFeeRule timeServiceFeeRule = (TimeServiceFeeRule)
                    OrderServiceFeeUtils.getExtendRuleFromRule(serviceFeeRule);
            // A time-based rule without its extended rule is logged as an error and yields an
            // empty reminder.
            if (timeServiceFeeRule == null) {
                AppLog.error(TAG, "时间服务费timeServiceFeeRule 为空！");
                return "";
            }

            StringBuilder builder = new StringBuilder();
            builder.append(NumberUtils.formatPrice(serviceFeeRule.price))
                    .append("/")
                    .append(timeServiceFeeRule.getPeriod());
            if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()) {
                builder.append("");
            } else if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                builder.append("");
            }
            return AppUtils.getString(R.string.nw_dish_service_fee_remind, new Object[]{});
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
            return AppUtils.getString(R.string.nw_dish_service_fee_remind_makeup, new Object[]{});
        }
        return "";
    }

    /**
     * Formats the fee value shown for each rule type: the price followed by the customer count,
     * the fixed price, the percentage, price per period for time-based rules, or the make-up
     * price. An unknown type or a missing rule gives an empty string.
     */
    public static String getServiceFeeText(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || order.serviceFee == null || order.serviceFee.rule == null) {
            return "";
        }
        ServiceFeeRule serviceFeeRule = order.serviceFee.rule;

        if (serviceFeeRule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            /*按人数收费：单价后接人数*/
            return new StringBuilder().append(NumberUtils.formatPrice(serviceFeeRule.price)).append("")
                    .append(NumberUtils.formatNumber(order.serviceFee.count)).toString();
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            return new StringBuilder().append(NumberUtils.formatPrice(serviceFeeRule.price)).append("").toString();
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType()
                || serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()) {
            // Percentage rules show the formatted percentage field, not the price.
            return new StringBuilder().append(NumberUtils.formatNumber(serviceFeeRule.percentage)).append("").toString();
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
            final TimeServiceFeeRule timeServiceFeeRule = (TimeServiceFeeRule)
                    OrderServiceFeeUtils.getExtendRuleFromRule(serviceFeeRule);
            if (timeServiceFeeRule == null) {
                AppLog.error(TAG, "时间服务费timeServiceFeeRule 为空！");
                return "";
            }

            // Built as the formatted price, a slash and the period, plus a unit suffix chosen by
            // the time unit code. Example: if formatPrice gives "20.00" and the period is 30, the
            // text starts with "20.00/30". Other unit codes add no suffix.
            StringBuilder builder = new StringBuilder();
            builder.append(NumberUtils.formatPrice(serviceFeeRule.price))
                    .append("/")
                    .append(timeServiceFeeRule.getPeriod());
            if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()) {
                builder.append("");
            } else if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                builder.append("");
            }
            return builder.toString();
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
            return NumberUtils.formatPrice(serviceFeeRule.price);
        }
        return "";
    }

    /**
     * True only for a valid time-based service fee whose input has a null or zero stop value and
     * whose manual flag is 0. Every missing piece along the way gives false, and a missing input
     * is also logged.
     */
    public static boolean hasNonStopTimeFee(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || order.serviceFee == null || order.serviceFee.rule == null || !order.serviceFee.valid) {
            return false;
        }

        ServiceFeeRule serviceFeeRule = order.serviceFee.rule;
        if (serviceFeeRule.type != ServiceFeeTypeEnum.TIME_BASED.getType()) {
            return false;
        }

        final TimeServiceFeeInput timeServiceFeeInput = (TimeServiceFeeInput)
                OrderServiceFeeUtils.getInputFromRule(serviceFeeRule);
        if (timeServiceFeeInput == null) {
            AppLog.error(TAG, "hasNonStopTimeServiceFee timeServiceFeeInput 为空！");
            return false;
        }

        // A null stop is treated the same as a stop value of 0.
        return (timeServiceFeeInput.getStop() == null || timeServiceFeeInput.getStop().intValue() == 0)
                && (order.serviceFee.manual == 0);
    }

    /**
     * Returns the base's orderId, or an empty string when the order or its base is null.
     */
    public static String getOrderId(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        if (null == order || null == order.base) {
            return "";
        }
        return order.base.orderId;
    }
}
