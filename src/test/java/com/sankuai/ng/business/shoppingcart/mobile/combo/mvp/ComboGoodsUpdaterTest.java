/*
 * Drives the static ComboGoodsUpdater helpers on a combo Goods whose child list is built by two
 * small factories. Adding a child either raises the count of an existing child with the same sku,
 * group and comment, or appends a new row. Removing a child either lowers its count by the
 * ComboSkuItem's minimum sale count or drops it from the list; a weighed child with a null item is
 * dropped. The same Goods objects are kept in the list, so counts are asserted on them directly.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** 套餐浮层改子菜：同分组相同做法备注的菜合并份数，减菜按起售数减少或移除，称重菜直接移除 */
public class ComboGoodsUpdaterTest {

    /**
     * Only the fields these tests compare or count are set: UUID, sku, group, count and comment.
     */
    private static Goods child(String uuid, long skuId, long groupId, int count, String comment) {
        Goods goods = new Goods();
        goods.setUUID(uuid);
        goods.setSkuId(skuId);
        goods.setGroupId(groupId);
        goods.setCount(count);
        goods.setComment(comment);
        return goods;
    }

    /**
     * The children are copied into a new ArrayList, so the updater can add and remove rows.
     */
    private static Goods combo(IGoods... children) {
        Goods combo = new Goods();
        combo.setComboGoodsList(new ArrayList<>(Arrays.asList(children)));
        return combo;
    }

    @Test
    public void addingMergesOnlyASimilarChildOfTheSameGroup() {
        Goods rice = child("a", 11, 1, 2, null);
        Goods combo = combo(rice);
        // Child b matches rice on sku 11, group 1 and a null comment, so it merges: rice goes from
        // 2 to 2+1 = 3 and the list stays at one row.
        ComboGoodsUpdater.addChildGoods(combo, child("b", 11, 1, 1, null));
        assertEquals(1, combo.getComboGoodsList().size());
        assertEquals(3, rice.getCount());
        // 备注不同、分组不同都另起一行
        ComboGoodsUpdater.addChildGoods(combo, child("c", 11, 1, 1, "少辣"));
        // Child c differs only by its comment and d only by its group, so each adds a row, giving
        // 3.
        ComboGoodsUpdater.addChildGoods(combo, child("d", 11, 2, 1, null));
        assertEquals(3, combo.getComboGoodsList().size());
        // Rice has other children with sku 11 (c and d) in this combo. In a fresh combo holding
        // rice alone, the expected false shows that the goods does not count as its own match.
        assertTrue(ComboGoodsUpdater.containsSameSkuGoods(combo, rice));
        assertFalse(ComboGoodsUpdater.containsSameSkuGoods(combo(rice), rice));
    }

    @Test
    public void removingLowersByMinimumOrDropsTheChild() {
        // The item is parsed from JSON with skuId 11 and minSaleCount 2.
        ComboSkuItem item = new Gson().fromJson("{\"skuId\":11,\"minSaleCount\":2}", ComboSkuItem.class);
        Goods five = child("a", 11, 1, 5, null);
        Goods three = child("b", 12, 1, 3, null);
        Goods weighed = child("c", 13, 1, 1, null);
        weighed.setWeight(true);
        Goods combo = combo(five, three, weighed);
        // Five drops by the minimum of 2, from 5 to 3, and stays in the list.
        ComboGoodsUpdater.removeChildGoods(combo, five, item);
        assertEquals(3, five.getCount());
        // Three (sku 12, count 3) is expected to leave the list, because only five remains at the
        // end.
        ComboGoodsUpdater.removeChildGoods(combo, three, item);
        // The weighed child is removed with a null item.
        ComboGoodsUpdater.removeChildGoods(combo, weighed, null);
        assertEquals(1, combo.getComboGoodsList().size());
        assertSame(five, combo.getComboGoodsList().get(0));
    }
}
