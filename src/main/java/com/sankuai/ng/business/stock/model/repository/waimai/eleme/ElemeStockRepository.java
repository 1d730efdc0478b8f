/*
 * Eleme channel repository: a single lazily created instance that points the shared base at the
 * Eleme stock endpoints, so caching, events and checks all come from the parent. This class only
 * picks the list and setting requests, the WAIMAI_ELEME source type and the ELEME business type.
 */
package com.sankuai.ng.business.stock.model.repository.waimai.eleme;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.api.ElemeStockApi;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockListResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockReq;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.repository.waimai.base.BaseWaimaiStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;

import io.reactivex.Observable;

/**
 * 饿了么外卖库存Repository
 */
public final class ElemeStockRepository extends BaseWaimaiStockRepository {

    /**
     * Private so the holder's instance is the only one, which keeps a single summary cache for
     * this channel.
     */
    private ElemeStockRepository() {
    }

    /**
     * 获取单例
     *
     * @return 饿了么外卖库存Repository
     */
    public static WaimaiStockRepository getInstance() {
        // Returns the singleton; the JVM loads InstanceHolder on this first access and initializes
        // INSTANCE exactly once, even under concurrent calls.
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected Observable<ApiResponse<WaimaiStockListResp>> buildCategoryParam() {
        return ApiClient.create(ElemeStockApi.class).queryElemeStock();
    }

    @Override
    protected Observable<ApiResponse<WaimaiSettingResp>> requestSetting(final WaimaiStockTO stockTO) {
        // A new API client is created on each call, here and in the list query above; the TO is
        // wrapped in a WaimaiStockReq before sending.
        return ApiClient.create(ElemeStockApi.class).setElemeStock(new WaimaiStockReq(stockTO));
    }

    @Override
    public GoodsSourceType getSourceType() {
        // The base uses this for event payloads and summary conversion, and it selects the
        // isElemeBound check in hasWaimaiDishes.
        return GoodsSourceType.WAIMAI_ELEME;
    }

    @Override
    public WmServiceBusinessEnum getServiceBusinessType() {
        return WmServiceBusinessEnum.ELEME;
    }

    /**
     * 静态内部类创建单例对象
     */
    private static final class InstanceHolder {
        public static final WaimaiStockRepository INSTANCE = new ElemeStockRepository();
    }
}
