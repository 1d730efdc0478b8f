/*
 * 订单模型的规则：联台父单查看子单时以子单号为实际单号、区域取各子单（去重）；快餐/正餐流程判断；
 * 调账码转调账类型；按优惠单号找优惠；点餐上下文的购物车份数只计暂存的主菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Plain JUnit. The cart test works on the DealDataContext singleton, which the tearDown resets.
 */
public class OrderModelTest {

    /**
     * Clearing the context order after every test lets the cart test start from an empty context,
     * whatever order the tests run in.
     */
    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    /**
     * The sub order carries only an id and a table area, which is all the union checks read.
     */
    private static SubOrder sub(String id, long areaId) {
        SubOrder subOrder = new SubOrder();
        subOrder.setOrderId(id);
        OrderBase base = new OrderBase();
        base.setTableAreaId(areaId);
        subOrder.setBase(base);
        return subOrder;
    }

    @Test
    public void unionParentUsesTheViewedChildAndAllChildAreas() {
        // The parent's own area is 9. The children's areas are 1, 2 and 1.
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("P");
        order.getBase().setTableAreaId(9L);
        SubOrder a = sub("A", 1L);
        SubOrder b = sub("B", 2L);
        SubOrder c = sub("C", 1L);
        order.setSubOrders(new ArrayList<>(Arrays.asList(a, b, c)));

        // 普通单（默认）不看子单
        assertFalse(order.isUnionOrder());
        // A current child is marked while the order is still normal. The actual id stays P because
        // children are only consulted for union parents.
        b.setCurrentChild(true);
        assertEquals("P", order.getActualOrderId());

        order.getBase().setUnionType(OrderUnionTypeEnum.PARENT);
        assertTrue(order.isUnionOrder());
        // As a union parent, the actual id is the marked child B. Once no child is marked, it
        // falls back to P.
        assertEquals("B", order.getActualOrderId());
        b.setCurrentChild(false);
        assertEquals("P", order.getActualOrderId());

        // Sub order ids keep the list order.
        assertEquals(Arrays.asList("A", "B", "C"), order.getSubOrderIds());
        // Areas are deduplicated in first-seen order, so C's repeated 1 is dropped. With no sub
        // orders the result falls back to the parent's own area, 9.
        assertEquals(Arrays.asList(1L, 2L), order.getTableAreas());
        order.setSubOrders(new ArrayList<SubOrder>());
        assertEquals(Arrays.asList(9L), order.getTableAreas());
    }

    @Test
    public void businessTypeAdjustAndDiscountLookup() {
        Order snack = new Order(OrderBusinessTypeEnum.FAST_FOOD);
        assertTrue(snack.isSnack());
        assertFalse(snack.isOnDinnerProcess());
        Order dinner = new Order(OrderBusinessTypeEnum.DINNER);
        assertFalse(dinner.isSnack());
        assertTrue(dinner.isOnDinnerProcess());

        // 服务端调账码：未知码按普通单
        assertFalse(dinner.isAdjust());
        // Adjust type is set from its integer code. Code 42 maps to no known type, so
        // getAdjustType reads back NORMAL.
        dinner.getBase().setAdjustType(AdjustTypeEnum.NEGATIVE.getType());
        assertTrue(dinner.isAdjust());
        dinner.getBase().setAdjustType(42);
        assertEquals(AdjustTypeEnum.NORMAL, dinner.getBase().getAdjustType());
        assertFalse(dinner.isAdjust());

        OrderDiscount first = new OrderDiscount();
        first.setDisCountNo("D1");
        OrderDiscount second = new OrderDiscount();
        second.setDisCountNo("D2");
        dinner.setDiscounts(new ArrayList<>(Arrays.asList(first, second)));
        // Lookup matches on the discount number. No match and a null number both give null.
        assertSame(second, dinner.getSelectedDiscount("D2"));
        assertNull(dinner.getSelectedDiscount("D3"));
        assertNull(dinner.getSelectedDiscount(null));
    }

    private static Goods line(String uuid, int count, GoodsStatusEnum status) {
        Goods goods = new Goods();
        goods.setUUID(uuid);
        goods.setParentUUID(uuid);
        goods.setCount(count);
        goods.setStatus(status);
        return goods;
    }

    @Test
    public void cartCountTakesOnlyUnorderedMainDishes() {
        DealDataContext context = DealDataContext.getInstance();
        // With no order in the context, the count is 0 and the goods list is empty rather than
        // null.
        assertEquals(0, context.getGoodsCount());
        assertTrue(context.getGoodsList().isEmpty());

        // Setting the business type leaves an order in the context, and it is on the dinner
        // process.
        context.setOrderBusinessType(OrderBusinessTypeEnum.DINNER);
        Order order = context.getOrder();
        assertTrue(order.isOnDinnerProcess());
        Goods dish = line("G1", 2, GoodsStatusEnum.TEMP);
        Goods placed = line("G2", 5, GoodsStatusEnum.ORDER);
        Goods side = line("S1", 2, GoodsStatusEnum.TEMP);
        dish.setSideGoodsList(new ArrayList<IGoods>(Arrays.asList(side)));
        // The side S1 is in the goods map as its own entry as well as under G1.
        Map<String, IGoods> goods = new LinkedHashMap<>();
        goods.put("G1", dish);
        goods.put("G2", placed);
        goods.put("S1", side);
        order.setGoods(goods);

        // 2 is G1 alone. G2 is already ordered and S1 is a side, so neither is counted. The goods
        // list still has all 3 entries, whatever their status.
        assertEquals(2, context.getGoodsCount());
        assertEquals(3, context.getGoodsList().size());
        // Both lookups return the instances put into the map.
        assertSame(placed, context.getAllGoods().get("G2"));
        assertSame(dish, order.getGoods("G1"));
    }
}
