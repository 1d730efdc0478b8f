/*
 * Converts whole orders between the transfer object OrderTO and the SDK Order. OrderTO wraps the
 * internal Order and also carries print flags, a cart count and per-goods kitchen print
 * operations. The parts are handed to the shared converters registered in converter.OrderConverter (goods, sub orders,
 * staff, discounts, base, pays, with the base going through OrderBaseConverter). Goods of a parent
 * union order are converted by a GoodsMapConverter built from the sub orders, so sub orders must
 * be available first. After the parts are converted, fillFromTO refreshes goods campaign and
 * coupon data and applies the kitchen print operations. toTO builds the internal order and then
 * uses fillTOFlags, which can also be called on its own, to write the flags back.
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.util.OrderDataUtils;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderedEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderPrintKitchenOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.util.ThirdVIPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单接口对象与领域模型的转化
 */
public class OrderConverter extends BaseConverter<OrderTO, Order> {

    /**
     * 内部对象转外部对象
     *
     * @param internalObj 内部对象
     * @return 外部对象
     */
    @Override
    protected Order fromInternal(@NotNull OrderTO orderTO) {
        return fromTO(orderTO);
    }

    /**
     * 外部对象转内部对象
     *
     * @param externalObj 外部对象
     * @return 内部对象
     */
    @Override
    public OrderTO toInternal(@NotNull Order order) {
        return toTO(order);
    }

    /**
     * A normal load: isLoadRemainOrder is false, so parent orders always get sub-order-aware goods
     * conversion.
     */
    protected Order fromTO(@NotNull OrderTO orderTO) {
        return fromTOOptional(orderTO, false);
    }

    /**
     * Returns null when CollectionUtils3.isEmpty reports orderTO empty, so callers must handle a
     * null Order. The FAST_FOOD starting business type is later replaced when the converted base
     * is set.
     */
    public Order fromTOOptional(@Nullable OrderTO orderTO, boolean isLoadRemainOrder) {
        if (CollectionUtils3.isEmpty(orderTO)) {
            return null;
        }
        Order target = new Order(OrderBusinessTypeEnum.FAST_FOOD);
        return fillFromTO(target, orderTO, isLoadRemainOrder);
    }

    /**
     * Fills the given target, or a new one if it is null. If the TO holds no internal order it
     * returns null even when a target was passed in. The order of steps matters: goods and
     * discounts must be set before the campaign refresh, and goods before the kitchen print
     * operations look them up by number.
     */
    public Order fillFromTO(Order target, OrderTO orderTO, boolean isLoadRemainOrder) {
        com.sankuai.sjst.rms.ls.order.bo.Order src = orderTO.getOrder();
        if (src == null) {
            return null;
        }
        if (target == null) {
            target = new Order(OrderBusinessTypeEnum.FAST_FOOD);
        }

        target.setPrintCheckout(orderTO.isPrintCheckout());
        target.setOrderId(src.getOrderId());

        List subList = src.getSubs();

        // 父订单的菜品需结合子订单转换
        if (OrderDataUtils.isParentOrder(orderTO) && !isLoadRemainOrder) {
            target.setGoods((Map) new GoodsMapConverter(OrderDataUtils.convertSubOrders(subList)).from(src.getGoods()));
        } else {
            target.setGoods((Map) com.sankuai.ng.deal.data.sdk.converter.OrderConverter.goodsConverter().from(src.getGoods()));
        }

        target.setSubOrders(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.subOrderConverter().fromList(subList));

        target.setStaffs(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.staffConverter().fromList(src.staffs));
        target.setOrderVersion(src.getOrderVersion());
        // 订单优惠策略以及支付策略
        target.setDiscounts(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.discountConverter().safeFromList(src.getDiscounts()));
        target.setPoiId(src.getPoiId());

        // 核心转换
        target.setBase((OrderBase) com.sankuai.ng.deal.data.sdk.converter.OrderConverter.orderBaseConverter().from(src.getBase()));

        // 支付领域转换
        target.setPays(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.payConverter().safeFromList(src.getPays()));

        //刷新菜品活动信息
        target.refreshGoodsCampaign(DealConfigProvider.getGoodsCampaigns(target.getDiscounts()));

        //刷新优惠券优惠信息
        target.refreshGoodsCouponInfo(DealConfigProvider.getGoodsCouponInfo(orderTO.getOrder()));
        // Any value other than UN_PRINT's code counts as printed, so an unknown code also gives
        // true.
        target.setPrintOrderKitchen(PrintOrderKitchenEnum.UN_PRINT.getType().intValue() != orderTO.getPrintOrderKitchen());
        target.setPrintOrderedOrder(PrintOrderedEnum.UN_PRINT.getType().intValue() != orderTO.getPrintOrderedOrder());
        // 本地服务的订单只在 serviceFee 里带一条服务费（开台时按区域配置生成）
        target.setServiceFees(ServiceFeeUtils.convert(src.getServiceFees() == null && src.getServiceFee() != null
                ? Collections.singletonList(src.getServiceFee()) : src.getServiceFees()));

        target.setCartCount(orderTO.getCartCount());
        target.setHasThirdVipDiscountOrPay(ThirdVIPUtil.hasThirdVIPCouponOrAssert(src));

        List<OrderPrintKitchenOperateTO> printKitchenOperateTOs = orderTO.getOrderPrintKitchenOperateTOs();
        // With no operations, each goods item keeps whatever print-kitchen state the goods
        // converter gave it.
        if (CollectionUtils3.isEmpty(printKitchenOperateTOs)) {
            return target;
        }
        // Each operation targets one goods item by its number. A null operation, an empty number
        // or a number with no matching goods is skipped. printKitchen is true only when the value
        // equals PRINT's code.
        for (OrderPrintKitchenOperateTO printKitchenOperateTO : printKitchenOperateTOs) {
            if (printKitchenOperateTO == null || CollectionUtils3.isEmpty(printKitchenOperateTO.getNo())) {
                continue;
            }
            IGoods goods = target.getGoods(printKitchenOperateTO.getNo());
            if (goods == null) {
                continue;
            }
            goods.setPrintKitchen(PrintOrderedEnum.PRINT.getType().intValue() == printKitchenOperateTO.getPrintOrderKitchen());
        }
        return target;
    }

