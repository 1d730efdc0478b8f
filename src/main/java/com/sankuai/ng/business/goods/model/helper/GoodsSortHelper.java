/*
 * Comparators and list operations that order categories, subcategories, templates, food categories
 * and goods. Category-like comparators sort by rank and break ties by ID, so equal ranks still
 * give a stable, repeatable order. The goods comparators and moveInvalidSaleTimeToEnd can first
 * push goods outside their sale time, or sold out, toward the end. Which of these apply depends on
 * the business settings read through isSaleTimeSortEnabled and isSoldOutSortEnabled. Callers that
 * rely on positional rank can call resetRank after reordering.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.PadPostTemplateVO;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.SaleTimeConfig;
import com.sankuai.ng.config.sdk.business.SellOutDishRankConfig;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.SpuLink;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public final class GoodsSortHelper {
    /**
     * Read once at class load; a null value makes both sort switches fall back to their defaults.
     */
    private static final BusinessConfig2 BUSINESS_CONFIG = ServiceLocator.getService(IConfigService.class).getBusinessConfig();
    private static final Comparator<CategoryConfig> CATEGORY_COMPARATOR = new Comparator<CategoryConfig>() {
        @Override
        public int compare(CategoryConfig category, CategoryConfig otherCategory) {
            int compare = Integer.compare(category.getRank(), otherCategory.getRank());
            return compare == 0 ? Long.compare(category.getId(), otherCategory.getId()) : compare;
        }
    };
    private static final Comparator<SubCategoryConfig> SUB_CATEGORY_COMPARATOR = new Comparator<SubCategoryConfig>() {
        @Override
        public int compare(SubCategoryConfig subCategory, SubCategoryConfig otherSubCategory) {
            int compare = Integer.compare(subCategory.getRank(), otherSubCategory.getRank());
            return compare == 0 ? Long.compare(subCategory.getId(), otherSubCategory.getId()) : compare;
        }
    };
    private static final Comparator<PadPostTemplateVO> TEMPLATE_COMPARATOR = new Comparator<PadPostTemplateVO>() {
        @Override
        public int compare(PadPostTemplateVO padPostTemplateVO, PadPostTemplateVO otherPadPostTemplateVO) {
            int compare = Integer.compare(padPostTemplateVO.getTemplateRank(), otherPadPostTemplateVO.getTemplateRank());
            return compare == 0 ? Long.compare(padPostTemplateVO.getFoodCategoryId(), otherPadPostTemplateVO.getFoodCategoryId()) : compare;
        }
    };
    private static final Comparator<SpuLink> FOOD_CATEGORY_COMPARATOR = new Comparator<SpuLink>() {
        @Override
        public int compare(SpuLink foodCategory, SpuLink otherFoodCategory) {
            int compare = Integer.compare(foodCategory.getRank(), otherFoodCategory.getRank());
            return compare == 0 ? Long.compare(foodCategory.getId(), otherFoodCategory.getId()) : compare;
        }
    };

    private GoodsSortHelper() {
    }

    /**
     * The sort switches and the app-code check are captured when the comparator is built, so
     * config changes after that do not affect it. Status sorting uses compareByStatus when either
     * switch is on and the app code does not skip it. For the skipped app codes, or when status
     * sorting is off, only sale-time validity is compared, and only if that switch is on, with
     * valid goods first.
     */
    public static Comparator<GoodsVO> getSearchComparator() {
        boolean anySortEnabled = true;
        final boolean skipStatusSort = AppInfo.appCode == 58 || AppInfo.appCode == 45;
        final boolean saleTimeSort = isSaleTimeSortEnabled();
        final boolean soldOutSort = isSoldOutSortEnabled();
        if (!saleTimeSort && !soldOutSort) {
            anySortEnabled = false;
        }
        final boolean statusSort = anySortEnabled;
        return new Comparator<GoodsVO>() {
            @Override
            public int compare(GoodsVO goodsVO, GoodsVO otherGoodsVO) {
                int compare;
                if (!statusSort || skipStatusSort) {
                    // Negating Boolean.compare puts goods with a valid sale time (true) before
                    // invalid ones.
                    if (saleTimeSort && (compare = (-Boolean.compare(goodsVO.isSaleTimeValid(), otherGoodsVO.isSaleTimeValid()))) != 0) {
                        return compare;
                    }
                } else {
                    int statusCompare = GoodsSortHelper.compareByStatus(goodsVO, otherGoodsVO, saleTimeSort, soldOutSort);
                    if (statusCompare != 0) {
                        return statusCompare;
                    }
                }
                // Better search matches first, then by name
                int matchCompare = -Float.compare(goodsVO.getSearchMatchDegree(), otherGoodsVO.getSearchMatchDegree());
                return matchCompare == 0 ? goodsVO.getName().compareTo(otherGoodsVO.getName()) : matchCompare;
            }
        };
    }

    /**
     * Unlike the search comparator, the enable check is re-read from config on every compare,
     * while the switches passed to compareByStatus were captured when the comparator was built.
     * Ties after status fall back to ascending rank.
     */
    public static Comparator<GoodsVO> getRankComparator() {
        final boolean skipStatusSort = AppInfo.appCode == 58 || AppInfo.appCode == 45;
        final boolean saleTimeSort = isSaleTimeSortEnabled();
        final boolean soldOutSort = isSoldOutSortEnabled();
        return new Comparator<GoodsVO>() {
            @Override
            public int compare(GoodsVO goodsVO, GoodsVO otherGoodsVO) {
                int statusCompare;
                if ((GoodsSortHelper.isSaleTimeSortEnabled() || GoodsSortHelper.isSoldOutSortEnabled()) && !skipStatusSort) {
                    statusCompare = GoodsSortHelper.compareByStatus(goodsVO, otherGoodsVO, saleTimeSort, soldOutSort);
                    if (statusCompare != 0) {
                        return statusCompare;
                    }
                }
                return Long.compare(goodsVO.getRank(), otherGoodsVO.getRank());
            }
        };
    }

    /**
     * Each sort copies the input into a new list, so the caller's collection is never reordered.
     * Empty or null input gives an immutable empty list.
     */
    public static List<CategoryConfig> sortCategories(Collection<CategoryConfig> collection) {
        if (CollectionUtils3.isEmpty(collection)) {
            return Collections.emptyList();
        }
        LinkedList linkedList = new LinkedList(collection);
        Collections.sort(linkedList, CATEGORY_COMPARATOR);
        return linkedList;
    }

    public static List<SubCategoryConfig> sortSubCategories(List<SubCategoryConfig> list) {
        if (CollectionUtils3.isEmpty(list)) {
            return Collections.emptyList();
        }
        LinkedList linkedList = new LinkedList(list);
        Collections.sort(linkedList, SUB_CATEGORY_COMPARATOR);
        return linkedList;
    }

    public static List<PadPostTemplateVO> sortTemplates(List<PadPostTemplateVO> list) {
        if (CollectionUtils3.isEmpty(list)) {
            return Collections.emptyList();
        }
        LinkedList linkedList = new LinkedList(list);
        Collections.sort(linkedList, TEMPLATE_COMPARATOR);
        return linkedList;
    }

    public static List<SpuLink> sortFoodCategories(List<SpuLink> list) {
        if (CollectionUtils3.isEmpty(list)) {
            return Collections.emptyList();
        }
        LinkedList linkedList = new LinkedList(list);
        Collections.sort(linkedList, FOOD_CATEGORY_COMPARATOR);
        return linkedList;
    }

    /**
     * Moves invalid goods without sorting the list first.
     */
    public static boolean moveInvalidSaleTimeToEnd(List<GoodsVO> list) {
        return moveInvalidSaleTimeToEnd(list, false);
    }

    /**
     * Moves goods outside their sale time to the end while keeping the relative order of both
     * groups. This edits the passed list in place and returns true only when at least one item
     * moved. If sale-time sorting is disabled, the list is left untouched and the method returns
     * false. With sortFirst set, the list is first put in GoodsVO's natural order.
     */
    public static boolean moveInvalidSaleTimeToEnd(List<GoodsVO> list, boolean sortFirst) {
        boolean saleTimeSort = isSaleTimeSortEnabled();
        if (CollectionUtils3.isEmpty(list) || !saleTimeSort) {
            return false;
        }
        if (sortFirst) {
            Collections.sort(list);
        }
        ArrayList invalidGoods = new ArrayList();
        for (GoodsVO goodsVO : list) {
            if (goodsVO != null && !goodsVO.isSaleTimeValid()) {
                invalidGoods.add(goodsVO);
            }
        }
        list.removeAll(invalidGoods);
        list.addAll(invalidGoods);
        return !CollectionUtils3.isEmpty(invalidGoods);
    }

    /**
     * Writes each item's list position as its rank, so a later getRankComparator reproduces the
     * current order.
     */
    public static void resetRank(List<GoodsVO> list) {
        if (!CollectionUtils3.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setRank(i);
            }
        }
    }

    /**
     * Defaults to enabled when any level of the config is missing.
     */
    public static boolean isSaleTimeSortEnabled() {
        BusinessConfig3 businessSetting;
        SaleTimeConfig saleTimeConfig;
        if (!(BUSINESS_CONFIG == null || (businessSetting = BUSINESS_CONFIG.getBusinessSetting()) == null || (saleTimeConfig = businessSetting.getSaleTimeConfig()) == null)) {
            return saleTimeConfig.isEnabled();
        }
        return true;
    }

    /**
     * Defaults to disabled when any level of the config is missing, which is the opposite default
     * from the sale-time switch.
     */
    public static boolean isSoldOutSortEnabled() {
        BusinessConfig3 businessSetting;
        SellOutDishRankConfig sellOutDishRankConfig;
        if (!(BUSINESS_CONFIG == null || (businessSetting = BUSINESS_CONFIG.getBusinessSetting()) == null || (sellOutDishRankConfig = businessSetting.getSellOutDishRankConfig()) == null)) {
            return sellOutDishRankConfig.isSellOutDishRankLastSwitch();
        }
        return false;
    }

    /**
     * Either argument being null makes the pair compare equal rather than throwing.
     */
    public static int compareByStatus(GoodsVO goodsVO, GoodsVO otherGoodsVO, boolean saleTimeSort, boolean soldOutSort) {
        if (goodsVO == null || otherGoodsVO == null) {
            return 0;
        }
        return Integer.valueOf(getStatusWeight(goodsVO, saleTimeSort, soldOutSort)).compareTo(Integer.valueOf(getStatusWeight(otherGoodsVO, saleTimeSort, soldOutSort)));
    }

    // 1 for an invalid sale time, plus 2 when sold out; higher weights sort later
    public static int getStatusWeight(GoodsVO goodsVO, boolean saleTimeSort, boolean soldOutSort) {
        // Example with both switches on: an invalid-time item weighs 1, a sold-out item 2, and one
        // that is both 3. Sold-out goods therefore sort after goods that are only outside their
        // sale time.
        int weight = 0;
        if (saleTimeSort && !goodsVO.isSaleTimeValid()) {
            weight = 1;
        }
        return (!soldOutSort || !goodsVO.isSoldOutNotOverStock()) ? weight : weight + 2;
    }
}
