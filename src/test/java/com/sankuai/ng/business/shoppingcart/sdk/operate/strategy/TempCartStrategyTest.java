/*
 * 临时购物车（多选）下购物车操作按钮的可用规则：选中的菜按 id 从订单里取出（订单里已没有的 id 略去），
 * 起菜按钮在任一选中菜可起菜（已下单、等叫、未划菜）时可用。
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Both tests build the same two-dish order, in which only g1 has its serving flag set, and vary
 * the ids that the temp-cart context reports as selected.
 */
@RunWith(RobolectricTestRunner.class)
public class TempCartStrategyTest {

    @Test
    public void growIsOfferedWhenAnySelectedDishWaitsToBeServed() {
        Order order = order(dish("g1", true), dish("g2", false));

        // Of the three ids, "gone" is not in the order and g1 alone leaves the button off (see the
        // next test), so g2, whose serving flag is false, is what enables it.
        OperateItemVO item = GrowStrategy.create(tempCart(order, "g1", "gone", "g2")).buildOperateItem();

        assertEquals(OperationEnum.OP_GROW, item.getOpration());
        assertTrue(item.isEnable());
    }

    @Test
    public void growIsOffWhenNoSelectedDishWaitsOrTheIdsAreGone() {
        Order order = order(dish("g1", true), dish("g2", false));

        // g1 alone stays off because its serving flag is true, so it is not waiting.
        assertFalse(GrowStrategy.create(tempCart(order, "g1")).buildOperateItem().isEnable());
        // An id that the order does not contain is dropped, leaving no dish that can grow.
        assertFalse(GrowStrategy.create(tempCart(order, "gone")).buildOperateItem().isEnable());
    }

    /**
     * Status ORDER and type NORMAL stay fixed, and the parent UUID is set to the dish's own UUID,
     * so the serving flag is the only thing that differs between dishes.
     */
    private static Goods dish(String uuid, boolean serving) {
        Goods goods = new Goods();
        goods.setUUID(uuid);
        goods.setParentUUID(uuid);
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setStatus(GoodsStatusEnum.ORDER);
        goods.setServing(serving);
        return goods;
    }

    private static Order order(Goods... goods) {
        // A LinkedHashMap keyed by UUID keeps the dishes in the order given; a repeated UUID would
        // replace the earlier dish.
        Map<String, IGoods> map = new LinkedHashMap<>();
        for (Goods g : goods) {
            map.put(g.getUUID(), g);
        }
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setGoods(map);
        return order;
    }

    /** 只回答起菜规则读到的几项：正餐、待结账页、临时购物车、订单与选中的菜 id */
    private static OperateContext tempCart(Order order, String... selectedIds) {
        // A dynamic proxy answers only the listed calls. Any other method of OperateContext throws
        // UnsupportedOperationException naming that method, so a rule that starts reading more of
        // the context fails at once instead of getting a default value.
        return (OperateContext) Proxy.newProxyInstance(OperateContext.class.getClassLoader(),
                new Class<?>[]{OperateContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBusinessType":
                            return OrderBusinessTypeEnum.DINNER;
                        case "getPageState":
                            return ShoppingCartPageStateEnum.WAITING_CHECKOUT;
                        case "isTempMode":
                            return true;
                        case "getOrder":
                            return order;
                        case "getSelectedGoodsIds":
                            // The ids come back in the order passed, including ids that the order
                            // lacks, so dropping unknown ids is left to the strategy.
                            return Arrays.asList(selectedIds);
                        case "getPackGoodsList":
                            return Collections.emptyList();
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
