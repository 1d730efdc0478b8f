/*
 * Helpers for order display values: an 'x'-prefixed quantity, a combo's total price from its
 * items, and an item-count prefix for summary text.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.waimai.sdk.api.bean.result.OrderDetailTO;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;

import java.util.Collection;

public final class OrderUtils {
    private OrderUtils() {
    }

    public static long parseXNumber(final String number) {
        // Returns 1 when the text is empty, lacks a leading 'x', or fails to parse; for example "x
        // 3" gives 3.
        return !StringUtils2.isEmpty((CharSequence) number) && number.charAt(0) == 'x' ? NumberUtils.parseLong(number.substring(1).trim(), 1L) : 1L;
    }

    public static long totalComboPrice(final OrderVO2.OrderDetailBody.GoodsItem2 comboInfo) {
        long temp = 0;
        if (!CollectionUtils2.isEmpty((Collection) comboInfo.comboItems)) {
            // Each amount is cut to a whole number before multiplying, so amount "2.5" at price
            // 100 adds 200, not 250.
            for (OrderDetailTO.WmOrderDishItemTO foodItem : comboInfo.comboItems) {
                // 数量先取整再乘以单价
                temp += Float.valueOf(Float.parseFloat(foodItem.amountOnCombo)).longValue() * (long) foodItem.price;
            }
        }
        return temp;
    }

    /**
     * 将文本中第一个“，”之前的部分替换为“共 count 项”
     */
    public static String prefixItemCount(final int count, final String source) {
        // Everything after the first full-width comma survives; for example count
        // 3 with "a，b，c" gives "共 3 项，b，c".
        if (source.contains("，")) {
            return "共 " + count + " 项，" + source.substring(source.indexOf("，") + 1);
        }
        return source;
    }

}
