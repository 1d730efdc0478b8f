package com.sankuai.erp.waiter.ng.tech.net.service;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.POST;

import rx.Observable;

/**
 * POS 升级提醒
 */
@UniqueKey("rmsApi")
public interface PosUpgradeService {

    /**
     * 触发POS升级提醒
     */
    @POST("/api/v1/support/pos-upgrade/remindUpgrade")
    Observable<ApiResponse<Boolean>> remindUpgrade();
}
