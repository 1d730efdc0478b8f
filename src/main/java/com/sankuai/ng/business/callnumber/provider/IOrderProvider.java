/*
 * 叫号订单的本地存储与查询（服务名 orderProvider）：收下推送/拉取到的订单，叫号、取餐后更新，
 * 按进行中/已完成和取餐号查询，从本地服务拉取订单。
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderParam;

import java.util.List;

import io.reactivex.Observable;

/**
 * OrderProvider implements this over one store shared by the whole process.
 */
public interface IOrderProvider {

    /**
     * 新订单（下单消息）
     */
    void addOrder(CNOrder order);

    /**
     * 其他设备叫号/取餐后的订单
     */
    void updateOrders(List<CNOrder> orders);

    /**
     * 叫号后保存订单，callback 决定这次保存是否算一次叫号
     */
    void saveOrder(CNOrder order, OrderSaveCallback callback);

    /**
     * 取餐或刷新后保存订单
     *
     * @param isIncrementTakeTime true则取餐次数加一
     */
    void updateOrder(CNOrder order, boolean isIncrementTakeTime);

    /**
     * Callers in OrderProvider check the result for null, since a trade number may not be stored.
     */
    CNOrder getOrder(String tradeNo);

    List<CNOrder> getOrders();

    /**
     * Returns only the ongoing or only the finished orders, as the order type in param says,
     * filtered by source and by the key, and sorted by order time.
     */
    List<CNOrder> queryOrders(OrderParam param);

    /**
     * 清理前一个营业日（早上6点前）的订单
     */
    void cleanupPreviousDay();

    /**
     * 从本地服务拉取最近 seconds 秒的订单
     */
    Observable<Boolean> fetchOrders(int seconds);

    /**
     * 首次同步完成后全量拉取
     */
    Observable<Boolean> loadOrders(int seconds);

    /**
     * 拉取一次，不关心结果（结账等消息触发）
     */
    void syncOrders(int seconds);

    /**
     * 按订单号重新拉取订单
     */
    Observable<Boolean> refreshOrders(List<String> tradeNos);

    /**
     * 页面打开时预先拉取一次
     */
    void preload(int seconds);
}
