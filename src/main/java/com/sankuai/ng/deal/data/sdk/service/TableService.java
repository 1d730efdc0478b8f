/*
 * 点餐页的桌台服务：呼叫服务员。本地服务没有呼叫服务员的接口，请求以“未接入本地服务”失败。
 */
package com.sankuai.ng.deal.data.sdk.service;

import io.reactivex.Observable;

public final class TableService {

    /**
     * The instance is package-private; code outside this package gets it through
     * DataServiceFacade.getTableService.
     */
    static final TableService INSTANCE = new TableService();

    private TableService() {
    }

    public Observable<Boolean> callWaiter(String tableName, String orderId, long tableId) {
        // All three arguments are ignored, and the returned Observable emits
        // UnsupportedOperationException on subscription with no value.
        return Observable.error(new UnsupportedOperationException("TableService.callWaiter 未接入本地服务"));
    }
}
