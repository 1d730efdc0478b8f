package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.util.PairResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;

import java.util.List;

import org.junit.Test;

/**
 * 订单优惠的生成规则：会员价只在订单 extra 标记了会员价时生成，每道菜一条、状态随菜品；
 * 整单自定义折扣按折扣率生成，可被计算器按模式与类型读回；按类型移除只移除该类型的手动优惠
 */
public class OrderDiscountHelperTest {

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

        String tagged = "{\"memberDiscountType\":\"" + MemberDiscountType.MEMBER_PRICE.getValue() + "\"}";
        List<OrderDiscount> discounts = OrderDiscountHelper.buildMemberPriceDiscount(tagged, goodsList);

        assertEquals(2, discounts.size());
        assertEquals((int) OrderDiscountStatusEnum.PLACE.getStatus(), discounts.get(0).getStatus());
        assertEquals((int) OrderDiscountStatusEnum.STORAGE.getStatus(), discounts.get(1).getStatus());
        MemberPriceDiscountDetail detail = (MemberPriceDiscountDetail) DiscountTransformUtils.transform(discounts.get(0));
        assertEquals("g1", detail.getGoods().getGoodsNo());
        assertEquals(2, detail.getGoods().getDiscountCount());

        assertTrue(OrderDiscountHelper.buildMemberPriceDiscount(null, goodsList).isEmpty());
        assertTrue(OrderDiscountHelper.buildMemberPriceDiscount("{\"memberDiscountType\":\"" + MemberDiscountType.DISCOUNT.getValue() + "\"}", goodsList).isEmpty());
    }

    @Test
    public void orderCustomDiscountReadsBackAsTheSameRateAndReplacesOnlyItsType() {
        PairResult<OrderDiscount, AbstractDiscountDetail> result =
                OrderDiscountHelper.buildOrderCustomDiscount(80, "", OrderDiscountStatusEnum.PLACE, 7);
        OrderDiscount discount = result.getFirst();
        assertEquals(DiscountMode.CUSTOM.getValue(), discount.getMode());
        assertEquals(CustomType.ORDER_CUSTOM.getValue(), discount.getType());
        assertEquals((int) OrderDiscountStatusEnum.PLACE.getStatus(), discount.getStatus());
        assertEquals(7, discount.getCreator());
        assertEquals(result.getSecond().getDiscountNo(), discount.getDiscountNo());
        OrderCustomDetail readBack = (OrderCustomDetail) DiscountTransformUtils.transform(discount);
        assertEquals(Integer.valueOf(80), readBack.getDiscountRate());

        OrderDiscount free = OrderDiscountHelper.buildOrderCustomDiscount(80, "", OrderDiscountStatusEnum.PLACE, 7).getFirst();
        free.setType(CustomType.ORDER_FREE.getValue());
        List<OrderDiscount> discounts = Lists.newArrayList(discount, free);
        OrderDiscountHelper.removeCustomDiscountsByType(discounts, CustomType.ORDER_CUSTOM);
        assertEquals(1, discounts.size());
        assertEquals(CustomType.ORDER_FREE.getValue(), discounts.get(0).getType());
    }
}
