/*
 * 自定义优惠的权限额度：算过的订单里新出现的同类自定义优惠才计入；一个菜品时计为整单一条（金额为新优惠之和、折扣率 100），
 * 多个菜品时每个菜品一条（金额为优惠到它的同类优惠之和、折扣率取自明细）；没有新优惠或只有别类优惠时没有额度要校验。
 */
package com.sankuai.ng.business.discount.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.discount.common.bean.CustomReduceInfo;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomDiscountUtilsTest {

    /**
     * Builds a CUSTOM-mode order discount with the given number, type value and amount, plus a
     * GoodsCustomDetail naming one goods number and a rate that may be null.
     */
    private static OrderDiscount discount(String no, CustomType type, long amount, String goodsNo, Integer rate) {
        OrderDiscount discount = new OrderDiscount();
        discount.setDisCountNo(no);
        discount.setDiscountMode(DiscountMode.CUSTOM);
        discount.setDiscountType(type.getValue());
        discount.setDiscountAmount(amount);
        GoodsCustomDetail detail = new GoodsCustomDetail();
        detail.setGoodsNo(goodsNo);
        detail.setDiscountRate(rate);
        discount.setCampaignDetail(detail);
        return discount;
    }

    /**
     * A dinner order holding goods g1 and g2 keyed by UUID in insertion order, with the given
     * discounts as the ones already on the order.
     */
    private static Order order(OrderDiscount... discounts) {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        Map<String, IGoods> goods = new LinkedHashMap<>();
        for (String uuid : new String[]{"g1", "g2"}) {
            Goods item = new Goods();
            item.setUUID(uuid);
            goods.put(uuid, item);
        }
        order.setGoods(goods);
        order.setDiscounts(Arrays.asList(discounts));
        return order;
    }

    /**
     * A GOODS_PRESENT pick request that asks for count 1 of each UUID given; the LinkedHashMap
     * keeps the UUIDs in the order passed.
     */
    private static CustomDiscountReq present(Order order, String... uuids) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String uuid : uuids) {
            counts.put(uuid, 1);
        }
        return new CustomDiscountReq.Builder().setType(CustomType.GOODS_PRESENT)
                .setAction(DiscountReqAction.ACTION_PICK).setOrder(order).addGoodsCount(counts).build();
    }

    @Test
    public void newPresentsAreCountedOncePerOrderOrPerGoods() {
        // A is already on the order before the calculation, and the result list adds B (800 on g2,
        // rate 80), so B is the only newly appearing present.
        OrderDiscount old = discount("A", CustomType.GOODS_PRESENT, 500, "g1", null);
        Order order = order(old);
        List<OrderDiscount> after = Arrays.asList(old, discount("B", CustomType.GOODS_PRESENT, 800, "g2", 80));

        // With one goods in the request there is a single order-wide entry: UUID null, amount 800
        // from B alone (A is not new), rate 100.
        List<CustomReduceInfo> one = CustomDiscountUtils.calculateCustomReduces(order, present(order, "g2"), after);
        assertEquals(1, one.size());
        assertNull(one.get(0).getUuid());
        assertEquals(800, one.get(0).getReduceAmount());
        assertEquals(100, one.get(0).getActualRate());

        // With two goods there is one entry per goods. g1 gets 500 from A, which counts here even
        // though it is not new, and A's null rate gives 100. g2 gets B's 800 and rate 80 from B's
        // detail.
        List<CustomReduceInfo> each = CustomDiscountUtils.calculateCustomReduces(order, present(order, "g1", "g2"), after);
        assertEquals(2, each.size());
        assertEquals("g1", each.get(0).getUuid());
        assertEquals(500, each.get(0).getReduceAmount());
        assertEquals(100, each.get(0).getActualRate());
        assertEquals("g2", each.get(1).getUuid());
        assertEquals(800, each.get(1).getReduceAmount());
        assertEquals(80, each.get(1).getActualRate());
    }

    @Test
    public void nothingToCheckWithoutANewDiscountOfTheRequestedType() {
        OrderDiscount old = discount("A", CustomType.GOODS_PRESENT, 500, "g1", null);
        Order order = order(old);
        // The discount list after the calculation holds only the old A, so nothing is new and
        // there is nothing to check.
        assertTrue(CustomDiscountUtils.calculateCustomReduces(order, present(order, "g1"),
                Collections.singletonList(old)).isEmpty());
        // The new discount C is a GOODS_REDUCE while the request is GOODS_PRESENT, so it is not
        // counted and the result is empty.
        assertTrue(CustomDiscountUtils.calculateCustomReduces(order, present(order, "g2"),
                Arrays.asList(old, discount("C", CustomType.GOODS_REDUCE, 300, "g2", null))).isEmpty());
    }

    @Test
    public void aUnionOrderSkipsAGoodsNumberThatIsNotOnIt() {
        OrderDiscount old = discount("A", CustomType.GOODS_PRESENT, 500, "g1", null);
        Order order = order(old);
        // Marking the order as a union parent and giving g2 a union UUID makes the calculation
        // match goods on that path; "gone" matches no goods on the order.
        order.getBase().setUnionType(OrderUnionTypeEnum.PARENT);
        order.getGoods("g2").setUnionUuid("g2");
        List<OrderDiscount> after = Arrays.asList(old, discount("B", CustomType.GOODS_PRESENT, 800, "g2", 80));

        // Two UUIDs are requested, so per-goods entries are produced, but "gone" is skipped. Only
        // one entry remains, with UUID "g2" (not null) and amount 800.
        List<CustomReduceInfo> each = CustomDiscountUtils.calculateCustomReduces(order, present(order, "g2", "gone"), after);
        assertEquals(1, each.size());
        assertEquals("g2", each.get(0).getUuid());
        assertEquals(800, each.get(0).getReduceAmount());
    }
}
