/*
 * Checks OrderGoodsHelper.splitGoods. The method takes an order's dishes and a list of operations,
 * each naming a goods no and a count, and returns a SplitGoodsResult. That result holds the dishes
 * that stay, the dishes split off, and a flag saying whether a real partial split happened. Each
 * test builds one dish with dish() and its operations with op(), then reads both lists of the
 * result. The second test also shows that an operation whose no matches no dish is ignored.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.pojo.SplitGoodsResult;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;

import org.junit.Test;

/**
 * 按数量拆菜（退、赠、转菜共用）：部分拆分时原菜留下余数、拆出的一份换新编号；要拆的数量超过菜品数量时整道菜移走；未知菜品号不拆
 */
public class OrderGoodsHelperTest {

    /**
     * Used as both no and parentNo of the fixture dish. The partial-split test expects its first
     * 16 characters as the prefix of the split piece's new no.
     */
    private static final String NO = "0123456789abcdef0123456789abcdef";

    /**
     * Builds a normal, non-combo dish with id 7 and order o1. count and spuCount are both set to
     * the given count, and parentNo equals no.
     */
    private static OrderGoodsDO dish(int count) {
        OrderGoodsDO goods = new OrderGoodsDO();
        goods.setId(7L);
        goods.setOrderId("o1");
        goods.setNo(NO);
        goods.setParentNo(NO);
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setIsCombo(false);
        goods.setCount(count);
        goods.setSpuCount(count);
        return goods;
    }

    /**
     * An operation asking to take count portions off the dish whose no is given.
     */
    private static GoodsOperateTO op(String no, int count) {
        GoodsOperateTO to = new GoodsOperateTO();
        to.setNo(no);
        to.setCount(count);
        return to;
    }

    @Test
    public void partialSplitLeavesTheRestOnTheDishAndGivesTheSplitPieceANewNo() {
        // Worked case: the dish has 3 portions and 1 is taken. The original object stays in the
        // remaining list with count 2 and its id 7 kept. A separate piece with count 1 and a null
        // id goes to the split list.
        OrderGoodsDO dish = dish(3);
        SplitGoodsResult result = OrderGoodsHelper.splitGoods(Lists.newArrayList(dish), Lists.newArrayList(op(NO, 1)));

        assertTrue(result.isSplitHappened());
        assertEquals(1, result.getRemainingDishList().size());
        assertEquals(Integer.valueOf(2), result.getRemainingDishList().get(0).getCount());
        assertEquals(Long.valueOf(7L), result.getRemainingDishList().get(0).getId());
        OrderGoodsDO split = result.getSplitDishList().get(0);
        assertEquals(Integer.valueOf(1), split.getCount());
        assertNull(split.getId());
        // The new no keeps the first 16 characters of NO but differs from it as a whole, and the
        // piece's parentNo follows its own new no rather than the old one.
        assertTrue(split.getNo().startsWith(NO.substring(0, 16)));
        assertFalse(NO.equals(split.getNo()));
        assertEquals(split.getNo(), split.getParentNo());
    }

    @Test
    public void askingForMoreThanTheDishHasMovesTheWholeDishAndUnknownNoIsSkipped() {
        // Asking for 5 of 3 portions moves the whole dish. splitHappened is false, nothing
        // remains, and the moved dish keeps NO and count 3. The no-such-goods operation adds
        // nothing, so the split list has exactly one entry.
        OrderGoodsDO dish = dish(3);
        SplitGoodsResult result = OrderGoodsHelper.splitGoods(Lists.newArrayList(dish),
                Lists.newArrayList(op(NO, 5), op("no-such-goods", 1)));

        assertFalse(result.isSplitHappened());
        assertTrue(result.getRemainingDishList().isEmpty());
        assertEquals(1, result.getSplitDishList().size());
        assertEquals(NO, result.getSplitDishList().get(0).getNo());
        assertEquals(Integer.valueOf(3), result.getSplitDishList().get(0).getCount());
    }
}
