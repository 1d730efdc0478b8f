/*
 * 套餐计算器（ComboCalculator）：改套餐时把新选的菜插进它所在的分组；该分组里还没有同一 SKU 时追加在分组末尾，
 * 不覆盖下一分组的菜。
 * 整单算价滤掉未下单的临时菜时，滤的是订单的副本，传入的订单里临时菜还在。
 */
package com.sankuai.erp.waiter.ng.calculate;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test covers combo editing through OrderCalculator, and the other checks that
 * OrderPriceCalculator leaves the caller's goods list untouched when it filters out temporary
 * goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboCalculatorTest {

    /**
     * The helper builds a dish bean with only a SKU and a parent. Groups are plain OrderDishBean
     * objects that are told apart only by reference, which is why groupA and groupB are separate
     * instances.
     */
    private static OrderDishBean dish(long skuId, OrderDishBean parent) {
        OrderDishBean bean = new OrderDishBean();
        bean.dish = new OrderGoods();
        bean.dish.skuId = skuId;
        bean.parent = parent;
        return bean;
    }

    @Test
    public void newSkuJoinsItsGroupWithoutReplacingTheNextGroupsDish() {
        OrderDishBean groupA = new OrderDishBean();
        OrderDishBean groupB = new OrderDishBean();
        // The combo root carries a PosComboV1TO in extra, and its children are stored in group
        // order: SKU 11 in group A, then SKU 21 in group B.
        OrderDishBean combo = dish(1, null);
        combo.extra = new PosComboV1TO();
        combo.children = new ArrayList<>();
        combo.children.add(dish(11, groupA));
        combo.children.add(dish(21, groupB));

        // The new SKU 12 belongs to group A and replace mode is on. build() leaves the result in
        // calculator.dishBean.
        OrderCalculator calculator = OrderCalculator.fromDish(combo).setDish(dish(12, groupA)).setReplace(true);
        calculator.build();

        OrderDishBean result = calculator.dishBean;

        // SKU 12 goes after the last child of group A, at index 1, and pushes 21 to index 2.
        // Overwriting the slot after group A would instead give a size of 2, with 21 lost.
        assertEquals(3, result.children.size());
        assertEquals(11, result.children.get(0).dish.skuId);
        assertEquals(12, result.children.get(1).dish.skuId);
        assertEquals(21, result.children.get(2).dish.skuId);
    }

    @Test
    public void filteringTempGoodsLeavesTheCallersOrderWhole() {
        Order order = new Order();
        order.base = new OrderBase();
        // The order is in the ORDERED state and holds a single TEMP goods, so filtering should
        // remove that goods from the calculation.
        order.base.status = OrderStatusEnum.ORDERED.getStatus();
        OrderGoods temp = new OrderGoods();
        temp.status = GoodsStatusEnum.TEMP.getType();
        order.goods = new ArrayList<>();
        order.goods.add(temp);

        OrderCalculateResult result = new OrderPriceCalculator().setOrder(order).setFilterTemp(true).calculate();

        // The caller's list still holds the temporary goods while the result's order holds none,
        // so the result's order cannot share the caller's goods list.
        assertEquals(1, order.goods.size());
        assertEquals(0, result.getOrder().goods.size());
    }
}
