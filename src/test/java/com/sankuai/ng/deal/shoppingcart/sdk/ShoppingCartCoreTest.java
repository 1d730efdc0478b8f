/*
 * 购物车操作的规则：删菜、清空只去掉未下单（暂存）的菜，已下单的菜留在订单里（退菜另有流程）；购物车份数只计暂存的菜。
 * 加菜、删菜时购物车经 CampaignRecalcTransformer 按应用的时间重算订单上的活动，故先建好应用的时间。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartCoreTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh core; the cart
     * reads and changes the order held in DealDataContext.
     */
    private final ShoppingCartCore cart = new ShoppingCartCore();

    /**
     * Makes a normal dish whose UUID and parent UUID are both no; status may be null.
     */
    private static Goods dish(String no, int count, GoodsStatusEnum status) {
        Goods goods = new Goods();
        goods.setUUID(no);
        goods.setParentUUID(no);
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setCount(count);
        goods.setStatus(status);
        return goods;
    }

    @Before
    public void setUp() {
        // The add and delete calls below need the time manager to exist.
        TimeManager.createInstance(new TimeConfig(RuntimeEnvironment.getApplication()));
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setBase(new OrderBase());
        Map<String, IGoods> goods = new LinkedHashMap<>();
        // P1 is already ordered, and the tests check that cart operations leave it in place.
        goods.put("P1", dish("P1", 1, GoodsStatusEnum.ORDER));
        order.setGoods(goods);
        DealDataContext.getInstance().updateOrder(order);
    }

    @After
    public void tearDown() {
        // Clears the singleton's order so no state carries into the next test.
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void removingAndClearingTakeOnlyTheDishesNotYetOrdered() {
        // M1 has a null status, so it counts as TEMP.
        cart.addGoods(dish("M1", 2, null)).blockingFirst();
        cart.addGoods(dish("M2", 1, GoodsStatusEnum.TEMP)).blockingFirst();
        // 新加的菜没有状态时按暂存计
        assertEquals(3, cart.getGoodsSize());
        // Here 3 counts the entries P1, M1 and M2, while the size above counts unsent portions, 2
        // + 1, leaving out P1's one.
        assertEquals(3, cart.getGoods().size());

        // Both deletes are requested, but only M1 goes because P1 is ORDER; the cart size drops to
        // M2's 1.
        cart.deleteGoods("P1", "M1").blockingFirst();
        assertNotNull(cart.findGoods("P1"));
        assertNull(cart.findGoods("M1"));
        assertEquals(1, cart.getGoodsSize());

        // Clearing leaves 0 unsent portions and a single entry, the ordered P1.
        cart.clearAllGoods().blockingFirst();
        assertEquals(0, cart.getGoodsSize());
        assertEquals(1, cart.getGoods().size());
        assertNotNull(cart.getGoods("P1"));
    }

    /** 可售量不足时按剩余份数批量改购物车：两份改成一份，小计随之减半，订单应收按新小计重算 */
    @Test
    public void batchCountChangeRepricesTheDish() {
        Goods dish = dish("M1", 2, GoodsStatusEnum.TEMP);
        dish.setPrice(1000L);
        cart.addGoods(dish).blockingFirst();
        // The subtotal is price times count: 1000 × 2 = 2000.
        assertEquals(2000L, cart.findGoods("M1").getTotalPrice());

        // The map goes from UUID to the new count as a double; 1.0 becomes a count of 1.
        assertTrue(cart.batchUpdateCount(Collections.singletonMap("M1", 1.0)).blockingFirst());
        IGoods changed = cart.findGoods("M1");
        assertEquals(1, changed.getCount());
        assertEquals(1000L, changed.getTotalPrice());
        assertEquals(1000L, changed.getOriginalTotalPrice());
        // The order's receivable is recomputed from the new subtotal of 1000.
        assertEquals(1000L, DealDataContext.getInstance().getOrder().getBase().getReceivable());
    }
}
