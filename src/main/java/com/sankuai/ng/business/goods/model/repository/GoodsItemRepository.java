/*
 * Builds the flat list of menu rows the goods screen shows, and answers keyword searches with
 * plain goods rows. getGoodsItems fetches the main categories, expands them through
 * MainCategoryItemBuilder, reads the current discount campaigns, and hands everything to
 * buildGoodsItems. buildGoodsItems drops goods that are not sellable now, prunes categories left
 * without goods, and concatenates post rows, category rows, special-price rows, food rows and an
 * optional add-temp row in that order. refreshGoodsItems reruns only the time filter and pruning
 * on a copy of an already built list. The class is a lazily created singleton with no mutable
 * state of its own.
 */
package com.sankuai.ng.business.goods.model.repository;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.goods.common.GoodsItemService;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.builder.AddTempCategoryBuilder;
import com.sankuai.ng.business.goods.model.builder.CampaignGoodsBuilder;
import com.sankuai.ng.business.goods.model.builder.CategoryItemBuilder;
import com.sankuai.ng.business.goods.model.builder.GoodsVoBuilder;
import com.sankuai.ng.business.goods.model.builder.MainCategoryItemBuilder;
import com.sankuai.ng.business.goods.model.builder.PadPostBuilder;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.common.sdk.goods.pricing.GoodsMenuParamHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 菜品数据提供者
 *
 */
public class GoodsItemRepository implements GoodsItemService {
    /**
     * 搜索每页查询条数
     */
    private static final int SEARCH_LIMIT = 15;

