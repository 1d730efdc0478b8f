/*
 * Checks two OrderDiscountHelper rules. buildMemberPriceDiscount reads the memberDiscountType
 * field from the order's extra JSON and creates one discount per dish only when that field is the
 * member-price value, giving each discount a status that follows its dish.
 * removeCustomDiscountsByType removes only the custom discounts of the given type from the list it
 * is passed.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;

import java.util.List;

import org.junit.Test;

/**
 * 订单优惠的生成规则：会员价只在订单 extra 标记了会员价时生成，每道菜一条、状态随菜品；
 * 按类型移除只移除该类型的手动优惠
 */
public class OrderDiscountHelperTest {

    /**
     * Only the number, count and status are set, which are the fields these rules read.
     */
    private static OrderGoods goods(String no, int count, int status) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setCount(count);
        goods.setStatus(status);
        return goods;
    }

    @Test
    public void memberPriceDiscountsFollowTheOrderTagAndEachDishStatus() {
        List<OrderGoods> goodsList = Lists.newArrayList(goods("g1", 2, GoodsStatusEnum.ORDER.getType()),
                goods("g2", 1, GoodsStatusEnum.TEMP.getType()));

        // Extra JSON whose memberDiscountType is set to the member-price value.
        String tagged = "{\"memberDiscountType\":\"" + MemberDiscountType.MEMBER_PRICE.getValue() + "\"}";
        List<OrderDiscount> discounts = OrderDiscountHelper.buildMemberPriceDiscount(tagged, goodsList);

        assertEquals(2, discounts.size());
        // Discounts come back in dish order: the ORDER dish g1 gives a PLACE discount and the TEMP
        // dish g2 gives a STORAGE discount.
        assertEquals((int) OrderDiscountStatusEnum.PLACE.getStatus(), discounts.get(0).getStatus());
        assertEquals((int) OrderDiscountStatusEnum.STORAGE.getStatus(), discounts.get(1).getStatus());

        // Null extra, or a memberDiscountType other than member price, produces no discounts.
        assertTrue(OrderDiscountHelper.buildMemberPriceDiscount(null, goodsList).isEmpty());
        assertTrue(OrderDiscountHelper.buildMemberPriceDiscount("{\"memberDiscountType\":\"" + MemberDiscountType.DISCOUNT.getValue() + "\"}", goodsList).isEmpty());
    }

    @Test
    public void removingByTypeKeepsTheOtherCustomDiscounts() {
        // Both discounts start with the same arguments, and the second is then retyped as
        // ORDER_FREE.
        OrderDiscount discount = OrderDiscountHelper.buildOrderCustomDiscount(80, "", OrderDiscountStatusEnum.PLACE, 7).getFirst();
        OrderDiscount free = OrderDiscountHelper.buildOrderCustomDiscount(80, "", OrderDiscountStatusEnum.PLACE, 7).getFirst();
        free.setType(CustomType.ORDER_FREE.getValue());
        List<OrderDiscount> discounts = Lists.newArrayList(discount, free);
        // The list is changed in place: the ORDER_CUSTOM entry is removed and the ORDER_FREE one
        // stays.
        OrderDiscountHelper.removeCustomDiscountsByType(discounts, CustomType.ORDER_CUSTOM);
        assertEquals(1, discounts.size());
        assertEquals(CustomType.ORDER_FREE.getValue(), discounts.get(0).getType());
    }
}