    /**
     * Sub orders are converted first because the parent branch below builds its GoodsMapConverter
     * from orderTo.getSubs(). When the order has no base, goods are not written at all.
     */
    public OrderTO toTO(@NotNull Order order) {
        OrderTO target = new OrderTO();
        com.sankuai.sjst.rms.ls.order.bo.Order orderTo = new com.sankuai.sjst.rms.ls.order.bo.Order();
        target.setOrder(orderTo);

        orderTo.setSubs(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.subOrderConverter().toList(order.getSubOrders()));


        if (order.getBase() != null) {
            // Every union type other than PARENT, including NORMAL, uses the plain goods
            // converter.
            if (order.getBase().getUnionType() != OrderUnionTypeEnum.PARENT) {
                orderTo.setGoods((List) com.sankuai.ng.deal.data.sdk.converter.OrderConverter.goodsConverter().to(order.getGoodsMap()));
            } else {
                orderTo.setGoods((List) (new GoodsMapConverter(OrderDataUtils.convertSubOrders(orderTo.getSubs())).to(order.getGoodsMap())));
            }
        }

        orderTo.setStaffs(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.staffConverter().toList(order.getStaffs()));
        orderTo.setOrderId(order.getOrderId());
        orderTo.setOrderVersion(order.getOrderVersion());
        // 订单优惠策略以及支付策略
        orderTo.setDiscounts(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.discountConverter().toList(order.getDiscounts()));
        orderTo.setPoiId(order.getPoiId());

        // 核心转换
        orderTo.setBase((com.sankuai.sjst.rms.ls.order.bo.OrderBase) com.sankuai.ng.deal.data.sdk.converter.OrderConverter.orderBaseConverter().to(order.getBase()));

        orderTo.setPays(com.sankuai.ng.deal.data.sdk.converter.OrderConverter.payConverter().toList(order.getPays()));

        orderTo.setServiceFees(ServiceFeeUtils.convert(order.getOrderServiceFees()));

        fillTOFlags(target, order);

        return target;
    }

    /**
     * Writes one UN_PRINT operation for each goods item that has a UUID and is not yet printed to
     * the kitchen; printed goods produce no entry. An empty goods map returns before setting the
     * list, so the TO's existing list is left as it was.
     */
    private static void fillPrintKitchenOperates(@NotNull OrderTO target, @NotNull Order order) {
        List<OrderPrintKitchenOperateTO> operateTOS = new ArrayList<>();
        Map<String, IGoods> goodsMap = order.getGoodsMap();
        if (CollectionUtils3.isEmpty(goodsMap)) {
            return;
        }
        for (Map.Entry<String, IGoods> entry : goodsMap.entrySet()) {
            IGoods goods = entry.getValue();
            if (goods == null || CollectionUtils3.isEmpty(goods.getUUID()) || goods.isPrintKitchen()) {
                continue;
            }
            OrderPrintKitchenOperateTO operateTO = new OrderPrintKitchenOperateTO();
            operateTO.setNo(goods.getUUID());
            operateTO.setPrintOrderKitchen(PrintOrderKitchenEnum.UN_PRINT.getType());
            operateTOS.add(operateTO);
        }
        target.setOrderPrintKitchenOperateTOs(operateTOS);
    }

    /**
     * Turns the order's booleans into PRINT or UN_PRINT codes, the reverse of the
     * not-equal-to-UN_PRINT test in fillFromTO, and then rebuilds the per-goods kitchen print
     * operations.
     */
    public static void fillTOFlags(@NotNull OrderTO orderTO, @NotNull Order order) {
        orderTO.setPrintCheckout(order.isPrintCheckout());
        orderTO.setPrintOrderKitchen((order.getPrintOrderKitchen() ? PrintOrderKitchenEnum.PRINT : PrintOrderKitchenEnum.UN_PRINT).getType());
        orderTO.setPrintOrderedOrder((order.getPrintOrderedOrder() ? PrintOrderedEnum.PRINT : PrintOrderedEnum.UN_PRINT).getType());
        orderTO.setCartCount(order.getCartCount());
        fillPrintKitchenOperates(orderTO, order);
        orderTO.setCartCount(order.getCartCount());
    }
}
