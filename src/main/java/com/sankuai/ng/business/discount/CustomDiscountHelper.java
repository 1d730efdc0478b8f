/*
 * Decides which goods in an order may receive a manual discount of a given CustomType, and sums
 * the largest manual reduction those goods allow. A goods qualifies only when it is not part of a
 * coupon payment, has no marketing or member discount for the goods-level types, and allows a
 * manual total discount for the types that check it. getFilteredGoods applies the same checks to a
 * selection or to the whole order. calcTotalDiscount converts each goods into calculator order
 * goods and passes them through calcMaxCustomerReduceAmount.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CustomDiscountHelper {


    private CustomDiscountHelper() {
    }

    /**
     * 查询此商品是否可以使用 手动折扣 功能
     */
    protected static boolean isCustomTypeAllowed(Order order, CustomType customType, IGoods goods) {
        // Only GOODS_PRESENT, GOODS_CUSTOM and GOODS_REDUCE are checked, and any existing discount
        // on the goods blocks them. Every other type is allowed. customType must be non-null,
        // because a switch on null throws NullPointerException.
        boolean isAllowed = true;
        switch (customType) {
            case GOODS_PRESENT:
            case GOODS_CUSTOM:
            case GOODS_REDUCE:
                // 修改三种菜品优惠时，查询此商品是否参加 营销 or 会员优惠
                if (OrderGoodsDiscountHelper.findGoodsUsedDiscount(order, goods) != null) {
                    isAllowed = false;
                }
                break;
        }
        return isAllowed;
    }


    protected static boolean isManualTotalDiscountAllowed(CustomType customType, IGoods goods) {
        // GOODS_PRESENT is not in this list, so a present is never blocked by the goods'
        // manualTotalDiscountAble flag. The other listed goods and order types defer to that flag.
        boolean manualTotalDiscountAble = true;
        switch (customType) {
            case GOODS_CUSTOM:
            case GOODS_REDUCE:
            case ORDER_CUSTOM:
            case ORDER_REDUCE:
                // 添加订单优惠时，查询此商品是否允许手动优惠总价
                manualTotalDiscountAble = goods.manualTotalDiscountAble();
                break;
        }
        return manualTotalDiscountAble;
    }

    protected static boolean isNotJoinedCouponPay(Order order, CustomType customType, IGoods goods) {
        // The result depends only on whether the order lists any coupon payment for this goods'
        // UUID; customType plays no part.
        return CollectionUtils2.isEmpty((Collection) order.getGoodsJoinCouponPay(goods.getUUID()));
    }

    /**
     * 判断菜品是否可以添加（修改）手动折扣
     *
     * @return true表示可以添加（修改）
     */
    public static boolean isGoodsDiscountable(Order order, CustomType customType, IGoods goods) {
        // The non-short-circuit & runs all three checks every time, so the discount lookup in
        // isCustomTypeAllowed runs even when the coupon check has already failed.
        return isNotJoinedCouponPay(order, customType, goods)
                & isCustomTypeAllowed(order, customType, goods)
                & isManualTotalDiscountAllowed(customType, goods);
    }

    protected static List<IGoods> getFilteredGoods(final Order order, final CustomType customType, final List<String> selectedGoods) {
        // A null order or an empty goods map gives an immutable empty list.
        if (order == null || CollectionUtils2.isEmptyMap(order.getGoodsMap())) {
            return Collections.emptyList();
        }
        // 1.取出所选商品或订单全部商品，并按getUnions展开
        boolean canEditSelectedGoods = customType == CustomType.GOODS_CUSTOM
                || customType == CustomType.GOODS_REDUCE
                || customType == CustomType.GOODS_PRESENT;
        // Grouping by UUID, or by union UUID in a union order, collapses duplicate selections and
        // the unions of one goods into a single entry. Each group key is then looked up again with
        // order.getGoods, and keys that find no goods are dropped.
        return Stream.of(canEditSelectedGoods ? Stream.of(selectedGoods)
                .map(goodsUuid -> order.getGoods(goodsUuid))
                .filter(goods -> goods != null && !goods.isRetreat())
                .flatMap(goods -> Stream.of(goods.getUnions()))
                .toList()
                : Stream.of(new ArrayList<>(order.getGoodsMap().values()))
                .flatMap(goods -> Stream.of(goods.getUnions()))
                .toList())
                // 2.过滤出暂存或已下单状态的商品
                .filter(goods -> goods.getStatus() == GoodsStatusEnum.TEMP || goods.getStatus() == GoodsStatusEnum.ORDER)
                // 3.过滤掉参与券支付的商品
                .filter(goods -> CollectionUtils2.isEmpty((Collection) order.getGoodsJoinCouponPay(goods.getUUID())))
                // 4.过滤出此订单支持此种优惠的商品
                .filter(goods -> isCustomTypeAllowed(order, customType, goods)
                        && isManualTotalDiscountAllowed(customType, goods))
                // 5.按商品uuid分组，合并订单按合并uuid分组
                .groupBy(goods -> order.isUnionOrder() ? goods.getUnionUuid() : goods.getUUID())
                // 6.转换为订单内商品
                .map(entry -> order.getGoods(entry.getKey()))
                // 7.过滤出非空的订单商品
                .filter(goods -> goods != null)
                .toList();
    }

    static long calcMaxCustomerReduceAmount(List<OrderGoods> orderGoodsList) {
        // An empty or null list returns 0 without calling the calculator.
        long maxCustomerReduceAmount = 0;
        if (CollectionUtils2.isEmpty((Collection) orderGoodsList)) {
            return maxCustomerReduceAmount;
        }
        // A fresh calculator order holds only these goods and an empty OrderBase, so the result
        // reflects the goods alone, not any order-level settings.
        com.sankuai.sjst.rms.ls.order.bo.Order orderForCalculate = new com.sankuai.sjst.rms.ls.order.bo.Order();
        orderForCalculate.setGoods(orderGoodsList);
        orderForCalculate.setBase(new OrderBase());
        maxCustomerReduceAmount = CalculateUtil.getMaxCustomerOrderReduceAmount(orderForCalculate);
        return maxCustomerReduceAmount;
    }

    public static String joinGoodsNames(List<DiscountGoods> discountGoodsList) {
        // Names are de-duplicated by skuId, keeping the first name seen, and joined with "、". For
        // example, A(sku 1), B(sku 2), A(sku 1) gives "A、B". An empty list gives "".
        String result = "";
        if (!CollectionUtils2.isEmpty((Collection) discountGoodsList)) {
            StringBuilder goodsNameBuilder = new StringBuilder();
            Set<Long> skuIdSet = new HashSet<>();
            for (DiscountGoods discountGoods : discountGoodsList) {
                if (!skuIdSet.contains(discountGoods.getSkuId())) {
                    skuIdSet.add(discountGoods.getSkuId());
                    goodsNameBuilder.append(discountGoods.getGoodsName());
                    //分割商品
                    goodsNameBuilder.append("、");
                }
            }
            // The builder always ends with one trailing "、", which this drops.
            result = goodsNameBuilder.substring(0, goodsNameBuilder.length() - 1);
        }
        return result;
    }

    public static long calcTotalDiscount(Order order, List<IGoods> goodsList) {
        // Returns 0 for a null order or an empty list. For union orders, the type of the first
        // goods alone decides whether the whole list is converted with GoodsMapConverter over the
        // sub-order ids.
        long totalDiscount = 0;
        if (CollectionUtils2.isEmpty((Collection) goodsList) || order == null) {
            return totalDiscount;
        }
        //合并订单需要将商品列表转换为子订单维度的商品
        final BaseConverter converter = order.isUnionOrder() && goodsList.get(0) instanceof UnionGoods
                ? new GoodsMapConverter(order.getSubOrderIds())
                : OrderConverter.defaultGoodsConverter();
        // Each goods is wrapped alone in a one-entry map keyed by its UUID, converted to order
        // goods, and given its own calcMaxCustomerReduceAmount value before the stream combines
        // the per-goods amounts.
        totalDiscount = Stream.of(goodsList)
                .mapToLong(goods -> calcMaxCustomerReduceAmount((List) converter.to(
                        OrderConverter.toMap(Collections.singletonList(goods), item -> item.getUUID()))))
                .sum();
        return totalDiscount;
    }
}
