/*
 * Builds the goods menu as lists of GoodsVO from the goods configuration (categories, SPUs, combos
 * and SKUs). It can return a whole menu, one main category, one sub-category, a tag-filtered list
 * or a text search. Category queries first walk the category tree and collect SpuLink entries in
 * sorted order; buildGoodsVos then loads campaigns once, converts and filters each link, and
 * prices the finished list. Search skips the tree and scores every SPU and combo against the text.
 * Both paths store the campaigns in an AtomicReference that later stages of the same chain read,
 * so the campaign query always precedes conversion and pricing.
 */
package com.sankuai.ng.business.goods.model.repository;

import com.sankuai.ng.business.goods.bean.ValidCategoryInfo;
import com.sankuai.ng.business.goods.common.GoodsService;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsTagVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.converter.GoodsSpuConverter;
import com.sankuai.ng.business.goods.model.helper.DiscountHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsPriceHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsSortHelper;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsAttribute;
import com.sankuai.ng.config.sdk.goods.GoodsAttributeType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsSpuIdType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SpuLink;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.deal.common.sdk.goods.pricing.GoodsMenuParamHelper;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorBuilder;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton GoodsService. Every lookup reads the GoodsConfig2 in configService, so results
 * reflect what that provider holds when the call runs.
 */
public final class GoodsMenuRepository implements GoodsService {

    private static final String LOG_TAG = "GoodsMenuRepository";

    /**
     * The instance is created only when getInstance first touches this holder class, so an
     * IConfigService must already be registered with ServiceLocator by then.
     */
    private static final class InstanceHolder {
        private static final GoodsService INSTANCE = new GoodsMenuRepository();
    }

    /**
     * Returns the one shared instance; the private constructor leaves this as the only way to
     * obtain it.
     */
    public static GoodsService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Source for SPU, combo, SKU and category lookups, assigned once in the constructor.
     */
    protected GoodsConfig2 configService;

    /**
     * Takes the goods provider from the located config service; if that service is unavailable
     * here, the singleton cannot be built.
     */
    private GoodsMenuRepository() {
        configService = ServiceLocator.getService(IConfigService.class).getGoods();
    }

    /**
     * Delegates to GoodsHelper with the clock unchanged.
     */
    @Override
    public List<Long> getAvailableGoodsIds(CurrentClock currentClock) {
        return GoodsHelper.getValidPricingIds(currentClock);
    }

    /**
     * Emits the SKU collection as a single item, replacing a null collection with an empty list so
     * subscribers never receive null.
     */
    @Override
    public Observable<Collection<SkuInfo>> getAllGoodsSkus() {
        Collection<SkuInfo> list = configService.getAllSkus();
        return Observable.just(list == null ? Collections.emptyList() : list);
    }

    /**
     * Same null-to-empty rule as getAllGoodsSkus, applied to combos.
     */
    @Override
    public Observable<Collection<ComboSkuConfig>> getAllComboSpus() {
        Collection<ComboSkuConfig> list = configService.getAllCombos();
        return Observable.just(list == null ? Collections.emptyList() : list);
    }

    /**
     * Loads goods from every main category of the requested style. Only BASIC and DISPLAY supply
     * categories; any other style, or an empty category set, logs an error and yields an empty
     * list. Links are otherwise collected eagerly on the calling thread, and conversion is
     * deferred to the Observable from buildGoodsVos.
     */
    @Override
    public Observable<List<GoodsVO>> getGoodsByQuery(@NonNull SkuQueryParam params) {
        MonitorBuilder monitor = MonitorHelper.builder().event("GOODS_MENU_LOAD_ALL_GOODS_START").desc("开始获取全部分类的所有菜品").time(TimeManager.getInstance().currentTimeMillis()).extra("categoryStyle", params.categoryStyle);
        Collection<CategoryConfig> categories;
        CategoryStyle categoryStyle = params.categoryStyle;
        if (categoryStyle == CategoryStyle.BASIC) {
            categories = configService.getBasicCategories();
        } else if (categoryStyle == CategoryStyle.DISPLAY) {
            categories = configService.getDisplayCategories();
        } else {
            categories = Collections.emptyList();
        }
        Observable<List<GoodsVO>> resultGoods;
        if (CollectionUtils.isEmpty(categories)) {
            Logger2.error(LOG_TAG, "[getAllGoods]", "categories is null");
            resultGoods = emptyGoodsResult();
        } else {
            // The start event is reported only on this branch, so an empty menu leaves no start
            // record.
            finishMonitor(monitor);
            long start = System.currentTimeMillis();
            List<SpuLink> spuLinks = new ArrayList<>();
            // The ids for the requested style decide which categories contribute links, while
            // buildGoodsVos later uses the BASIC ids for item-level checks.
            ValidCategoryInfo categoryInfo = GoodsHelper.getValidCategoryInfo(params.byTableArea);
            monitor = MonitorHelper.builder().event("GOODS_MENU_FILLTER_ALL_SPULINK_FINISH").desc("获取所有分类的SpuLink完成").start();
            // Fills spuLinks in place. The order matters because buildGoodsVos ranks each item by
            // its position in this list.
            collectSpuLinksFromCategories(categories, spuLinks, params.goodsSourceType, params.includeBox, params.includeSide,
                    categoryInfo.getCategoryIds(params.categoryStyle));
            Logger2.debug(LOG_TAG, "[getAllSpuLinkInMainCategories] cost ", System.currentTimeMillis() - start, "ms");
            monitor.extra("cate_count", categories.size()).extra("filter_spu_link_count",
                    spuLinks.size()).extra("categoryStyle", categoryStyle);
            finishMonitor(monitor);
            // Copy needed because categories is reassigned above, and the anonymous consumer can
            // only capture an effectively final variable.
            final Collection<CategoryConfig> finalCategories = categories;
            // The finish event fires for each emitted list, after prices have been applied.
            resultGoods = buildGoodsVos(spuLinks, params, categoryInfo).doOnNext(new Consumer<List<GoodsVO>>() {
                @Override
                public void accept(List<GoodsVO> goodsList) throws Exception {
                    MonitorBuilder monitor = MonitorHelper.builder().event("GOODS_MENU_LOAD_ALL_GOODS_FINISH").desc(
                            "获取全部分类下的所有菜品完成").extra("cate_count", finalCategories.size())
                            .extra("goods_count", goodsList.size());
                    finishMonitor(monitor);
                }
            });
        }
        return resultGoods;
    }

