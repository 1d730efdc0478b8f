/*
 * 外卖公共服务的实现：经云端接口查询服务包卡控状态，按业务类型记下结果供同步判断
 */
package com.sankuai.ng.waimai.sdk.service;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.waimai.sdk.api.WmCommonApi;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmControlParam;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmPlatformControlInfoTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class WmCommonServiceImpl implements WmCommonService {

    private static final String LOG_TAG = "WM_LOG_WmCommonService";
    /**
     * 页面标识：库存页
     */
    private static final int PAGE_INFO_STOCK = 1;
    /**
     * ServiceLocator 每次取服务都新建实例，卡控结果记在类上
     */
    private static final Map<Integer, Boolean> CONTROL_STATUS = new ConcurrentHashMap<>();

    @Override
    public Observable<Map<Integer, Boolean>> getWmControlStatus(List<Integer> bizTypes) {
        // Each call builds a new API proxy and issues a new request; nothing is cached between
        // subscriptions.
        return ApiClient.create(WmCommonApi.class)
                .getWmControlStatus(new WmControlParam(bizTypes, PAGE_INFO_STOCK))
                .compose(ApiTransformers.transformer())
                .map(info -> {
                    Map<Integer, Boolean> result = new HashMap<>();
                    // If the list is null, the result is an empty map and nothing is stored.
                    if (info.wmOperableList != null) {
                        for (WmPlatformControlInfoTO.WmControlStatusTO status : info.wmOperableList) {
                            // The stored flag is the inverse of canOperable(): a reply of bizType
                            // 1 with canOperable() false yields {1=true}, meaning controlled.
                            result.put(status.bizType, !status.canOperable());
                        }
                    }
                    // putAll merges, so a bizType missing from this reply keeps its previously
                    // stored value.
                    CONTROL_STATUS.putAll(result);
                    Logger2.info(LOG_TAG, "getWmControlStatus: " + result);
                    return result;
                });
    }

    @Override
    public Observable<Boolean> getWmControlStatus(int bizType) {
        // This reuses the batch query with a one-element list and, from the resulting map, emits
        // only the asked type's value.
        return getWmControlStatus(Collections.singletonList(bizType))
                .flatMap(map -> map.containsKey(bizType) ? Observable.just(map.get(bizType)) : Observable.<Boolean>empty());
    }

    @Override
    public boolean isControlForWmPlatform(int bizType) {
        // Boolean.TRUE.equals turns a missing (null) entry into false, so a type never queried
        // reads as not controlled.
        return Boolean.TRUE.equals(CONTROL_STATUS.get(bizType));
    }
}
