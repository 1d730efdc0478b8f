/*
 * 套餐计算器（ComboCalculator）：改套餐时把新选的菜插进它所在的分组；该分组里还没有同一 SKU 时追加在分组末尾，
 * 不覆盖下一分组的菜。
 */
package com.sankuai.erp.waiter.ng.calculate;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.ArrayList;

import org.junit.Test;

public class ComboCalculatorTest {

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
        OrderDishBean combo = dish(1, null);
        combo.extra = new PosComboV1TO();
        combo.children = new ArrayList<>();
        combo.children.add(dish(11, groupA));
        combo.children.add(dish(21, groupB));

        OrderCalculator calculator = OrderCalculator.fromDish(combo).setDish(dish(12, groupA)).setReplace(true);
        calculator.build();

        OrderDishBean result = calculator.dishBean;

        assertEquals(3, result.children.size());
        assertEquals(11, result.children.get(0).dish.skuId);
        assertEquals(12, result.children.get(1).dish.skuId);
        assertEquals(21, result.children.get(2).dish.skuId);
    }
}
