/*
 * Thin adapter over RotaRemoteService that reduces an order to its poi id and asks whether the
 * shift covering a given time is finished.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 订单模块对交班模块的查询：某个时刻（如订单最后一次结账时间）是否已落在已交班的班次内
 */
@Singleton
public class RotaRemote {

    @Inject
    RotaRemoteService rotaRemoteService;

    @Inject
    public RotaRemote() {
    }

    /**
     * 订单在 lastCheckoutTime 的结账是否已交班
     */
    public boolean queryOrderRotaStatus(OrderBaseDO orderBaseDO, long lastCheckoutTime) {
        // Only the order's poi id is used; a null orderBaseDO throws NullPointerException.
        return rotaRemoteService.isRotaFinished(orderBaseDO.getPoiId(), lastCheckoutTime);
    }
}
