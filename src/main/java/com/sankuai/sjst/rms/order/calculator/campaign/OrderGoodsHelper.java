/*
 * Builds HashMap lookups from the order's lists, keyed by goods number or by discount number, so
 * callers can fetch an item by its number without scanning. Each call returns a new mutable map.
 */
package com.sankuai.sjst.rms.order.calculator.campaign;

import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计算器按编号索引订单菜品和优惠：菜品号 -> 菜品，优惠号 -> 优惠；列表为空时得到空 Map
 */
public class OrderGoodsHelper {

    public static Map<String, OrderGoods> buildOrderGoodsMap(List<OrderGoods> goodsList) {
        Map<String, OrderGoods> map = new HashMap<>();
        if (goodsList != null) {
            for (OrderGoods goods : goodsList) {
                // When two goods share a number, the later one in the list replaces the earlier.
                map.put(goods.getNo(), goods);
            }
        }
        return map;
    }

    public static Map<String, OrderDiscount> buildDiscountMap(List<OrderDiscount> discounts) {
        Map<String, OrderDiscount> map = new HashMap<>();
        if (discounts != null) {
            for (OrderDiscount discount : discounts) {
                // Discounts follow the same rule: for a duplicate discount number, the last entry
                // wins.
                map.put(discount.getDiscountNo(), discount);
            }
        }
        return map;
    }
}
