/*
 * Variant of DishTextBuilder used for the sub-items of a combo, created through createPacked and
 * called from the base class's appendChildren. It overrides the packing, cooking-attribute and
 * add-on steps; packing and add-on counts are divided by the parent dish count and priced as
 * actualPrice times that count, while attribute values print their actual field. Everything else
 * in the build sequence, including separator trimming, is inherited.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.builder;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

public class PackedDishTextBuilder extends DishTextBuilder {

    /**
     * Returns the base type so callers use the same setters and build methods.
     */
    public static DishTextBuilder createPacked(OrderDishBean bean) {
        return new PackedDishTextBuilder().bind(bean);
    }

    @Override
    protected void appendPacking(StringBuilder builder) {
        if (dishBean == null) {
            return;
        }
        OrderGoods parent = dishBean.dish;
        if (parent != null && !CollectionUtils2.isEmpty(dishBean.children) && !noPackaging) {
            StringBuilder packSb = new StringBuilder();
            for (OrderDishBean child : dishBean.children) {
                OrderGoods orderGoods = child.dish;
                if (orderGoods != null && orderGoods.type == 5
                        && orderGoods.spuCount > 0) {
                    //打包数量按主项数量均分
                    int packCount = 0;
                    // Example: 6 packing units under a parent count of 3 give 2, priced
                    // actualPrice*2; integer division drops remainders (7/3 gives 2), and a parent
                    // count of 0 keeps the raw count.
                    if (parent.count != 0) {
                        packCount = orderGoods.count / parent.count;
                    } else {
                        packCount = orderGoods.count;
                    }
                    long packTotalPrice = orderGoods.actualPrice*packCount;
                    packSb.append(orderGoods.name).append("x").append(packCount).append(MoneyUtils.formatMoneyWithSymbol(packTotalPrice,
                            true)).append("，");
                }
            }
            if (packSb.length() > 0) {
                builder.append("打包：").append(packSb);
                // Removes the trailing comma left by the last entry.
                builder.deleteCharAt(builder.length() - 1);
            }
        }

    }

    @Override
    protected void appendAttrs(StringBuilder builder) {
        OrderGoods rootDish = dishBean.dish;
        if (rootDish != null && !CollectionUtils2.isEmpty(rootDish.attrs)) {
            List<OrderGoodsAttr> attrs = dishBean.dish.attrs;
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '；') {
                builder.append("；");
            }
            for (OrderGoodsAttr attr : attrs) {
                if (CollectionUtils2.isEmpty(attr.values)) {
                    continue;
                }
                if (attr.type == GoodsAttrTypeEnum.COOK.getType()) {
                    for (OrderGoodsAttrValue item : attr.values) {
                        // This tests each value's own text, so only values with empty text are
                        // skipped.
                        if (TextUtils.isEmpty(item.value)) {
                            continue;
                        }
                        builder.append(item.value);
                        // Shows the value's actual amount where the base class shows totalPrice.
                        if (item.changeType != 0 && item.actual > 0) {
                            builder.append(MoneyUtils.formatMoneyWithSymbol(item.actual, true));
                        }
                        builder.append("；");
                    }
                }
            }
        }
    }

    @Override
    protected void appendFeeding(StringBuilder builder) {
        OrderGoods rootDish = dishBean.dish;
        if (rootDish != null && !CollectionUtils2.isEmpty(dishBean.children)) {
            StringBuilder feedSb = new StringBuilder();
            for (OrderDishBean child : dishBean.children) {
                if (child.dish == null) {
                    continue;
                }
                if (child.dish.type == GoodsTypeEnum.FEEDING.getType()) {
                    int feedCount = child.dish.count;
                    if (feedCount <= 0) {
                        continue;
                    }
                    // Same per-unit division as the base class, e.g. 6 portions on a combo count
                    // of 2 give 3.
                    if (rootDish.isCombo) {
                        feedCount = feedCount / Math.max(dishBean.dish.count, 1);
                    }
                    // The price is recomputed from the unit price times the per-unit count, e.g.
                    // actualPrice 200 and 3 portions give 600 before formatting, instead of using
                    // the stored totalPrice.
                    long totalPrice = child.dish.actualPrice * feedCount;
                    feedSb.append(child.dish.name).append("x").append(feedCount).append("份");
                    if (totalPrice > 0) {
                        feedSb.append(MoneyUtils.formatMoneyWithSymbol(totalPrice, true));
                    }
                    feedSb.append("；");
                }
            }
            String resStr = feedSb.toString();
            if (!TextUtils.isEmpty(resStr)) {
                // Same resource header as the base class, added once before all entries.
                builder.append(ResourceUtils.getString(R.string.nw_pad_order_dish_add_sth) + resStr);
            }
        }
    }
}
