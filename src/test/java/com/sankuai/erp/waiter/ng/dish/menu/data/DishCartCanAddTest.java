/*
 * 旧版点菜车：临时菜能否放回（第N份折扣取消后）看剩余库存：库存减去车里已点的，够这道菜的份数才能加。
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DishCartCanAddTest {

    /**
     * Builds a bean whose spu extra holds one sku with the same id as the dish. The dish's no
     * field depends only on count.
     */
    private static OrderDishBean dish(long skuId, int count) {
        PosGoodsSkuV1TO sku = new PosGoodsSkuV1TO();
        sku.id = skuId;
        PosGoodsSpuV1TO spu = new PosGoodsSpuV1TO();
        spu.goodsSkuList = Lists.newArrayList(sku);
        OrderDishBean bean = new OrderDishBean();
        bean.extra = spu;
        bean.dish = new OrderGoods();
        bean.dish.skuId = skuId;
        bean.dish.count = count;
        bean.dish.no = "no-" + count;
        return bean;
    }

    @Test
    public void dishGoesBackOnlyWhileTheStockLeftCoversIt() {
        AppUtils.init(RuntimeEnvironment.application);
        long skuId = 880001L;
        DishCart cart = new DishCart();
        // The stock manager watches the cart and is given the cart's dish list, so the dish added
        // below counts against stock.
        cart.addObserver(SellingOffManager.getInstance().getCartObserver());
        SellingOffManager.getInstance().setCartDishes(cart.getDishes());
        // Stock for this sku is 3, and 2 portions are then put in the cart.
        SellingOffManager.getInstance().updateStockCounts(Collections.singletonMap(skuId, 3d));
        cart.addDishAndNotify(dish(skuId, 2));

        // Stock 3 minus 2 in the cart leaves 1: one more portion fits, two do not.
        assertTrue(cart.canAdd(dish(skuId, 1), false));
        assertFalse(cart.canAdd(dish(skuId, 2), false));
    }

    /** 并台把另一桌没有备注的点菜车并进来：本桌备注原样保留，不多出 "null" */
    @Test
    public void mergingACartWithoutANoteKeepsTheNote() {
        DishCart cart = new DishCart();
        cart.setNote("少辣");
        // The merged cart never had a note set, yet the original note must survive unchanged.
        cart.mergeCart(new DishCart());
        assertEquals("少辣", cart.getNote());
    }
}