    /**
     * Reports the event unless the monitor is null or AppInfo.appCode is 58 or 45, in which case
     * it is dropped. Only getGoodsByQuery goes through this gate; the category methods call report
     * directly.
     */
    private void finishMonitor(MonitorBuilder monitor) {
        if (monitor != null && AppInfo.appCode != 58 && AppInfo.appCode != 45) {
            monitor.report();
        }
    }

    /**
     * Same flow as getGoodsByQuery for one main category, looked up by id and style in
     * GoodsCategoryRepository. A missing category logs an error and yields an empty list. Here the
     * start event is reported immediately rather than through finishMonitor.
     */
    @Override
    public Observable<List<GoodsVO>> getGoodsByMainCategory(long mainCategoryId,
                                                            @NonNull SkuQueryParam params) {
        MonitorBuilder monitor = MonitorHelper.builder().event("GOODS_MENU_LOAD_GOODS_IN_MAIN_CATEGORY_START").desc(
                "开始加载主分类下所有菜品").time(TimeManager.getInstance().currentTimeMillis());
        CategoryConfig mainCategory = GoodsCategoryRepository.getInstance().getCategoryConfig(mainCategoryId,
                params.categoryStyle);
        Observable<List<GoodsVO>> resultGoods;
        if (mainCategory == null) {
            Logger2.error(LOG_TAG, "[getAllGoodsInMainCategory]", "mainCategory is null");
            resultGoods = emptyGoodsResult();
        } else {
            monitor.tag("main_cate_id", mainCategory.getId()).tag("main_cate_name", mainCategory.getName()).report();
            long start = System.currentTimeMillis();
            List<SpuLink> spuLinks = new ArrayList<>();
            ValidCategoryInfo categoryInfo = GoodsHelper.getValidCategoryInfo(params.byTableArea);
            monitor = MonitorHelper.builder().event("GOODS_MENU_FILLTER_SPU_LINK_IN_MAIN_CATEGORY_FINISH").desc(
                    "获取完主分类下SpuLink完成").tag("main_cate_id", mainCategory.getId()).tag("main_cate_name",
                    mainCategory.getName()).extra("all_spu_link_count",
                    mainCategory.getSpuLinks() != null ? mainCategory.getSpuLinks().size() : 0).start();
            // The main category's own links come first, followed by the links of each sorted
            // sub-category.
            collectSpuLinksFromCategory(mainCategory, spuLinks, params.goodsSourceType, params.includeBox, params.includeSide,
                    categoryInfo.getCategoryIds(params.categoryStyle));
            monitor.extra("filter_spu_link_count", spuLinks.size()).report();
            Logger2.debug(LOG_TAG, "[getAllSpuLinkInMainCategory] cost ", System.currentTimeMillis() -
                    start, "ms");
            // Reports the goods count once the priced list is emitted.
            resultGoods = buildGoodsVos(spuLinks, params, categoryInfo).doOnNext(new Consumer<List<GoodsVO>>() {
                @Override
                public void accept(List<GoodsVO> goodsList) throws Exception {
                    MonitorHelper.builder().event("GOODS_MENU_LOAD_GOODS_IN_MAIN_CATEGORY_FINISH").desc(
                            "获取完子分类下所有菜品完成").tag("main_cate_id", mainCategory.getId()).tag(
                            "main_cate_name", mainCategory.getName()).extra("goods_count",
                            goodsList.size()).report();
                }
            });
        }
        return resultGoods;
    }

