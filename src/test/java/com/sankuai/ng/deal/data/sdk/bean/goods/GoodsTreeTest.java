/*
 * 点菜行树的规则：加料和餐盒挂到点的菜下面时接过父菜的 UUID 和子单号，父菜改数量时按比例带动子节点，
 * 复制一行得到新 UUID 和各自的子列表，手动整单折扣按父菜、加料（退掉的不算）和餐盒的设置判断。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.sankuai.ng.consants.enums.GoodsManualDiscountEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Plain JUnit without Robolectric. Goods trees are built and checked directly, with no shared
 * context.
 */
public class GoodsTreeTest {

    /**
     * The parent UUID is set equal to the line's own UUID. This is the top-level case, for which
     * isInnerDish is false.
     */
    private static Goods line(String uuid, int count) {
        Goods goods = new Goods();
        goods.setUUID(uuid);
        goods.setParentUUID(uuid);
        goods.setCount(count);
        goods.setStatus(GoodsStatusEnum.TEMP);
        return goods;
    }

    private static List<IGoods> listOf(IGoods... goods) {
        return new ArrayList<>(Arrays.asList(goods));
    }

    @Test
    public void sideAndBoxHangUnderTheDishAndFollowItsCount() {
        Goods dish = line("P", 2);
        dish.setSubOrderId("S1");
        Goods side = line("X", 2);
        // The box starts at 4 under a dish of 2, a ratio of 2 boxes per dish.
        Goods box = line("B", 4);
        dish.setSideGoodsList(listOf(side));
        dish.setBoxes(listOf(box));

        // Attaching overwrote the side's own parent UUID X with P and copied the dish's sub order
        // id.
        assertEquals("P", side.getParentUUID());
        assertEquals("S1", side.getSubOrderId());
        assertTrue(side.isInnerDish());
        assertFalse(dish.isInnerDish());
        assertEquals(2, side.getSpuCount());

        // Count goes from 2 to 3. The side's 2/2 = 1 per dish gives 3, and the box's 4/2 = 2 per
        // dish gives 6.
        dish.setCount(3);
        assertEquals(3, side.getCount());
        assertEquals(6, box.getCount());

        // Sub order id and UUID changes made after attaching still reach the children.
        dish.setSubOrderId("S2");
        assertEquals("S2", side.getSubOrderId());
        dish.setUUID("P2");
        assertEquals("P2", box.getParentUUID());
    }

    @Test
    public void cloneMakesANewLineWithItsOwnChildren() throws Exception {
        Goods dish = line("P", 1);
        dish.setDiscountNo("D1");
        Goods side = line("X", 1);
        dish.setSideGoodsList(listOf(side));

        // The copy gets a new UUID that is its own parent UUID, and its discount number is
        // cleared. It is marked split with the source UUID P. Its side is a new object re-parented
        // to the copy, while the original side and dish are left untouched.
        IGoods copy = dish.clone();

        assertNotEquals("P", copy.getUUID());
        assertEquals(copy.getUUID(), copy.getParentUUID());
        assertNull(copy.getDiscountNo());
        assertTrue(copy.isBeenSplit());
        assertEquals("P", copy.getSplitSourceId());
        IGoods copiedSide = copy.getSideGoodsList().get(0);
        assertNotSame(side, copiedSide);
        assertEquals(copy.getUUID(), copiedSide.getParentUUID());
        assertEquals("P", side.getParentUUID());
        assertFalse(dish.isBeenSplit());
    }

    @Test
    public void manualDiscountFollowsSidesThatAreNotReturned() {
        Goods dish = line("P", 1);
        // The dish does not allow manual discount, and its only side is cancelled, so the side is
        // not counted and the result is false.
        dish.setManualDiscountAble(GoodsManualDiscountEnum.NOT_ALLOW_MANUAL_DISCOUNT);
        Goods side = line("X", 1);
        side.setStatus(GoodsStatusEnum.CANCEL);
        dish.setSideGoodsList(listOf(side));
        assertFalse(dish.manualTotalDiscountAble());

        // The same side, no longer cancelled and allowing discount by default, makes the result
        // true.
        side.setStatus(GoodsStatusEnum.ORDER);
        assertTrue(dish.manualTotalDiscountAble());

        // Now neither dish nor side allows discount. Adding a box left at its default still yields
        // true.
        side.setManualDiscountAble(GoodsManualDiscountEnum.NOT_ALLOW_MANUAL_DISCOUNT);
        Goods box = line("B", 1);
        dish.setBoxes(listOf(box));
        assertTrue(dish.manualTotalDiscountAble());
    }
}
