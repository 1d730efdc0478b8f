/*
 * 开台、拼桌、锁台的回调：成功时给出操作后的桌台，失败时给出接口异常
 */
package com.sankuai.ng.business.table.common;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.network.exception.ApiException;

/**
 * Has two abstract methods, so it cannot be a lambda; an implementation must supply both the
 * success and the failure path.
 */
public interface OpenTableCallback {

    void onSuccess(TableTO tableTO);

    void onFailure(ApiException e);
}