    /**
     * Same flow for a single sub-category. A missing sub-category logs an error and yields an
     * empty list.
     */
    @Override
    public Observable<List<GoodsVO>> getGoodsByCategory(long subCategoryId, @NonNull
            SkuQueryParam params) {
        MonitorBuilder monitor = MonitorHelper.builder().event("GOODS_MENU_LOAD_GOODS_IN_SUB_CATEGOTY_START").desc(
                "开始加载子分类下菜品").time(TimeManager.getInstance().currentTimeMillis());
        SubCategoryConfig goodsSubCategory = GoodsCategoryRepository.getInstance().getCategoryStyleConfig(subCategoryId,
                params.categoryStyle);
        Observable<List<GoodsVO>> resultGoods;
        if (goodsSubCategory == null) {
            Logger2.error(LOG_TAG, "[getAllGoodsInSubCategory]", "goodsSubCategory is null");
            resultGoods = emptyGoodsResult();
        } else {
            monitor.tag("sub_cate_id", subCategoryId).tag("sub_cate_name", goodsSubCategory.getName()).extra(
                    "categoryStyle", params.categoryStyle).report();
            long start = System.currentTimeMillis();
            List<SpuLink> spuLinks = new ArrayList<>();
            ValidCategoryInfo categoryInfo = GoodsHelper.getValidCategoryInfo(params.byTableArea);
            monitor = MonitorHelper.builder().event("GOODS_MENU_FILLTER_SPU_LINK_IN_SUB_CATEGORY_FINISH")
                    .desc("获取完成子分类下SpuLink完成").start();
            // Only this sub-category is visited. If GoodsHelper rejects it, spuLinks stays empty
            // and buildGoodsVos returns an empty list.
            collectSpuLinksFromSubCategory(goodsSubCategory, spuLinks, params.goodsSourceType, params.includeBox,
                    params.includeSide, categoryInfo.getCategoryIds(params.categoryStyle));
            monitor.tag("sub_cate_id", subCategoryId).tag("sub_cate_name", goodsSubCategory.getName()).extra(
                    "spu_link_count", spuLinks.size()).extra("categoryStyle", params.categoryStyle).report();
            Logger2.debug(LOG_TAG, "[getAllSpuLinkInSubCategory] cost ", System.currentTimeMillis() -
                    start, "ms");
            resultGoods = buildGoodsVos(spuLinks, params, categoryInfo).doOnNext(new Consumer<List<GoodsVO>>() {
                @Override
                public void accept(List<GoodsVO> goodsList) throws Exception {
                    MonitorHelper.builder().event("GOODS_MENU_LOAD_GOODS_IN_SUB_CATE_FINISH").desc(
                            "获取完子分类下所有菜品完成").tag("sub_cate_id", subCategoryId).tag(
                            "sub_cate_name", goodsSubCategory.getName()).extra("goods_count",
                            goodsList.size()).report();
                }
            });
        }
        return resultGoods;
    }

    /**
     * Keeps goods whose filter-tag attributes contain the given tag's id. An empty input list is
     * returned unchanged without scheduling any work.
     */
    @Override
    public Observable<List<GoodsVO>> filterGoodsByTag(List<GoodsVO> goodses, final GoodsTagVO
            tag) {
        return CollectionUtils.isEmpty(goodses) ? Observable.just
                (goodses) : Observable.fromIterable
                (goodses).subscribeOn(Schedulers.io()).filter(new Predicate<GoodsVO>() {
            @Override
            public boolean test(GoodsVO goodsVO) throws Exception {
                // A combo's attribute map takes precedence over the SPU map. With neither, tags
                // stays null and the item is dropped.
                Map<Integer, List<GoodsAttribute>> tags = null;
                if (goodsVO.getComboSpu() != null) {
                    tags = goodsVO.getComboSpu().getAttributeMap();
                } else if (goodsVO.getGoodsSpu() != null) {
                    tags = goodsVO.getGoodsSpu().getAttributeMap();
                }
                return matchesTag(tags, tag);
            }
        }).toList().observeOn(SchedulerUtils.mainScheduler()).toObservable();
    }

