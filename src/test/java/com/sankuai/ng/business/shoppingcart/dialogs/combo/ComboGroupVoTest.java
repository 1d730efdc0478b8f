/*
 * Tests the combo dialog's group and item view objects on plain JVM objects, with group and item
 * configs parsed by Gson from JSON strings. The item helper recalculates each new item, appends it
 * to its group's item list and then attaches one Goods per given count. As a result, a group's
 * totals and limits reflect every item added to it so far.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 套餐弹窗的分组/子菜 VO：分组的可选上下限、按起点与步长换算的份数、还能否再选、选好了时第一个没选满的分组 */
public class ComboGroupVoTest {

    private static final Gson GSON = new Gson();

    /**
     * Enum fields such as type and optionType are given by constant name, which Gson maps directly
     * onto the enum.
     */
    private static ComboGroupVo group(String json) {
        return new ComboGroupVo(GSON.fromJson(json, ComboSkuGroup.class));
    }

    /**
     * Each count becomes one Goods with that count, so (1, 1, 1) means three selected goods of one
     * portion each, and no counts means nothing is selected.
     */
    private static ComboItemVo item(ComboGroupVo group, String json, boolean byWeight, int... counts) {
        ComboItemVo vo = new ComboItemVo(group, GSON.fromJson(json, ComboSkuItem.class), "份", byWeight);
        vo.recalculate();
        group.getComboItems().add(vo);
        List<IGoods> goods = new ArrayList<>();
        for (int count : counts) {
            Goods g = new Goods();
            g.setCount(count);
            goods.add(g);
        }
        vo.setSelectedGoods(goods);
        return vo;
    }

    @Test
    public void limitsFollowGroupTypeAndOption() {
        ComboGroupVo fixed = group("{\"type\":\"FIX_COMBO\",\"optionCount\":5}");
        item(fixed, "{\"skuId\":1}", false);
        item(fixed, "{\"skuId\":2}", false);
        // For a fixed group both limits equal the number of items added, here 2, and optionCount 5
        // plays no part.
        assertEquals(2, fixed.getMinSelect());
        assertEquals(2, fixed.getMaxSelect());

        // An interval option takes its minimum and maximum straight from intervalMin and
        // intervalMax.
        ComboGroupVo interval = group("{\"type\":\"SELECT_COMBO\",\"optionType\":\"INTERVAL_OPTION\",\"intervalMin\":1,\"intervalMax\":3}");
        assertEquals(1, interval.getMinSelect());
        assertEquals(3, interval.getMaxSelect());

        ComboGroupVo option = group("{\"type\":\"SELECT_COMBO\",\"optionType\":\"FIXED_OPTION\",\"optionCount\":2}");
        assertEquals(2, option.getMinSelect());
        assertEquals(2, option.getMaxSelect());
        // A group parsed without a name reports the default name 可选分组.
        assertEquals("可选分组", option.getName());
    }

    @Test
    public void portionsCountFromStartAndStep() {
        ComboGroupVo group = group("{\"type\":\"SELECT_COMBO\",\"optionType\":\"FIXED_OPTION\",\"optionCount\":6}");
        // 起点 1、步长 2：5 份折合 3 个选择
        ComboItemVo byCount = item(group, "{\"skuId\":1,\"baseCount\":1,\"stepCount\":2}", false, 5);
        // 称重：每份 0.5，三份共 1.5，折合 3 个选择
        ComboItemVo byWeight = item(group, "{\"skuId\":2,\"baseCount\":0.5}", true, 1, 1, 1);
        // An item with no selected goods contributes 0 selections.
        ComboItemVo none = item(group, "{\"skuId\":3}", false);
        assertEquals(3, byCount.getExtraCount());
        assertEquals(1.5, byWeight.getSelectedQuantity(), 1e-9);
        assertEquals(3, byWeight.getExtraCount());
        assertEquals(0, none.getExtraCount());
        // 3 + 3 + 0 = 6, which is exactly the group's optionCount.
        assertEquals(6, group.getItemCount());
        assertTrue(byCount.isSelectionValid());
        // An item with something selected is valid, and one with nothing selected is not.
        assertFalse(none.isSelectionValid());
    }

    @Test
    public void requiredPickClosesSingleChoiceGroup() {
        ComboGroupVo group = group("{\"type\":\"SELECT_COMBO\",\"optionType\":\"FIXED_OPTION\",\"optionCount\":1}");
        ComboItemVo other = item(group, "{\"skuId\":2}", false);
        // With optionCount 1 and nothing selected yet, one slot is still free, so the other item
        // can still be picked.
        assertTrue(other.canSelectMore());
        item(group, "{\"skuId\":1,\"required\":true}", false, 1);
        // The required item with one portion selected fills the only slot, so the other item can
        // no longer be picked.
        assertFalse(other.canSelectMore());
        // The required item, at index 1, counts 1 and the other counts 0.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(group.getComboItems().get(1).getExtraCount(), other.getExtraCount()));
    }

    @Test
    public void confirmStopsAtTheFirstGroupBelowItsMinimum() {
        ComboGroupVo fixed = group("{\"name\":\"主食\",\"type\":\"FIX_COMBO\"}");
        item(fixed, "{\"skuId\":1}", false, 1);
        ComboGroupVo drinks = group("{\"name\":\"饮品\",\"type\":\"SELECT_COMBO\",\"optionType\":\"FIXED_OPTION\",\"optionCount\":2}");
        item(drinks, "{\"skuId\":2}", false, 1);
        ComboVoHelper helper = new ComboVoHelper();
        // The fixed group is full with its one selected item, while drinks has 1 of the 2 it
        // needs, so drinks is the first group below its minimum.
        assertEquals("饮品", helper.findFirstUnfilledGroup(Arrays.asList(fixed, drinks)).getName());
        item(drinks, "{\"skuId\":3}", false, 1);
        // The second drink brings the group to 2 of 2, so no group is below its minimum and null
        // is returned.
        assertEquals(null, helper.findFirstUnfilledGroup(Arrays.asList(fixed, drinks)));
    }
}
