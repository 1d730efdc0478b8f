/*
 * 旧版点菜车的修改（事件 3 -> ModifyGoodsFactory）：被修改的商品记下修改时间（服务器时间）。
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifyGoodsFactoryTest {

    @Test
    public void modifiedGoodsRecordTheModifyTime() {
        AppUtils.init(RuntimeEnvironment.application);
        // The placed goods has no g1, sku 1001 and count 1, and it is the only goods on the order.
        OrderGoods placed = new OrderGoods();
        placed.no = "g1";
        placed.skuId = 1001L;
        placed.count = 1;
        Order order = new Order();
        order.base = new OrderBase();
        order.base.orderId = "o1";
        order.goods = Lists.newArrayList(placed);
        order.discounts = Lists.newArrayList();

        OrderDishBean edited = new OrderDishBean();
        // The deep copy lets the count change to 2 without touching the order's goods, so the
        // factory sees a real difference.
        edited.dish = placed.deepCopy();
        edited.dish.count = 2;
        DishCart cart = new DishCart();
        cart.addDish(edited);
        // The event type TYPE_UPDATE is what makes the builder return a ModifyGoodsFactory, which
        // is checked below.
        DishEvent event = new DishEvent.Builder().setIndex(DishEvent.TYPE_UPDATE).addDish(edited).build();
        OrderCartFactory factory = new OrderCartFactory.Builder().withOrder(order).withDishData(cart).withEvent(event).build();

        // Both bounds use the server clock, the same one the modify time is expected to come from,
        // so the recorded time must fall between before and now.
        long before = ServerTimeUtils.currentTimeMillis();
        factory.syncDishes();

        assertTrue(factory instanceof ModifyGoodsFactory);
        assertTrue(edited.dish.isSetModifyTime());
        assertTrue(edited.dish.modifyTime >= before && edited.dish.modifyTime <= ServerTimeUtils.currentTimeMillis());
    }
}
