/*
 * Builds display titles for discounts. Campaigns and any other non-custom discount use the title
 * they already carry. Custom discounts get a title composed from their type, amount or rate, and,
 * for goods-level types, the display name of the first affected goods.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;

public final class DiscountTitles {

    public static final String GIFT_TITLE = "赠菜";
    public static final String DISCOUNT_PERCENT_FORMAT = "%s%s折";
    public static final String REDUCE_FORMAT = "%s减免%s";
    public static final String FREE_TITLE = "免单";
    public static final String ORDER_PERCENT_FORMAT = "订单%s折";
    public static final String ORDER_REDUCE_FORMAT = "订单减免%s";

    private DiscountTitles() {
    }

    public static String getDiscountTitle(Order order, IDiscount discount) {

        // Only CustomDiscount gets a composed title; the campaign branch and the final branch both
        // return the discount's own title.
        if (discount instanceof ICampaign) {
            return discount.getDiscountTitle();
        } else if (discount instanceof CustomDiscount) {
            return getCustomDiscountTitle(order, (CustomDiscount) discount);
        } else {
            return discount.getDiscountTitle();
        }
    }

    private static String getCustomDiscountTitle(Order order, CustomDiscount discount) {

        // A custom type with no case below keeps this empty title.
        String title = "";
        switch (discount.getCustomType()) {
            case ORDER_REDUCE:
                // The amount is converted to Long and formatted by MoneyUtils.formatAmount before
                // it is put into the format.
                title = String.format(
                        ORDER_REDUCE_FORMAT,
                        MoneyUtils.formatAmount(Long.valueOf(discount.getDiscountAmount())));
                break;
            case ORDER_FREE:
                title = FREE_TITLE;
                break;
            case ORDER_CUSTOM:
                title = String.format(
                        ORDER_PERCENT_FORMAT,
                        GoodsHelper.formatDecimal(discount.getDiscountValue() / 10F));
                break;

            case GOODS_REDUCE:
                // Only the first goods number in the detail names the goods, so the list must not
                // be empty. Unknown goods give an empty name.
                title = String.format(
                        REDUCE_FORMAT,
                        getGoodsDisplayName(order, discount.getCustomDetail().getDiscountGoodsNoList().get(0)),
                        MoneyUtils.formatAmount(Long.valueOf(discount.getDiscountAmount())));

                break;

            case GOODS_CUSTOM:
                title = String.format(
                        DISCOUNT_PERCENT_FORMAT,
                        getGoodsDisplayName(order, discount.getCustomDetail().getDiscountGoodsNoList().get(0)),
                        GoodsHelper.formatDecimal(discount.getDiscountValue() / 10F));

                break;
            case GOODS_PRESENT:
                title = GIFT_TITLE;
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Returns an empty string when the goods is not in the order. Otherwise it returns the name,
     * with specs in parentheses when they are present; for example, name Latte and specs Large
     * give Latte(Large).
     */
    public static String getGoodsDisplayName(Order order, String goodsNo) {
        IGoods goods = order.getGoods(goodsNo);
        if (goods == null) {
            return "";
        } else {
            String name = goods.getName();
            StringBuilder displayName = new StringBuilder(name);
            if (!StringUtils2.isEmpty(goods.getSpecs())) {
                displayName.append("(").append(goods.getSpecs()).append(")");
            }
            return displayName.toString();
        }
    }
}
