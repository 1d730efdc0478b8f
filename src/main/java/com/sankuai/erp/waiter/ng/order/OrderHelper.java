/*
 * Static helpers for the order detail page. The four list and preparation methods pass straight
 * through to OrderUtil2, and two null-safe checks read OrderBase directly. Callers get exactly
 * OrderUtil2's behaviour, so a change there shows up here.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.List;

/**
 * 订单详情用的订单工具：菜品列表、子菜与整理订单同 OrderUtil2；已结账看订单状态，已优惠看应收是否低于订单金额。
 */
public final class OrderHelper {

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private OrderHelper() {
    }

    /**
     * 已下单的菜品（主菜、单卖餐盒与套餐，带各自的子菜）
     */
    public static List<OrderDishBean> getOrderDishes(Order order) {
        return OrderUtil2.buildDishBeans(order);
    }

    /**
     * 普通菜的加料与餐盒
     */
    public static List<OrderDishBean> getDishChildren(List<OrderGoods> goods, String parentNo, boolean returnCancelled) {
        return OrderUtil2.getFeedingChildren(goods, parentNo, returnCancelled);
    }

    /**
     * 套餐内的菜品
     */
    public static List<OrderDishBean> getComboChildren(List<OrderGoods> goods, String parentNo, boolean returnCancelled) {
        return OrderUtil2.getChildDishes(goods, parentNo, returnCancelled);
    }

    /**
     * 拉到的订单交给购物车前整理：来源与操作员、去掉无数量和失去主菜的商品、去掉商品已不在的活动优惠
     */
    public static void applyOrder(Order order) {
        OrderUtil2.prepareOrder(order);
    }

    public static boolean isSettled(OrderBase base) {
        // A null base gives false; otherwise the result is true only when status equals the
        // SETTLED code.
        return base != null && base.status == OrderStatusEnum.SETTLED.getStatus();
    }

    public static boolean isDiscounted(OrderBase base) {
        // A null base gives false; e.g. amount 5000 with receivable 4200 gives true, while equal
        // values or a receivable above amount give false.
        return base != null && base.receivable < base.amount;
    }
}
