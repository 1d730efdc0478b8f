/*
 * Turns an order change set into user-facing text and answers two yes/no questions about orders.
 * buildOrderChangeText writes up to five labelled sections in a fixed order: ordered, added,
 * deleted and modified goods, then a campaign mark. Each goods list is rendered by joinGoodsNames,
 * which formats every line through formatGoodsLine. isOrderUnchanged tests the same five
 * conditions that make buildOrderChangeText fall back to its generic change text, but through
 * CollectionUtils3 rather than CollectionUtils2.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.Iterator;
import java.util.List;

public final class OrderChangeTextHelper {

    private OrderChangeTextHelper() {
    }

    /**
     * 构建用于前端展示的订单变更文本
     */
    public static String buildOrderChangeText(OrderChangeSet orderChangeSet) {
        // A null set yields null, not text, so callers must handle null.
        if (orderChangeSet == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // 没有明确的增删改，直接返回订单变更文本
        if (CollectionUtils2.isEmpty(orderChangeSet.getOrderedGoods())
                && CollectionUtils2.isEmpty(orderChangeSet.getDeletedGoods())
                && CollectionUtils2.isEmpty(orderChangeSet.getAddedGoods())
                && CollectionUtils2.isEmpty(orderChangeSet.getModifiedGoods())
                && !orderChangeSet.isCampaignChanged()) {
            return stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_common_change)).toString();
        }

        // 按变化类型拼接商品，并添加类型标签
        if (!CollectionUtils2.isEmpty(orderChangeSet.getOrderedGoods())) {
            // Ordered goods open the text with no leading gap. Each later section adds a blank
            // line first only if something precedes it, so sections are split by exactly one blank
            // line and the text never starts with one. Example: with only deleted goods, the
            // result is the delete label, a newline, then the names.
            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_dish_ordered)).append("\n");
            stringBuilder.append(joinGoodsNames(orderChangeSet.getOrderedGoods(), ""));
        }
        if (!CollectionUtils2.isEmpty(orderChangeSet.getAddedGoods())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n\n");
            }
            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_dish_add_to_cart)).append("\n");
            stringBuilder.append(joinGoodsNames(orderChangeSet.getAddedGoods(), ""));
        }

        if (!CollectionUtils2.isEmpty(orderChangeSet.getDeletedGoods())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n\n");
            }
            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_dish_delete)).append("\n");
            stringBuilder.append(joinGoodsNames(orderChangeSet.getDeletedGoods(), ""));
        }
        if (!CollectionUtils2.isEmpty(orderChangeSet.getModifiedGoods())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n\n");
            }
            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_dish_modify)).append("\n");
            stringBuilder.append(joinGoodsNames(orderChangeSet.getModifiedGoods(), ""));
        }
        // 添加优惠变更标记
        if (orderChangeSet.isCampaignChanged()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n\n");
            }
            // The campaign section is only a label and a newline, with no goods list after it.
            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_campaign_change)).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * 返回合并后的商品展示文本
     *
     * @param goodsList  待合并的商品
     * @param splitChars 分割字符
     */
    private static String joinGoodsNames(List<OrderGoods> goodsList, String splitChars) {
        // A null or empty list returns an empty string.
        if (CollectionUtils2.isEmpty(goodsList)) {
            return "";
        }
        Iterator<OrderGoods> iterator = goodsList.iterator();
        OrderGoods first = iterator.next();
        // A one-item list is formatted directly; formatGoodsLine turns a null item into an empty
        // string.
        if (!iterator.hasNext()) {
            return formatGoodsLine(first);
        }

        StringBuilder title = new StringBuilder(256);
        // In the multi-item path, null entries are skipped, but the separator is still appended
        // before every later slot. With separator "," the list [A, null, B] gives A's line, two
        // commas, then B's line.
        if (first != null) {
            title.append(formatGoodsLine(first));
        }
        while (iterator.hasNext()) {
            // A null separator joins the lines directly.
            if (splitChars != null) {
                title.append(splitChars);
            }

            OrderGoods next = iterator.next();
            if (next != null) {
                title.append(formatGoodsLine(next));
            }
        }
        return title.toString();
    }

    /***
     * 格式化商品信息：商品名称 数量(或重量) 单位
     * @param goods 商品信息
     * @return 格式化后的商品信息字符串
     */
    private static String formatGoodsLine(OrderGoods goods) {
        // Each line is the name, a space, the weight for weighed goods or the count otherwise, a
        // space, then the unit. Example: name N, count C and unit U give "N C U". A missing name
        // or unit drops only that text, and the spaces stay.
        if (goods == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TextUtils.isEmpty(goods.name) ? "" : goods.name).append(" ");
        if (goods.isWeight) {
            stringBuilder.append(goods.weight)
                    .append(" ")
                    .append(TextUtils.isEmpty(goods.unit) ? "" : goods.unit);
        } else {
            stringBuilder.append(goods.count)
                    .append(" ")
                    .append(TextUtils.isEmpty(goods.unit) ? "" : goods.unit);
        }
        return stringBuilder.toString();
    }

    /**
     * 判断下单是否没有变化
     *
     * @param orderChangeSet orderChangeSet
     * @return 是否 下单没有变化
     */
    public static boolean isOrderUnchanged(OrderChangeSet orderChangeSet) {
        // && binds tighter than ||. This is therefore true when CollectionUtils3 reports the set
        // itself empty, or when all four goods lists are empty and the campaign did not change.
        return CollectionUtils3.isEmpty(orderChangeSet)
                || CollectionUtils3.isEmpty(orderChangeSet.getAddedGoods())
                && CollectionUtils3.isEmpty(orderChangeSet.getDeletedGoods())
                && CollectionUtils3.isEmpty(orderChangeSet.getModifiedGoods())
                && CollectionUtils3.isEmpty(orderChangeSet.getOrderedGoods())
                && !orderChangeSet.isCampaignChanged();
    }

    /**
     * 判断订单是否已结束
     *
     * @param order 订单
     * @return 是否 已结束
     */
    public static boolean isOrderFinished(Order order) {
        // Needs a non-null order with a non-null base; the final-state test on the base status is
        // left to OrderStatusEnum.ifFinalState.
        return OrderStatusEnum.ifFinalState(order.getBase().getStatus());
    }
}