    /**
     * The holder class is loaded, and the single instance created, only on the first call here.
     */
    public static GoodsItemService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Observable<List<GoodsItemVO>> searchGoodsItems(String key, SkuQueryParam param) {
        // A keyword that is null, empty or only whitespace returns an empty list without querying
        // the menu.
        String keyword = StringUtils2.trim(key);
        if (CollectionUtils3.isEmpty(keyword)) {
            return Observable.just(new ArrayList<GoodsItemVO>());
        }
        // Asks for at most SEARCH_LIMIT (15) matches; a null or empty result becomes an empty
        // list, otherwise each goods is wrapped as a row by toGoodsItems.
        return GoodsMenuRepository.getInstance().searchGoodsFrom(SEARCH_LIMIT, keyword, param, null)
                .switchMap(new Function<List<GoodsVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(List<GoodsVO> goodsVOS) throws Exception {
                        List<GoodsItemVO> list = new ArrayList<>();
                        if (CollectionUtils3.isEmpty(goodsVOS)) {
                            return Observable.just(list);
                        }
                        return Observable.just(toGoodsItems(goodsVOS));
                    }
                });
    }

    /**
     * 主分类、子分类、普通商品
     * <p>
     * 商品条件：按配置包含特价菜、套菜
     *
     * @param campaignEnabled 是否构建特价菜品
     * @param categoryEnabled 是否构建分类
     * @param padEnabled      是否按岗位构建
     */
    @Override
    public Observable<List<GoodsItemVO>> getGoodsItems(@NonNull boolean campaignEnabled, boolean categoryEnabled, boolean padEnabled) {
        // The flags for combos and special-market goods come from the business config read at this
        // moment; a null config or sub-config turns them off.
        CategoryParam categoryParam = buildCategoryQuery();
        return GoodsCategoryRepository.getInstance()
                .getMainCategories(categoryParam)
                .switchMap(new Function<List<MainCategoryVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(List<MainCategoryVO> mainCategoryVOs) throws Exception {
                        //主分类列表
                        return MainCategoryItemBuilder.create()
                                .setCategoryParam(buildCategoryQuery())
                                .setEnabled(categoryEnabled)
                                .setSkuParam(buildDefaultParam())
                                .setMainCategories(mainCategoryVOs).build();
                    }
                })
                .switchMap(new Function<List<GoodsItemVO>, ObservableSource<? extends List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<? extends List<GoodsItemVO>> apply(List<GoodsItemVO> vos) throws Exception {
                        //折扣活动
                        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
                        // When no discount module service is registered, null campaigns are passed
                        // on and the special-price builder gets nothing to match.
                        CampaignsForSkuCollection queryCampaign = discountModuleService != null
                                ? discountModuleService.getAllCampaignsForSku() : null;

                        //构建菜品列表
                        return GoodsItemRepository.this.buildGoodsItems(vos, campaignEnabled, categoryEnabled, padEnabled, queryCampaign);
                    }
                });
    }

    /**
     * 刷新：就是执行时间过滤和移除空分类
     *
     * @param goodsItems 当前菜品列表
     * @return 刷新后的菜品列表
     */
    @Override
    public Observable<? extends List<GoodsItemVO>> refreshGoodsItems(List<GoodsItemVO> goodsItems) {
        // Works on a copy, so the caller's list is not changed; passing true keeps temporary main
        // categories even when they have no goods under them.
        long currentTime = TimeManager.getInstance().currentTimeMillis();
        List<GoodsItemVO> tmpItems = new ArrayList<>(goodsItems);
        filterBySaleTime(tmpItems, currentTime);
        removeEmptyCategories(tmpItems, true);
        return Observable.just(tmpItems);
    }


    /**
     * Mutates mainCategoryItems in place: unsellable goods and empty categories are removed before
     * any builder reads the list, so every section is built from the same pruned rows. Unlike
     * refresh, empty temporary main categories are removed here too.
     */
    private ObservableSource<? extends List<GoodsItemVO>> buildGoodsItems(List<GoodsItemVO> mainCategoryItems,
                                                                          boolean campaignEnabled,
                                                                          boolean categoryEnabled,
                                                                          boolean padEnabled,
                                                                          CampaignsForSkuCollection queryCampaign) {
        long currentTime = TimeManager.getInstance().currentTimeMillis();
        List<GoodsItemVO> goodsItems = new ArrayList<>();
        filterBySaleTime(mainCategoryItems, currentTime);
        removeEmptyCategories(mainCategoryItems, false);

        PadPostBuilder padPostBuilder = PadPostBuilder.create()
                .setEnabled(padEnabled)
                .setGoodsItems(mainCategoryItems);

        // Both the food rows and the post rows come from the same builder over the pruned list;
        // the post rows are placed first in the result.
        List<GoodsItemVO> foodItems = padPostBuilder.buildFoodItems();
        List<GoodsItemVO> postItems = padPostBuilder.buildPostItems();

        //岗位列表
        if (!CollectionUtils3.isEmpty(postItems)) {
            goodsItems.addAll(postItems);
        }
        //分类列表
        List<GoodsItemVO> categoryItems = CategoryItemBuilder.create()
                .setEnabled(categoryEnabled)
                .setGoodsItems(mainCategoryItems)
                .build();
        if (!CollectionUtils3.isEmpty(categoryItems)) {
            goodsItems.addAll(categoryItems);
        }
        //特价菜品列表
        List<GoodsItemVO> campaignItems = CampaignGoodsBuilder.create()
                .setGoodsItems(mainCategoryItems)
                .setEnabled(campaignEnabled)
                .setCampaigns(queryCampaign)
                .buildSpecialGoods();
        if (!CollectionUtils3.isEmpty(campaignItems)) {
            goodsItems.addAll(campaignItems);
        }

        //菜品列表
        goodsItems.addAll(foodItems);

        //添加 临时分类
        GoodsItemVO addTempItem = AddTempCategoryBuilder.create()
                .setEnabled(!categoryEnabled) // 只在不显示分类时添加临时分类
                .buildAddTempItem();
        // The add-temp row is appended last, and only when the builder returns one.
        if (addTempItem != null) {
            goodsItems.add(addTempItem);
        }
        return Observable.just(goodsItems);
    }

    /**
     * 把SKUVO转为GoodsItemVO
     */
    private List<GoodsItemVO> toGoodsItems(List<GoodsVO> skuVOS) {
        // Each non-null GoodsVO becomes one row holding that goods; null entries are skipped, so
        // the result can be shorter than the input.
        GoodsVoBuilder.create().setGoodsVos(skuVOS);
        List<GoodsItemVO> goodsItems = new ArrayList<>();

        for (GoodsVO goods : skuVOS) {
            if (goods == null) {
                continue;
            }
            GoodsItemVO goodsItem = new GoodsItemVO();
            goodsItem.setGoodsVO(goods);
            goodsItems.add(goodsItem);
        }
        return goodsItems;
    }

    /**
     * 过滤销售时间与状态不符的菜品
     */
    private void filterBySaleTime(List<GoodsItemVO> goodsItems, long currentTime) {
        // Filters a copy and removes a goods row when it is unavailable for the menu at the clock
        // time or its status is not allowed at currentTime. Rows that are null or carry no GoodsVO
        // are never removed, so category rows pass through. The copy replaces the list only when
        // something is left; if every row is filtered out, the input is left as it was.
        if (!CollectionUtils3.isEmpty(goodsItems)) {
            // buildParam(true) includes deleted goods and uses a fresh clock; the menu
            // availability check uses that clock's time, while the status check uses the
            // currentTime argument.
            SkuQueryParam params = buildParam(true);
            // 基于sdk默认处理菜品状态
            GoodsMenuParam menuParam = GoodsMenuParamHelper.create(params.clock.getCurrentTimeInMillis());
            List<GoodsItemVO> tmp = new ArrayList<>(goodsItems);
            Iterator<GoodsItemVO> iterator = tmp.iterator();
            boolean changed = false;
            while (iterator != null && iterator.hasNext()) {
                GoodsItemVO item = iterator.next();
                if (item == null || item.getGoodsVO() == null) {
                    continue;
                }

                if (!GoodsStatusUtils.isAvailableForMenu(item, menuParam) || !GoodsStatusUtils.isItemStatusAllowed(item, params, currentTime)) {
                    iterator.remove();
                    changed = true;
                } else {
                    changed = true;
                }

            }
            //过滤后仍有菜品时才替换
            if (!CollectionUtils3.isEmpty(tmp) && changed) {
                goodsItems.clear();
                goodsItems.addAll(tmp);
            }
        }
    }

    /**
     * Two passes from the end, so removals never shift rows that are still to be visited. Pass one
     * drops a sub-category not directly followed by a goods row; pass two drops a main category
     * that is last or directly followed by another main category. Example: [Main A, Sub a1, Main
     * B, Sub b1, goods g] loses Sub a1 (followed by Main B) and then Main A (now followed by Main
     * B), leaving [Main B, Sub b1, goods g].
     */
    private void removeEmptyCategories(List<GoodsItemVO> goodsItems, boolean ignoreTemp) {
        if (!CollectionUtils3.isEmpty(goodsItems)) {
            for (int index = goodsItems.size() - 1; index >= 0; index--) {
                GoodsItemVO curItem = goodsItems.get(index);
                if (curItem != null && curItem.isSubCategory() && (index == goodsItems.size() - 1 || !goodsItems.get(index + 1).isGoodsVO())) {
                    goodsItems.remove(index);
                }
            }

            for (int index = goodsItems.size() - 1; index >= 0; index--) {
                GoodsItemVO curItem = goodsItems.get(index);
                if (curItem != null && curItem.isMainCategory() && (index == goodsItems.size() - 1 || goodsItems.get(index + 1).isMainCategory())) {
                    if (ignoreTemp && curItem.isTemp()) {
                        continue;
                    } else {
                        goodsItems.remove(index);
                    }
                }
            }
        }
    }

    @NotNull
    private SkuQueryParam buildDefaultParam() {
        return buildParam(false);
    }

    @NotNull
    private SkuQueryParam buildParam(boolean all) {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        return new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY, CurrentClock.newInstance())
                .setCount(511)
                .setIncludeDeleted(all)
                .setStopSaleStatuses(GoodsStatusUtils.getDefaultStopSaleStatuses())
                .setIncludeSpecialMarket(businessConfig != null
                        && businessConfig.getDiscountConfig() != null
                        && businessConfig.getDiscountConfig().isEnabled())
                .setIncludeCombo(businessConfig != null && businessConfig.getComboConfig() != null && businessConfig.getComboConfig().isEnabled())
                .setIncludeSubCategory(true).build();
    }

    @NotNull
    private CategoryParam buildCategoryQuery() {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        return new CategoryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY)
                .setIncludeDeleted(false)
                .setIncludeSpecialMarket(businessConfig != null
                        && businessConfig.getDiscountConfig() != null
                        && businessConfig.getDiscountConfig().isEnabled())
                .setIncludeCombo(businessConfig != null && businessConfig.getComboConfig() != null && businessConfig.getComboConfig().isEnabled())
                .setIncludeSubCategory(true).build();
    }

    private static final class InstanceHolder {
        static final GoodsItemRepository INSTANCE = new GoodsItemRepository();
    }
}
