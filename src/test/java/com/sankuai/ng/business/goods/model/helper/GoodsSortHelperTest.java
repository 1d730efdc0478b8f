/*
 * 菜单的排序规则：分类按排序值、同值按 id；本地服务同步来的经营设置不带排序项时，平板上的菜单按排序值排列
 * （不按可售时间、沽清重排），搜索结果可售时间内的在前、再按匹配度；把可售时间外的菜品移到末尾时两组各自保持原顺序。
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.converter.business.BusinessConverter;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Exercises GoodsSortHelper's comparators and list operations on hand-built categories and goods.
 * Before each test, a business setting with only businessModes set is converted and pushed into
 * BusinessConfigProvider. AppInfo.appCode is a static global that the pad test overwrites, so it
 * is saved before each test and restored after. Small factories build categories from id and rank,
 * and goods from name, rank and search match degree. Two mappers turn sorted lists into ids or
 * names for comparison.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSortHelperTest {

    /**
     * Saved value of appCode. restoreAppCode puts it back so the pad value does not leak into
     * other tests.
     */
    private int appCode;

    @Before
    public void syncedBusinessSetting() {
        appCode = AppInfo.appCode;
        ContextUtils.init(RuntimeEnvironment.getApplication());
        CommonBusinessSettingTO setting = new CommonBusinessSettingTO();
        // Only businessModes is set, so the converted config carries no sort options.
        setting.setBusinessModes(1);
        BusinessConfigProvider.getInstance().update(new BusinessConverter().convert(setting));
    }

    @After
    public void restoreAppCode() {
        AppInfo.appCode = appCode;
    }

    @Test
    public void categoriesGoByRankThenId() {
        // The input is ids 3, 2, 1 with ranks 2, 1, 2. Rank 1 puts id 2 first, and the tie at rank
        // 2 is broken by id, so 1 comes before 3.
        List<CategoryConfig> categories = Arrays.asList(category(3, 2), category(2, 1), category(1, 2));
        List<CategoryConfig> sorted = GoodsSortHelper.sortCategories(categories);
        assertEquals(Arrays.asList(2L, 1L, 3L), ids(sorted));
        // 传入的列表不被重排
        assertEquals(3L, categories.get(0).getId());
        // A null input gives an empty list, not an exception.
        assertTrue(GoodsSortHelper.sortCategories(null).isEmpty());
    }

    /** 平板（应用启动时 AppInfo.appCode 取 AppConstants.bizIdNumber）：菜单按排序值，不按售卖状态重排 */
    @Test
    public void onThePadTheMenuKeepsRankAndSearchPutsGoodsInSaleTimeFirst() {
        AppInfo.appCode = AppConstants.bizIdNumber;
        // With the pad code set, sale-time sorting is on and sold-out sorting is off.
        assertTrue(GoodsSortHelper.isSaleTimeSortEnabled());
        assertFalse(GoodsSortHelper.isSoldOutSortEnabled());
        GoodsVO lunchOnly = goods("午市套餐", 0, 1f);
        lunchOnly.setSaleTimeValid(false);
        GoodsVO soldOut = goods("鲈鱼", 1, 1f);
        soldOut.setSoldOutNotOverStock(true);
        GoodsVO rice = goods("米饭", 2, 0.5f);
        List<GoodsVO> menu = new ArrayList<>(Arrays.asList(rice, lunchOnly, soldOut));
        Collections.sort(menu, GoodsSortHelper.getRankComparator());
        // The rank comparator gives rank order 0, 1, 2, even though lunchOnly is outside its sale
        // time and soldOut is sold out.
        assertEquals(Arrays.asList("午市套餐", "鲈鱼", "米饭"), names(menu));

        // 搜索结果：可售时间内的在前，再按匹配度
        Collections.sort(menu, GoodsSortHelper.getSearchComparator());
        // In search, goods within their sale time come first, ordered by match degree: 鲈鱼 at 1,
        // then 米饭 at 0.5. The out-of-time 午市套餐 comes last.
        assertEquals(Arrays.asList("鲈鱼", "米饭", "午市套餐"), names(menu));

        List<GoodsVO> shown = new ArrayList<>(Arrays.asList(lunchOnly, rice, soldOut));
        // Returns true because something moved. 午市套餐 goes to the end, while 米饭 and 鲈鱼 keep their
        // relative order.
        assertTrue(GoodsSortHelper.moveInvalidSaleTimeToEnd(shown));
        assertEquals(Arrays.asList("米饭", "鲈鱼", "午市套餐"), names(shown));
        // The list holds no goods outside their sale time, so nothing moves and the result is
        // false.
        assertFalse(GoodsSortHelper.moveInvalidSaleTimeToEnd(new ArrayList<>(Arrays.asList(rice, soldOut))));
    }

    private static CategoryConfig category(long id, int rank) {
        CategoryConfig category = new CategoryConfig();
        category.setId(id);
        category.setRank(rank);
        return category;
    }

    private static GoodsVO goods(String name, long rank, float searchMatch) {
        GoodsVO goods = new GoodsVO();
        goods.setName(name);
        goods.setRank(rank);
        goods.setSearchMatchDegree(searchMatch);
        return goods;
    }

    private static List<Long> ids(List<CategoryConfig> categories) {
        List<Long> ids = new ArrayList<>();
        for (CategoryConfig category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }

    private static List<String> names(List<GoodsVO> goods) {
        List<String> names = new ArrayList<>();
        for (GoodsVO goodsVO : goods) {
            names.add(goodsVO.getName());
        }
        return names;
    }
}