    /**
     * True only when the FILTER_TAG attribute list holds an entry whose id equals the tag's id. An
     * empty map, or one without FILTER_TAG entries, gives false.
     */
    private boolean matchesTag(Map<Integer, List<GoodsAttribute>> tagsMap, GoodsTagVO tag) {
        if (CollectionUtils.isEmpty(tagsMap)) {
            return false;
        }
        List<GoodsAttribute> tags = tagsMap.get(GoodsAttributeType.FILTER_TAG.getType());
        if (CollectionUtils.isEmpty(tags)) {
            return false;
        }
        for (GoodsAttribute tagItem : tags) {
            if (tag.getId() == tagItem.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts the main categories with GoodsSortHelper and appends each one's links to spuLinks in
     * that order.
     */
    private void collectSpuLinksFromCategories(Collection<CategoryConfig> categories,
                                               List<SpuLink> spuLinks, GoodsSourceType sourceType, boolean includeBox,
                                               boolean includeSide,
                                               Set<Long> effectiveCategoryIds) {
        categories = GoodsSortHelper.sortCategories(categories);
        for (CategoryConfig mainCategory : categories) {
            collectSpuLinksFromCategory(mainCategory, spuLinks, sourceType, includeBox, includeSide,
                    effectiveCategoryIds);
        }
    }

    /**
     * Appends the main category's own sorted links when it has any and GoodsHelper accepts it,
     * then visits its sub-categories in sorted order. A rejected main category still lets its
     * sub-categories contribute, because each is checked on its own.
     */
    private void collectSpuLinksFromCategory(CategoryConfig mainCategory, List<SpuLink>
            spuLinks, GoodsSourceType sourceType, boolean includeBox, boolean includeSide,
                                             Set<Long> effectiveCategoryIds) {
        if (!CollectionUtils.isEmpty(mainCategory.getSpuLinks()) && GoodsHelper.isCategoryVisible(mainCategory,
                sourceType, includeBox, includeSide, effectiveCategoryIds)) {
            spuLinks.addAll(GoodsSortHelper.sortFoodCategories(mainCategory.getSpuLinks()));
        }
        List<SubCategoryConfig> subCategories = mainCategory.getSubCategories();
        subCategories = GoodsSortHelper.sortSubCategories(subCategories);
        for (SubCategoryConfig subCategory : subCategories) {
            collectSpuLinksFromSubCategory(subCategory, spuLinks, sourceType, includeBox,
                    includeSide, effectiveCategoryIds);
        }
    }

    /**
     * Appends the sub-category's sorted links only when it has links and passes
     * GoodsHelper.isCategoryVisible with the same filter flags.
     */
    private void collectSpuLinksFromSubCategory(SubCategoryConfig goodsSubCategory,
                                                List<SpuLink> spuLinks, GoodsSourceType sourceType, boolean includeBox,
                                                boolean includeSide,
                                                Set<Long> effectiveCategoryIds) {
        if (!CollectionUtils.isEmpty(goodsSubCategory.getSpuLinks()) && GoodsHelper.isCategoryVisible
                (goodsSubCategory, sourceType, includeBox, includeSide, effectiveCategoryIds)) {
            spuLinks.addAll(GoodsSortHelper.sortFoodCategories(goodsSubCategory.getSpuLinks()));
        }
    }

    /**
     * Creates a new mutable list on each call, so a caller may add to the result without affecting
     * other callers.
     */
    private Observable<List<GoodsVO>> emptyGoodsResult() {
        return Observable.just(new ArrayList<GoodsVO>());
    }

    /**
     * Resolves each SpuLink to its combo or SPU config and emits both lists as a Pair. An empty
     * link list gives a Pair of two empty lists. The mapping function fills goodsConfigs and
     * comboSkuConfigs as a side effect, and the final function returns those same list instances.
     */
    private Observable<Pair<List<GoodsConfig>, List<ComboSkuConfig>>> resolveSpuLinks(
            List<SpuLink> spuLinkList, final SkuQueryParam params,
            final ValidCategoryInfo categoryInfo) {
        // Both params and its clock are required; otherwise the call throws
        // IllegalArgumentException before any Observable exists.
        if (params == null || params.clock == null) {
            throw new IllegalArgumentException("GoodsParam is null");
        }
        final List<GoodsConfig> goodsConfigs = new ArrayList<>();
        final List<ComboSkuConfig> comboSkuConfigs = new ArrayList<>();
        Observable<Pair<List<GoodsConfig>, List<ComboSkuConfig>>> resultObs = null;
        if (CollectionUtils.isEmpty(spuLinkList)) {
            Logger2.debug(LOG_TAG, "spuLinkList is empty");
            resultObs = Observable.just(Pair.of(goodsConfigs, comboSkuConfigs));
        } else {
            resultObs = Flowable.fromIterable(spuLinkList).parallel().runOn(Schedulers.io()).map(new
                                                                                 Function<SpuLink, SpuLink>() {
                @Override
                public SpuLink apply(SpuLink spuLink) throws Exception {
                    // Combo links are resolved through getCombo; every other link type is treated
                    // as an SPU id. SPUs missing from configuration are skipped.
                    if (spuLink.getType() == GoodsSpuIdType.COMBO_ID) {
                        ComboSkuConfig comboSkuConfig = configService.getCombo(spuLink.getId());
                        if (comboSkuConfig == null) {
                            Logger2.error(LOG_TAG, "SpuLink error: type -> ", spuLink.getType(), " id -> ",
                                    spuLink.getId());
                        }
                        comboSkuConfigs.add(comboSkuConfig);
                    } else {
                        GoodsConfig goodsConfig = configService.getSpu(spuLink.getId());
                        if (goodsConfig != null) {
                            goodsConfigs.add(goodsConfig);
                        }
                    }
                    return spuLink;
                }
            }).sequential().toList().map(new Function<List<SpuLink>, Pair<List<GoodsConfig>, List<ComboSkuConfig>>>() {
                @Override
                public Pair<List<GoodsConfig>, List<ComboSkuConfig>> apply(List<SpuLink>
                        spuLinkList) throws Exception {
                    return Pair.of(goodsConfigs, comboSkuConfigs);
                }
            }).toObservable();
        }
        return resultObs;
    }

    /**
     * Turns the collected links into priced GoodsVO items. It requires params and params.clock and
     * throws IllegalArgumentException otherwise; an empty link list yields an empty list. On
     * subscription it queries campaigns once, maps each index of spuLinks to zero or one GoodsVO,
     * and hands the items to the rank comparator. It then reports the generation monitor and
     * applies prices to the whole list. Nothing runs until the returned Observable is subscribed.
     */
    private Observable<List<GoodsVO>> buildGoodsVos(List<SpuLink> spuLinks, final SkuQueryParam
            params, final ValidCategoryInfo categoryInfo) {
        if (params == null || params.clock == null) {
            throw new IllegalArgumentException("GoodsParam is null");
        }
        Observable<List<GoodsVO>> resultObs = null;
        if (CollectionUtils.isEmpty(spuLinks)) {
            Logger2.debug(LOG_TAG, "spuLinkList is empty");
            resultObs = emptyGoodsResult();
        } else {
            // Menu parameters built from the query clock and shared by every conversion in this
            // call.
            final GoodsMenuParam menuParam = GoodsMenuParamHelper.create(params.clock.getCurrentTimeInMillis
                    ());
            // Holds the campaigns loaded in the emitter so later stages can read them. A null
            // query result is replaced by an empty collection, so readers never see null after
            // loading.
            final AtomicReference<CampaignsForSkuCollection> campaignSkusRef = new AtomicReference<>();
            // Item-level category checks always use the BASIC category ids, whatever style the
            // query used.
            final Set<Long> skuCategoryIds = categoryInfo.getCategoryIds(CategoryStyle.BASIC);
            // Time passed to GoodsStatusUtils.isSpuStatusAllowed for every item in this call.
            final long currentMills = params.clock != null ?
                    params.clock.getCurrentTimeInMillis() :
                    TimeManager.getInstance().currentTimeMillis();
            final MonitorBuilder monitor = MonitorHelper.builder().event("GOODS_MENU_GENERATE_VO_FINISH").desc(
                    "GoodsVO生成完成");
            resultObs = Flowable.create(new FlowableOnSubscribe<CampaignsForSkuCollection>() {
                @Override
                public void subscribe(FlowableEmitter<CampaignsForSkuCollection> emitter) throws Exception {
                    MonitorBuilder campaignMonitor = MonitorHelper.builder().event("GOODS_MENU_GET_CAMPAIGN_FINISH").desc(
                            "获取菜品优惠完成").start().extra("goodsCount", spuLinks.size());
                    CampaignsForSkuCollection tmpCampaigns = DiscountHelper.queryCampaigns(params.clock, params.count);
                    if (tmpCampaigns == null) {
                        tmpCampaigns = new CampaignsForSkuCollection();
                    }
                    campaignSkusRef.set(tmpCampaigns);
                    campaignMonitor.report();
                    // the VO generation timing starts once the campaigns are loaded
                    monitor.start();
                    emitter.onNext(campaignSkusRef.get());
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER).flatMap(new Function<CampaignsForSkuCollection, Publisher<Integer>>() {
                @Override
                public Flowable<Integer> apply(CampaignsForSkuCollection campaignsForSkuCollection) throws Exception {
                    return Flowable.range(0, spuLinks.size());
                }
            }).parallel().runOn(Schedulers.io()).flatMap(new Function<Integer, Publisher<GoodsVO>>() {
                @Override
                public Publisher<GoodsVO> apply(Integer index) throws Exception {
                    // Each index selects one link. The function returns either an empty Flowable
                    // or one holding exactly one GoodsVO.
                    try {
                        SpuLink spuLink = spuLinks.get(index);
                        GoodsVO goodsVO = null;
                        // Combos are checked with isComboVisible, which takes no box or
                        // side flags; SPUs use isGoodsVisible with the full flag set.
                        if (spuLink.getType() == GoodsSpuIdType.COMBO_ID) {
                            ComboSkuConfig comboSkuConfig = configService.getCombo(spuLink.getId());
                            // A link whose config is missing is logged and yields nothing, so the
                            // rest of the list still builds.
                            if (comboSkuConfig == null) {
                                Logger2.error(LOG_TAG, "SpuLink error: type -> ", spuLink.getType(),
                                        " id -> ", spuLink.getId());
                                return Flowable.empty();
                            }
                            if (GoodsHelper.isComboVisible(comboSkuConfig, params.goodsSourceType,
                                    params.ignoreSaleChannel, params.clock.getCurrentTimeInMillis(),
                                    skuCategoryIds, params.excludedTimeStatuses)) {
                                goodsVO = GoodsSpuConverter.toComboGoodsVO(comboSkuConfig, params.count,
                                        params.clock, menuParam, campaignSkusRef.get());
                            }
                        } else {
                            GoodsConfig goodsConfig = configService.getSpu(spuLink.getId());
                            if (goodsConfig == null) {
                                Logger2.error(LOG_TAG, "SpuLink error: type -> ", spuLink.getType(),
                                        " id -> ", spuLink.getId());
                                return Flowable.empty();
                            }
                            if (GoodsHelper.isGoodsVisible(goodsConfig, params.goodsSourceType, params.includeBox,
                                    params.includeSide, params.clock.getCurrentTimeInMillis(), params.includeHidden,
                                    params.ignoreSaleChannel, skuCategoryIds, params.excludedTimeStatuses)) {
                                goodsVO = GoodsSpuConverter.toGoodsVO(goodsConfig, params.count,
                                        params.clock, menuParam, campaignSkusRef.get());
                            }
                        }
                        Flowable<GoodsVO> goodsVoObs;
                        // An item is dropped when its availability check failed (goodsVO is still
                        // null) or when GoodsStatusUtils rejects its status at currentMills.
                        if (goodsVO == null) {
                            goodsVoObs = Flowable.empty();
                        } else if (!GoodsStatusUtils.isSpuStatusAllowed(goodsVO, params, currentMills)) {
                            goodsVoObs = Flowable.empty();
                        } else {
                            // The rank is the link's index in spuLinks, which carries the category
                            // collection order onto the item for the rank comparator.
                            goodsVO.setRank(index);
                            goodsVO.setDisable(params.disabled);
                            goodsVoObs = Flowable.just(goodsVO);
                        }
                        return goodsVoObs;
                    } catch (Exception e) {
                        Logger2.error(LOG_TAG, "[getGoodsInternal] index: ", index, " error ", e);
                    }
                    return Flowable.empty();
                }
            }).toSortedList(GoodsSortHelper.getRankComparator()).doOnNext(new Consumer<List<GoodsVO>>() {
                @Override
                public void accept(List<GoodsVO> goodsVOs) throws Exception {
                    monitor.report();
                }
            }).map(new Function<List<GoodsVO>, List<GoodsVO>>() {
                @Override
                public List<GoodsVO> apply(List<GoodsVO> goodsVOs) throws Exception {
                    // Prices are refreshed on the complete list using the same campaigns that were
                    // used during conversion.
                    return applyPrices(goodsVOs, params, campaignSkusRef.get());
                }
            }).toObservable();
        }
        return resultObs;
    }

    /**
     * Searches all SPUs and combos for the text. Null params, or text that is empty after
     * trimming, gives an empty list. A candidate must score above zero and pass the same
     * availability and status checks as the menu path; each survivor carries its score as its
     * search match degree. When fromGoods is given it is emitted with the matches, and the
     * combined list is ordered by the search-result comparator, priced, and logged with the
     * elapsed time.
     */
    @Override
    public Observable<List<GoodsVO>> searchGoodsFrom(int mode, final String text, final
    SkuQueryParam params, final GoodsVO fromGoods) {
        final long start = System.currentTimeMillis();
        Observable<List<GoodsVO>> result = null;
        if (params == null) {
            result = emptyGoodsResult();
        } else {
            final Flowable<GoodsVO> excludeFromGoodsObs;
            if (fromGoods == null) {
                excludeFromGoodsObs = Flowable.empty();
            } else {
                // Real scores lie in (0, 1] because the matched text is a substring of the field,
                // so Float.MAX_VALUE exceeds every computed score.
                fromGoods.setSearchMatchDegree(Float.MAX_VALUE);
                excludeFromGoodsObs = Flowable.just(fromGoods);
            }

            // For example, "  ab " becomes "AB". Code, spell and name matching use this normalised
            // form, while SKU search keys use the raw text.
            final String fixText;
            if (StringUtils.isEmpty(text)) {
                fixText = "";
            } else {
                fixText = text.trim().toUpperCase();
            }

            if (StringUtils.isEmpty(fixText)) {
                result = emptyGoodsResult();
            } else {
                // Falls back to TimeManager when the params carry no clock. This time feeds
                // menuParam and the status checks.
                final long currentMills =
                        params.clock != null ? params.clock.getCurrentTimeInMillis() : TimeManager.getInstance().currentTimeMillis();
                final GoodsMenuParam menuParam = GoodsMenuParamHelper.create(currentMills);

                // Category ids for the scope, always in BASIC style, as in buildGoodsVos.
                final Set<Long> skuCategoryIds = GoodsHelper.getValidCategoryInfo(params.byTableArea).getCategoryIds(CategoryStyle.BASIC);

                final AtomicReference<CampaignsForSkuCollection> campaignSkusRef = new AtomicReference<>();

                // Same campaign preload as buildGoodsVos, without the monitoring events.
                result = Flowable.create(new FlowableOnSubscribe<CampaignsForSkuCollection>() {
                    @Override
                    public void subscribe(FlowableEmitter<CampaignsForSkuCollection> emitter) throws Exception {
                        CampaignsForSkuCollection tmpCampaigns = DiscountHelper.queryCampaigns(params.clock, params.count);
                        if (tmpCampaigns == null) {
                            tmpCampaigns = new CampaignsForSkuCollection();
                        }
                        campaignSkusRef.set(tmpCampaigns);
                        emitter.onNext(campaignSkusRef.get());
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER).flatMap(new Function<CampaignsForSkuCollection, Publisher<GoodsVO>>() {
                    @Override
                    public Flowable<GoodsVO> apply(CampaignsForSkuCollection campaignsForSkuCollection) throws Exception {
                        // Three sources are passed together here: scored SPUs, scored combos and
                        // the fromGoods stream, which is empty when no fromGoods was given.
                        return Flowable.merge(Flowable.fromIterable(configService.getAllSpus()).parallel().runOn(Schedulers
                                .io()).flatMap(new Function<GoodsConfig, Publisher<GoodsVO>>() {
                            @Override
                            public Publisher<GoodsVO> apply(GoodsConfig goodsConfig) throws Exception {
                                try {
                                    // An SPU's search keys are the keys of all its SKUs, gathered
                                    // by getSpuSearchKeys.
                                    float match = matchScore(mode, fixText, text, goodsConfig.getCode(),
                                            goodsConfig.getSpell(), goodsConfig.getName(), getSpuSearchKeys(goodsConfig));
                                    // matchScore returns -1 when nothing matches, so only real
                                    // hits get past this check.
                                    if (Float.compare(match, 0F) > 0) {
                                        if (GoodsHelper.isGoodsVisible(goodsConfig, params.goodsSourceType, params.includeBox,
                                                params.includeSide, currentMills, params.includeHidden,
                                                params.ignoreSaleChannel, skuCategoryIds, params.excludedTimeStatuses)) {
                                            GoodsVO goodsVO = GoodsSpuConverter.toGoodsVO(goodsConfig, params.count,
                                                    params.clock, menuParam, campaignSkusRef.get());
                                            if (GoodsStatusUtils.isSpuStatusAllowed(goodsVO, params, currentMills)) {
                                                goodsVO.setSearchMatchDegree(match);
                                                goodsVO.setDisable(params.disabled);
                                                return Flowable.just(goodsVO);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure on one candidate is logged and only that candidate
                                    // is dropped.
                                    Logger2.error(LOG_TAG, "search goodsSpu flatMap ", goodsConfig.getName(), " error ", e);
                                }
                                return Flowable.empty();
                            }
                        }).sequential(), Flowable.fromIterable(configService.getAllCombos()).parallel().runOn(Schedulers.io()).flatMap(new Function<ComboSkuConfig,
                                                                                                     Publisher<GoodsVO>>() {
                            @Override
                            public Publisher<GoodsVO> apply(ComboSkuConfig comboSkuConfig) throws Exception {
                                try {
                                    // Combos supply their own search keys directly instead of
                                    // gathering them from SKUs.
                                    float match = matchScore(mode, fixText, text,
                                            comboSkuConfig.getCode(), comboSkuConfig.getSpell(), comboSkuConfig.getName(),
                                            comboSkuConfig.getSearchKeys());
                                    if (Float.compare(match, 0F) > 0) {
                                        if (GoodsHelper.isComboVisible(comboSkuConfig, params.goodsSourceType, params.ignoreSaleChannel,
                                                currentMills, skuCategoryIds, params.excludedTimeStatuses)) {
                                            GoodsVO goodsVO = GoodsSpuConverter.toComboGoodsVO(comboSkuConfig, params.count,
                                                    params.clock, menuParam, campaignSkusRef.get());
                                            if (GoodsStatusUtils.isSpuStatusAllowed(goodsVO, params, currentMills)) {
                                                goodsVO.setSearchMatchDegree(match);
                                                goodsVO.setDisable(params.disabled);
                                                return Flowable.just(goodsVO);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger2.error(LOG_TAG, "search comboSpu flatMap ", comboSkuConfig.getName(), " error ", e);
                                }
                                return Flowable.empty();
                            }
                        }).sequential(), excludeFromGoodsObs);
                    }
                }).toSortedList(GoodsSortHelper.getSearchComparator()).toObservable().map(new Function<List<GoodsVO>, List<GoodsVO>>() {
                    @Override
                    public List<GoodsVO> apply(List<GoodsVO> goodsVOs) throws Exception {
                        return applyPrices(goodsVOs, params, campaignSkusRef.get());
                    }
                }).doOnNext(new Consumer<List<GoodsVO>>() {
                    @Override
                    public void accept(List<GoodsVO> goodses) throws Exception {
                        // Measured from the call to searchGoodsFrom, not from subscription, so any
                        // delay before subscribing is included.
                        long cost = System.currentTimeMillis() - start;
                        Logger2.info(LOG_TAG, "搜索=> " + text + " 花费时间: " + cost);
                    }
                });
            }
        }
        return result;
    }

    /**
     * Plain search with no goods item pinned to the results.
     */
    @Override
    public Observable<List<GoodsVO>> searchGoods(int mode, String text, final SkuQueryParam params) {
        return searchGoodsFrom(mode, text, params, null);
    }

    /**
     * Refreshes prices in place with a new GoodsPriceHelper, using the clock time (or the current
     * time when params has no clock) and count from params, and returns the same list instance.
     */
    private List<GoodsVO> applyPrices(List<GoodsVO> goodses, final SkuQueryParam params, final CampaignsForSkuCollection campaignSkus) {
        GoodsPriceHelper priceHelper = new GoodsPriceHelper();
        priceHelper.decidePrice(goodses, params.clock != null ? params.clock.getCurrentTimeInMillis()
                : TimeManager.getInstance().currentTimeMillis(), params.count, campaignSkus);
        return goodses;
    }

    /**
     * Gathers the search keys of all non-null SKUs of an SPU, in SKU order. A null config gives an
     * empty immutable list, and SKUs with null or empty key lists add nothing.
     */
    private List<String> getSpuSearchKeys(GoodsConfig config) {
        List<String> ret;
        if (config == null) {
            ret = Collections.emptyList();
        } else {
            ret = new ArrayList<>();
            for (SkuInfo sku : config.getSkus()) {
                if (sku != null) {
                    List<String> skuSearchKeyList = sku.getSearchKeys();
                    if (skuSearchKeyList != null && !skuSearchKeyList.isEmpty()) {
                        ret.addAll(skuSearchKeyList);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Delegates to GoodsSpuConverter.refreshGoodsVO, which updates the given goodsVO and supplies
     * the returned int.
     */
    @Override
    public int calcGoodsPrice(GoodsVO goodsVO, int defaultGoodsCount, CurrentClock currentClock,
                              GoodsMenuParam menuParam, CampaignsForSkuCollection campaignForSkuCollection) {
        return GoodsSpuConverter.refreshGoodsVO(goodsVO, defaultGoodsCount,
                currentClock, menuParam, campaignForSkuCollection);
    }

    // mode bits: 4 = code, 2 = spell, 1 = name, 8 = sku search keys
    private float matchScore(int mode, String fixText, String rawText, String code, String spell, String name, List<String> skSearchKeys) {
        // Scores one candidate against the search text. Enabled fields are tried in a fixed order
        // (code, spell, name, then SKU search keys), and the first hit wins even if a later field
        // would score higher. The score is query length divided by field length, so a full match
        // scores 1; for example, "AB" inside code "ABCD" scores 2/4 = 0.5. With no hit, this -1 is
        // returned.
        float result = -1;
        if ((mode & 4) != 0) {
            // containsIgnoreCase rejects an empty field, so the division below never divides by
            // zero.
            if (containsIgnoreCase(fixText, code)) {
                return (float) fixText.length() / code.length();
            }
        }

        if ((mode & 2) != 0) {
            if (containsIgnoreCase(fixText, spell)) {
                return (float) fixText.length() / spell.length();
            }
        }

        if ((mode & 1) != 0) {
            if (containsIgnoreCase(fixText, name)) {
                return (float) fixText.length() / name.length();
            }
        }

        // SKU keys are matched case-sensitively against the untrimmed raw text, so " ab" does not
        // hit key "ab", and the score uses the raw text's length.
        if ((mode & 8) != 0) {
            if (skSearchKeys != null && !skSearchKeys.isEmpty()) {
                for (String skSk : skSearchKeys) {
                    if (!StringUtils.isEmpty(skSk) && skSk.contains(rawText)) {
                        return (float) rawText.length() / (float) skSk.length();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uppercases only b, so a must already be uppercase, which holds for fixText. An empty a or b
     * gives false.
     */
    private boolean containsIgnoreCase(String a, String b) {
        return !StringUtils.isEmpty(a) && !StringUtils.isEmpty(b) && b.toUpperCase().contains(a);
    }

    /**
     * Reports GoodsQuantityHelper.isCountEnabled as the loaded state.
     */
    @Override
    public boolean isGoodsLoaded() {
        return GoodsQuantityHelper.isCountEnabled();
    }

    /**
     * Direct lookup in the config provider. Code in this class treats a null from these lookups as
     * not found.
     */
    @Override
    public SkuInfo getGoodsSku(long skuId) {
        return configService.getSku(skuId);
    }

    /**
     * Same lookup for SPUs, as used by buildGoodsVos and resolveSpuLinks.
     */
    @Override
    public GoodsConfig getGoodsSpu(long spuId) {
        return configService.getSpu(spuId);
    }
}
