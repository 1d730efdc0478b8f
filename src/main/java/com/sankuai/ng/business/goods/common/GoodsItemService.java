/*
 * Declares goods-list item operations: keyword search with a SkuQueryParam, rebuilding from an
 * item list already held, and a full fetch flagged for SKU-only, quantity counting and push
 * display, each returned in an Observable.
 */
package com.sankuai.ng.business.goods.common;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

public interface GoodsItemService {
    Observable<List<GoodsItemVO>> searchGoodsItems(String keyword, SkuQueryParam param);

    Observable<? extends List<GoodsItemVO>> refreshGoodsItems(List<GoodsItemVO> cacheHashMap);

    Observable<List<GoodsItemVO>> getGoodsItems(@NonNull boolean skuOnly, boolean countQuantity, boolean showPush);
}
