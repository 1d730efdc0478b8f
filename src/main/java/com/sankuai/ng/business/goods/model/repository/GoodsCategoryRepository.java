/*
 * Answers category queries for the goods menu from the goods configuration. It reports whether any
 * usable category exists, returns the ordered main and sub categories for a style, and lists the
 * goods tags that still contain an available item. The basic and display styles select different
 * category sets from the same GoodsConfig2 held since construction. Each query computes the
 * category ids valid at the query's time, sorts the configuration, filters it through GoodsHelper
 * availability checks and maps the survivors to view objects inside an RxJava chain. Two further
 * methods recompute the picking counts on category view objects and report whether they changed.
 */
package com.sankuai.ng.business.goods.model.repository;

import com.sankuai.ng.business.goods.bean.ValidCategoryInfo;
import com.sankuai.ng.business.goods.common.CategoryService;
import com.sankuai.ng.business.goods.common.bean.GoodsTagVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.converter.MainCategoryConverter;
import com.sankuai.ng.business.goods.model.converter.SubCategoryConverter;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsSortHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsCategoryType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsTagEntry;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GoodsCategoryRepository implements CategoryService {

    private static final String LOG_TAG = "GoodsCategoryRepository";

    /**
     * Fetched once when the singleton is built and reused by every query afterwards. No method
     * re-reads it from the config service.
     */
    private GoodsConfig2 goodsConfig;

    private GoodsCategoryRepository() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        goodsConfig = configService.getGoods();
    }

    public static CategoryService getInstance() {
        return GoodsCategoryRepository.SingletonHolder.INSTANCE;
    }

    @Override
    public boolean isValidCategoryParam(@NonNull CategoryParam params) {
        // Styles other than BASIC and DISPLAY have no category set and are always reported as
        // invalid.
        if (params.categoryStyle == CategoryStyle.BASIC) {
            return hasMatchingCategory(params, goodsConfig.getBasicCategories());
        } else if (params.categoryStyle == CategoryStyle.DISPLAY) {
            return hasMatchingCategory(params, goodsConfig.getDisplayCategories());
        }
        return false;
    }

    @Override
    public boolean hasCategories() {
        // Judged only by the goods-tag map, not by the basic or display categories.
        return !CollectionUtils2.isEmpty(goodsConfig.getTagsByCategory());
    }

    @Override
    public CategoryConfig getCategoryConfig(long categoryId, CategoryStyle categoryStyle) {
        // Returns null for any style other than BASIC or DISPLAY. getSubCategories treats a null
        // result as having no sub categories.
        if (categoryStyle == CategoryStyle.BASIC) {
            return goodsConfig.getBasicCategory(categoryId);
        } else if (categoryStyle == CategoryStyle.DISPLAY) {
            return goodsConfig.getDisplayCategory(categoryId);
        }
        return null;
    }

    @Override
    public SubCategoryConfig getCategoryStyleConfig(long categoryId, CategoryStyle categoryStyle) {
        // Looks up a sub category config by id within the chosen style. Any other style gives
        // null.
        if (categoryStyle == CategoryStyle.BASIC) {
            return goodsConfig.getBasicSubCategory(categoryId);
        } else if (categoryStyle == CategoryStyle.DISPLAY) {
            return goodsConfig.getDisplaySubCategory(categoryId);
        }
        return null;
    }

    /**
     * Stops at the first available sub category, so it answers existence without building any view
     * objects. An empty category collection gives false.
     */
    private boolean hasMatchingCategory(@NonNull CategoryParam params, Collection<CategoryConfig> allCategories) {
        if (CollectionUtils3.isEmpty(allCategories)) {
            return false;
        }
        // Valid ids are computed once from the query's table-area setting and style, then reused for
        // every sub category checked below.
        final ValidCategoryInfo nowValidIds = GoodsHelper.getValidCategoryInfo(params.byTableArea);
        final Set<Long> spuValidIds = nowValidIds.getCategoryIds(params.categoryStyle);
        for (CategoryConfig categoryConfig : allCategories
        ) {
            // 剔除宴席套餐分类，按参数剔除加料、餐盒分类
            if (categoryConfig.getType() == GoodsCategoryType.BANQUET_COMBO
                    || (!params.includeSide && categoryConfig.getType() == GoodsCategoryType.SIDE)
                    || (!params.includeBox && categoryConfig.getType() == GoodsCategoryType.BOX)) {
                continue;
            }

            // A main category matches as soon as one of its sub categories passes the same
            // availability check that getSubCategories uses.
            for (SubCategoryConfig subCategoryConfig : categoryConfig.getSubCategories()) {
                if (GoodsHelper.isCategoryVisible(subCategoryConfig, params.sourceType,
                        params.includeBox, params.includeSide, spuValidIds)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Observable<List<MainCategoryVO>> getMainCategories(@NonNull CategoryParam params) {
        // Elapsed time is measured from this call, not from subscription, so the logged cost
        // includes any delay before the chain runs.
        long start = System.currentTimeMillis();
        Collection<CategoryConfig> allCategories;
        if (params.categoryStyle == CategoryStyle.BASIC) {
            allCategories = goodsConfig.getBasicCategories();
        } else if (params.categoryStyle == CategoryStyle.DISPLAY) {
            allCategories = goodsConfig.getDisplayCategories();
        } else {
            allCategories = Collections.emptyList();
        }

        // Unknown styles were given the empty list above, so they also end here and emit one empty
        // list rather than an error.
        if (CollectionUtils3.isEmpty(allCategories)) {
            return Observable.just(new ArrayList<>());
        }

        final ValidCategoryInfo nowValidIds = GoodsHelper.getValidCategoryInfo(params.byTableArea);
        final Set<Long> spuValidIds = nowValidIds.getCategoryIds(params.categoryStyle);
        // Sorting happens before filtering. Because fromIterable, filter, map and toList all
        // preserve order, the emitted list keeps the sorted order of the surviving categories.
        final Collection<CategoryConfig> result = GoodsSortHelper.sortCategories(allCategories);
        return Observable.fromIterable(result)
                .filter(new Predicate<CategoryConfig>() {
                    @Override
                    public boolean test(CategoryConfig categoryConfig) throws Exception {
                        // Unlike hasMatchingCategory, which scans sub categories itself, this
                        // filter leaves whole-category availability to
                        // GoodsHelper.isCategoryVisible.
                        return GoodsHelper.isCategoryVisible(categoryConfig, params.sourceType, params.includeBox,
                                params.includeSide, spuValidIds);
                    }
                })
                .map(new Function<CategoryConfig, MainCategoryVO>() {
                    @Override
                    public MainCategoryVO apply(CategoryConfig configMainCategory) throws Exception {
                        return MainCategoryConverter.toMainCategoryVO(configMainCategory, params.showHidden);
                    }
                })
                .toList()
                .toObservable()
                .doOnNext(new Consumer<List<MainCategoryVO>>() {
                    @Override
                    public void accept(List<MainCategoryVO> mainCategoryVOS) throws Exception {
                        long end = System.currentTimeMillis();
                        Logger2.debug(LOG_TAG, "[getAllMainCategory] cost ", end - start, "ms");
                    }
                });
    }

    @Override
    public Observable<List<SubCategoryVO>> getSubCategories(@NonNull long mainCategoryId, @NonNull
            CategoryParam params) {
        long start = System.currentTimeMillis();
        // The main category is looked up only in params.categoryStyle. If it is absent or has no
        // sub categories, one empty list is emitted and no monitor event is reported.
        final CategoryConfig mainCategoryConfig = getCategoryConfig(mainCategoryId, params.categoryStyle);
        if (mainCategoryConfig == null || CollectionUtils3.isEmpty(mainCategoryConfig.getSubCategories())) {
            return Observable.just(new ArrayList<>());
        }
        final ValidCategoryInfo nowValidIds = GoodsHelper.getValidCategoryInfo(params.byTableArea);
        final Set<Long> spuValidIds = nowValidIds.getCategoryIds(params.categoryStyle);
        // Sub categories are sorted before filtering, so the result keeps that sorted order.
        final Collection<SubCategoryConfig> configSubCategories =
                GoodsSortHelper.sortSubCategories(mainCategoryConfig.getSubCategories());
        return Observable.fromIterable(configSubCategories)
                .filter(new Predicate<SubCategoryConfig>() {
                    @Override
                    public boolean test(SubCategoryConfig subConfigCategory) throws Exception {
                        return GoodsHelper.isCategoryVisible(subConfigCategory, params.sourceType,
                                params.includeBox, params.includeSide, spuValidIds);
                    }
                })
                .map(new Function<SubCategoryConfig, SubCategoryVO>() {
                    @Override
                    public SubCategoryVO apply(SubCategoryConfig configSubCategory) throws Exception {
                        return SubCategoryConverter.toSubCategoryVO(configSubCategory, params.showHidden);
                    }
                })
                .toList()
                .toObservable()
                .doOnNext(new Consumer<List<SubCategoryVO>>() {
                    @Override
                    public void accept(List<SubCategoryVO> subCategoryVOS) throws Exception {
                        long end = System.currentTimeMillis();
                        Logger2.debug(LOG_TAG, "[getAllSubCategoryInMainCategory] cost ", end - start, "ms");

                        // Reports one monitor event per emitted list. The event is tagged with the
                        // main category id and name and carries the number of sub categories that
                        // passed the filter.
                        MonitorHelper.builder()
                                .event("GOODS_MENU_FILLTER_SUB_CATEGORYS_IN_MAIN_CATEGOTY_FINISH")
                                .desc("过滤指定主分类下所有子分类完成")
                                .tag("main_cate_id", mainCategoryId)
                                .tag("main_cate_name", mainCategoryConfig.getName())
                                .extra("sub_cate_count", subCategoryVOS.size())
                                .report();
                    }
                });
    }

    @Override
    public Observable<List<GoodsTagVO>> getGoodsTags(long categoryId, SkuQueryParam param) {
        // The outer map is keyed by category id. A category with no tag entry, or an empty one,
        // yields an empty list without running the chain.
        Map<Long, Map<Long, GoodsTagEntry>> tags = goodsConfig.getTagsByCategory();
        if (CollectionUtils2.isEmpty(tags) || CollectionUtils2.isEmpty(tags.get(categoryId))) {
            return Observable.just(Collections.<GoodsTagVO>emptyList());
        }
        Map<Long, GoodsTagEntry> categoryTagMap = tags.get(categoryId);
        // subscribeOn moves the mapping and the availability checks in the tag filter onto the
        // scheduler from Schedulers.io().
        return Observable.fromIterable(categoryTagMap.values())
                .subscribeOn(Schedulers.io())
                .map(new Function<GoodsTagEntry, GoodsTagVO>() {
                    @Override
                    public GoodsTagVO apply(GoodsTagEntry goodsTag) throws Exception {
                        GoodsTagVO tagVO = new GoodsTagVO();
                        tagVO.setTagConfig(goodsTag);
                        tagVO.setName(goodsTag.name);
                        tagVO.setRank(goodsTag.sort);
                        tagVO.setId(goodsTag.id);
                        return tagVO;
                    }
                })
                .filter(buildTagFilter(param))
                .toSortedList(new Comparator<GoodsTagVO>() {
                    @Override
                    public int compare(GoodsTagVO left, GoodsTagVO right) {
                        // Sorts ascending by rank: ranks 3, 1, 2 come out as 1, 2, 3.
                        return left.getRank() - right.getRank();
                    }
                })
                .toObservable();
    }

    @Override
    public Observable<List<GoodsTagVO>> getGoodsTagsByQuery(SkuQueryParam param) {
        Map<Long, Map<Long, GoodsTagEntry>> tags = goodsConfig.getTagsByCategory();
        if (CollectionUtils2.isEmpty(tags)) {
            return Observable.just(Collections.<GoodsTagVO>emptyList());
        }
        // Tags of every category are flattened into one stream. A tag id present under several
        // categories therefore arrives several times until the distinct step.
        return Observable.fromIterable(tags.values())
                .flatMap(new Function<Map<Long, GoodsTagEntry>, ObservableSource<? extends GoodsTagEntry>>() {
                    @Override
                    public ObservableSource<? extends GoodsTagEntry> apply(
                            @io.reactivex.annotations.NonNull Map<Long, GoodsTagEntry> goodsTagMaps)
                            throws Exception {
                        return Observable.fromIterable(goodsTagMaps.values());
                    }
                })
                .map(new Function<GoodsTagEntry, GoodsTagVO>() {
                    @Override
                    public GoodsTagVO apply(GoodsTagEntry goodsTag) throws Exception {
                        GoodsTagVO tagVO = new GoodsTagVO();
                        tagVO.setTagConfig(goodsTag);
                        tagVO.setName(goodsTag.name);
                        tagVO.setRank(goodsTag.sort);
                        tagVO.setId(goodsTag.id);
                        return tagVO;
                    }
                })
                .filter(buildTagFilter(param))
                .distinct(new Function<GoodsTagVO, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull GoodsTagVO goodsTagVO) throws Exception {
                        // distinct runs after the filter and keeps the first tag seen for each id.
                        // A tag thus survives if any of its copies passed the filter.
                        return goodsTagVO.getId();
                    }
                })
                .toSortedList(new Comparator<GoodsTagVO>() {
                    @Override
                    public int compare(GoodsTagVO left, GoodsTagVO right) {
                        return left.getRank() - right.getRank();
                    }
                })
                .toObservable();
    }

    /**
     * A tag passes when at least one of its single goods or combos is currently available. A tag
     * with neither kind of item always fails.
     */
    private Predicate<GoodsTagVO> buildTagFilter(final SkuQueryParam param) {
        return new Predicate<GoodsTagVO>() {
            @Override
            public boolean test(GoodsTagVO tag) throws Exception {
                final List<GoodsConfig> mainSkuConfigs = tag.getTagConfig().spuList;
                final List<ComboSkuConfig> comboSkuConfigs = tag.getTagConfig().comboList;
                // Recomputed for every tag tested, from the query's table-area setting. Only the
                // BASIC-style ids are used, whatever style the caller is browsing.
                ValidCategoryInfo nowValidIds = GoodsHelper.getValidCategoryInfo(param.byTableArea);
                if (!CollectionUtils2.isEmpty(mainSkuConfigs)) {
                    for (GoodsConfig goodsConfig : mainSkuConfigs) {
                        // Availability is always judged for the SHOP source. The box, side,
                        // hidden and sale-channel switches, the clock time and the excluded time
                        // statuses all come from the query.
                        if (GoodsHelper.isGoodsVisible(goodsConfig, GoodsSourceType.SHOP, param.includeBox,
                                param.includeSide, param.clock.getCurrentTimeInMillis(),
                                param.includeHidden, param.ignoreSaleChannel,
                                nowValidIds.getCategoryIds(CategoryStyle.BASIC), param.excludedTimeStatuses)) {
                            return true;
                        }
                    }
                }
                if (!CollectionUtils2.isEmpty(comboSkuConfigs)) {
                    for (ComboSkuConfig comboConfig : comboSkuConfigs) {
                        // Combos are checked with fewer switches than single goods: the box, side
                        // and hidden settings are not passed.
                        if (GoodsHelper.isComboVisible(comboConfig, GoodsSourceType.SHOP, param.ignoreSaleChannel,
                                param.clock.getCurrentTimeInMillis(),
                                nowValidIds.getCategoryIds(CategoryStyle.BASIC), param.excludedTimeStatuses)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };

    }

    /**
     * 判断mainCategoryVO的主分类被选中菜品数量是否发生调整
     *
     * @param mainCategoryVO 主分类
     * @return true:数量有调整 false:数量没调整
     */
    @Override
    public boolean isValidMainCategory(final MainCategoryVO mainCategoryVO) {
        if (mainCategoryVO != null) {
            int source = mainCategoryVO.getPickingCount();
            // The count is recomputed by category id and written back into mainCategoryVO before
            // comparing, so a second call with nothing changed returns false. For example, a
            // stored 2 and a computed 3 stores 3 and returns true.
            int target = GoodsQuantityHelper.getGoodsCount(mainCategoryVO.getCategoryId());
            mainCategoryVO.setPickingCount(target);
            return source != target;
        }
        return false;
    }

    /**
     * 判断subCategoryVO的子分类被选中菜品数量是否发生调整
     *
     * @param subCategoryVO 子分类
     * @return true:数量有调整 false:数量没调整
     */
    @Override
    public boolean isValidSubCategory(SubCategoryVO subCategoryVO) {
        if (subCategoryVO != null) {
            int source = subCategoryVO.getPickingCount();
            // Sub categories use getCheckedGoodsCount, while main categories use getGoodsCount.
            // The fresh value is likewise stored back before the comparison.
            int target = GoodsQuantityHelper.getCheckedGoodsCount(subCategoryVO.getCategoryId());
            subCategoryVO.setPickingCount(target);
            return source != target;
        }
        return false;
    }

    /**
     * The holder class defers building the repository, and its config lookup, until the first
     * getInstance call, and builds it only once.
     */
    private static final class SingletonHolder {
        static final CategoryService INSTANCE = new GoodsCategoryRepository();
    }
}
