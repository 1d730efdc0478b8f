/*
 * Declares goods lookups and pricing for the menu. A price comes back as an int, computed from a
 * GoodsVO, a count, a CurrentClock, a menu parameter and a campaign collection. Single SKU and SPU
 * lookups return directly, while searches, category listings, tag filtering and bulk SKU or combo
 * reads return Observable-wrapped results. isGoodsLoaded reports the load state as a plain boolean.
 */
package com.sankuai.ng.business.goods.common;

import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsTagVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public interface GoodsService {

    int calcGoodsPrice(GoodsVO goodsVO, int count, CurrentClock currentClock, GoodsMenuParam goodsMenuParam, CampaignsForSkuCollection campaignsForSkuCollection);

    SkuInfo getGoodsSku(long skuId);

    Observable<Collection<SkuInfo>> getAllGoodsSkus();

    Observable<List<GoodsVO>> searchGoods(int searchType, String keyword, SkuQueryParam param);

    /**
     * Takes the same search inputs as searchGoods, plus a GoodsVO marking where the results start.
     */
    Observable<List<GoodsVO>> searchGoodsFrom(int searchType, String keyword, SkuQueryParam param, GoodsVO startWithGoods);

    /**
     * getGoodsByCategory and getGoodsByMainCategory share one signature, and both require a
     * non-null SkuQueryParam.
     */
    Observable<List<GoodsVO>> getGoodsByCategory(long categoryId, @NonNull SkuQueryParam param);

    Observable<List<GoodsVO>> getGoodsByQuery(@NonNull SkuQueryParam param);

    Observable<List<GoodsVO>> filterGoodsByTag(List<GoodsVO> goodsVOList, GoodsTagVO goodsTagVO);

    List<Long> getAvailableGoodsIds(CurrentClock currentClock);

    GoodsConfig getGoodsSpu(long spuId);

    Observable<Collection<ComboSkuConfig>> getAllComboSpus();

    boolean isGoodsLoaded();

    Observable<List<GoodsVO>> getGoodsByMainCategory(long categoryId, @NonNull SkuQueryParam param);
}
