/*
 * Meituan delivery variant of the delivery stock repository. It is a lazily built singleton that
 * supplies the source type and the service business type. It also provides the two network calls
 * the base class uses: one queries the stock list and one submits a single item's setting, both
 * through MeituanStockApi.
 */
package com.sankuai.ng.business.stock.model.repository.waimai.meituan;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.api.MeituanStockApi;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockListResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockReq;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.repository.waimai.base.BaseWaimaiStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

/**
 * 库存管理 - 美团外卖库存
 *
 **/
public final class MeituanStockRepository extends BaseWaimaiStockRepository {

    /**
     * 获取单例
     *
     * @return 美团外卖库存仓库
     */
    public static WaimaiStockRepository getInstance() {
        // The instance is created the first time InstanceHolder is touched, which the JVM does
        // once, so every call returns the same object without explicit locking.
        return MeituanStockRepository.InstanceHolder.INSTANCE;
    }

    /**
     * Private, so buildStockParam is the only way to obtain an instance.
     */
    private MeituanStockRepository() {
    }

    @Override
    public GoodsSourceType getSourceType() {
        return GoodsSourceType.WAIMAI_MEITUAN;
    }

    @Override
    protected Observable<ApiResponse<WaimaiStockListResp>> buildCategoryParam() {
        // Each call creates a fresh MeituanStockApi client and hands its query Observable
        // unchanged to the base class.
        return ApiClient.create(MeituanStockApi.class).queryMeituanStock();
    }

    @Override
    protected Observable<ApiResponse<WaimaiSettingResp>> requestSetting(WaimaiStockTO item) {
        // The item is wrapped in a WaimaiStockReq before being sent.
        return ApiClient.create(MeituanStockApi.class).setMeituanStock(new WaimaiStockReq(item));
    }

    @NonNull
    @Override
    public WmServiceBusinessEnum getServiceBusinessType() {
        return WmServiceBusinessEnum.MTWM;
    }

    private static final class InstanceHolder {
        static final WaimaiStockRepository INSTANCE = new MeituanStockRepository();
    }
}
