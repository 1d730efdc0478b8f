/*
 * Adapts the order module's rota interface for the shift statistics. Null results become an empty
 * list or zero, so callers can iterate and add without null checks.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 交班对订单模块的访问：班次区间内已结账的订单、未结账与未上传的订单数
 */
@Singleton
public class OrderRemote {

    @Inject
    Lazy<RotaLoginInfoService> rotaLoginInfoService;

    @Inject
    Lazy<OrderRotaInterface> orderRotaInterface;

    @Inject
    public OrderRemote() {
    }

    /**
     * 结账时间在 [beginTime, endTime] 内的订单
     */
    public List<OrderBase> queryCheckoutOrders(long beginTime, long endTime) {
        // The range is passed on unchanged. statsOrders relies on the non-null list when it sums
        // payments.
        List<OrderBase> orders = orderRotaInterface.get().queryCheckoutOrderList(beginTime, endTime);
        return orders == null ? Collections.<OrderBase>emptyList() : orders;
    }

    public long queryUnCheckoutOrderCount() {
        Long count = orderRotaInterface.get().queryUnCheckoutOrderCount();
        return count == null ? 0L : count;
    }

    public int queryUnSyncOrderCount() {
        // Only the number of map entries is used; the map's values are not read.
        Map<String, Long> unSync = orderRotaInterface.get().queryUnSyncOrderList();
        return unSync == null ? 0 : unSync.size();
    }
}
