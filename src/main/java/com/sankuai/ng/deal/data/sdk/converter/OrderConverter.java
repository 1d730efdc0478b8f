/*
 * 订单各部分转换器的登记处：整单、菜品、基础信息、支付、优惠、服务员、子订单各用一个共享的转换器实例。
 */
package com.sankuai.ng.deal.data.sdk.converter;

import com.sankuai.ng.deal.data.sdk.converter.discount.OrderDiscountConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderBaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderStaffConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.SubOrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.pay.OrderPayConverter;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only registry: the private constructor blocks instances, and every accessor returns one
 * instance created during class initialization.
 */
public final class OrderConverter {

    /**
     * Fully qualified because the order-level converter has the same simple name as this registry
     * class.
     */
    private static final com.sankuai.ng.deal.data.sdk.converter.order.OrderConverter ORDER_CONVERTER =
            new com.sankuai.ng.deal.data.sdk.converter.order.OrderConverter();
    /**
     * Built with the no-argument constructor, so it never filters by sub-order. A caller that
     * needs only one joined-table order's goods has to create its own GoodsMapConverter with the
     * sub-order ids.
     */
    private static final GoodsMapConverter GOODS_CONVERTER = new GoodsMapConverter();
    private static final OrderBaseConverter ORDER_BASE_CONVERTER = new OrderBaseConverter();
    private static final OrderPayConverter PAY_CONVERTER = new OrderPayConverter();
    private static final OrderDiscountConverter DISCOUNT_CONVERTER = new OrderDiscountConverter();
    private static final OrderStaffConverter STAFF_CONVERTER = new OrderStaffConverter();
    /**
     * One instance of each converter is shared by every caller, so any state a converter keeps is
     * shared as well.
     */
    private static final SubOrderConverter SUB_ORDER_CONVERTER = new SubOrderConverter();

    private OrderConverter() {
    }

    /**
     * 各转换器在本类加载时建好；转换前调用以确保登记处已加载
     */
    public static void init() {
        // 静态字段已在类初始化时赋值，调用本方法即触发类初始化
    }

    /**
     * 整单转换：OrderTO <-> Order
     */
    public static com.sankuai.ng.deal.data.sdk.converter.order.OrderConverter getInstance() {
        return ORDER_CONVERTER;
    }

    /**
     * 菜品转换：List<OrderGoods> <-> 按 UUID 存主菜的 Map<String, IGoods>（不按联台子单筛选）
     */
    public static GoodsMapConverter goodsConverter() {
        return GOODS_CONVERTER;
    }

    /**
     * 部分调用方所用的名字；同 goodsConverter()
     */
    public static GoodsMapConverter defaultGoodsConverter() {
        // Returns the same shared instance as goodsConverter().
        return goodsConverter();
    }

    public static OrderBaseConverter orderBaseConverter() {
        return ORDER_BASE_CONVERTER;
    }

    public static OrderPayConverter payConverter() {
        return PAY_CONVERTER;
    }

    public static OrderDiscountConverter discountConverter() {
        return DISCOUNT_CONVERTER;
    }

    public static OrderStaffConverter staffConverter() {
        return STAFF_CONVERTER;
    }

    public static SubOrderConverter subOrderConverter() {
        return SUB_ORDER_CONVERTER;
    }

    /**
     * 逐个转换列表元素；空列表得到空列表
     */
    public static <T, R> List<R> transferList(List<T> list, CollectionUtils2.Transformer<T, R> transformer) {
        // A new mutable list with one result per input element, in input order. Null elements are
        // still passed to the transformer, and a null list gives an empty list.
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(transformer.transferTo(item));
            }
        }
        return result;
    }

    /**
     * 列表元素按给出的键、值转换成 Map（同键后者覆盖前者）；空列表得到空 Map
     */
    public static <T, K, V> Map<K, V> convertToMap(List<T> list, CollectionUtils2.Transformer<T, K> keyTransformer,
                                                   CollectionUtils2.Transformer<T, V> valueTransformer) {
        // A HashMap, so iteration order does not follow the input list, unlike toMap.
        Map<K, V> result = new HashMap<>();
        if (list != null) {
            for (T item : list) {
                // On a repeated key the later element's value replaces the earlier one.
                result.put(keyTransformer.transferTo(item), valueTransformer.transferTo(item));
            }
        }
        return result;
    }

    /**
     * 列表元素按给出的键存进 Map（值为元素本身）
     */
    public static <T, K> Map<K, T> toMap(List<T> list, CollectionUtils2.Transformer<T, K> keyTransformer) {
        // A LinkedHashMap, so keys keep the order they first appeared. For example, [a1(key 1),
        // b(key 2), a2(key 1)] gives {1: a2, 2: b}: a2 replaces a1 but keeps position 1.
        Map<K, T> result = new LinkedHashMap<>();
        if (list != null) {
            for (T item : list) {
                result.put(keyTransformer.transferTo(item), item);
            }
        }
        return result;
    }
}
