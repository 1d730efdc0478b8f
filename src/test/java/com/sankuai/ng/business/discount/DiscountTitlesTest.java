/*
 * 订单上自定义优惠的标题：整单折扣“订单8.5折”、整单减免“订单减免”加金额、菜品折扣用菜名（带规格）加折数、赠菜“赠菜”；
 * 不在订单上的菜品名字为空。
 */
package com.sankuai.ng.business.discount;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiscountTitlesTest {

    /**
     * Sets the type and discount amount on the detail and wraps it in a CustomDiscount; every case
     * below needs these two fields.
     */
    private static CustomDiscount custom(AbstractCustomDetail detail, CustomType type, long amount) {
        detail.setCustomType(type.getValue());
        detail.setDiscountAmount(amount);
        return new CustomDiscount(detail);
    }

    @Test
    public void customDiscountTitles() {
        Goods latte = new Goods();
        latte.setUUID("g1");
        latte.setName("拿铁");
        latte.setSpecs("大杯");
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        // The raw Map cast lets a singleton map of Goods stand as Map<String, IGoods>. The key g1
        // is the goods number that GoodsCustomDetail refers to.
        order.setGoods((Map<String, IGoods>) (Map) Collections.singletonMap("g1", latte));

        OrderCustomDetail orderRate = new OrderCustomDetail();
        // A rate of 85 is titled 8.5折, so the rate reads as tenths: 85 / 10 = 8.5, and 80 below
        // gives 8.
        orderRate.setDiscountRate(85);
        assertEquals("订单8.5折", DiscountTitles.getDiscountTitle(order, custom(orderRate, CustomType.ORDER_CUSTOM, 0)));
        // The reduce title appends 1250 as MoneyUtils.formatAmount renders it, so the expected
        // text follows that formatter.
        assertEquals("订单减免" + MoneyUtils.formatAmount(1250L),
                DiscountTitles.getDiscountTitle(order, custom(new OrderCustomDetail(), CustomType.ORDER_REDUCE, 1250)));

        GoodsCustomDetail goodsRate = new GoodsCustomDetail();
        goodsRate.setGoodsNo("g1");
        goodsRate.setDiscountRate(80);
        // The title is the name, then the spec in parentheses, then the rate: 拿铁 + (大杯) + 8折.
        assertEquals("拿铁(大杯)8折", DiscountTitles.getDiscountTitle(order, custom(goodsRate, CustomType.GOODS_CUSTOM, 0)));
        // A present discount is titled 赠菜 even with no goods number set.
        assertEquals("赠菜", DiscountTitles.getDiscountTitle(order, custom(new GoodsCustomDetail(), CustomType.GOODS_PRESENT, 0)));
        // g9 is not among the order's goods, so its display name is empty.
        assertEquals("", DiscountTitles.getGoodsDisplayName(order, "g9"));
    }
}
