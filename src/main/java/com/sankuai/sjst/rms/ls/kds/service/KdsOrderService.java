/*
 * Serves the kitchen display's order list and forwards its pickup notifications to the order
 * module. loadOrder turns a minute span into milliseconds and asks both the dine-in order
 * interface and the takeaway service for orders in that window. It concatenates the two lists with
 * dine-in first and tags every order with the INTELLIGENCE channel code. If either source fails or
 * returns null, it contributes an empty list, so the result is never null.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.notify.PickupOrderNotify;
import com.sankuai.sjst.rms.kds.facade.order.request.LsOrderRequest;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * KDS相关订单接口
 */
@Singleton
@Slf4j
public class KdsOrderService {

    @Inject
    OrderInterface orderInterface;
    @Inject
    IWmOrderSerivce wmOrderSerivce;

    @Inject
    public KdsOrderService() {
    }

    /**
     * KDS加载订单列表
     */
    public List<OrderDTO> loadOrder(RequestContext.Context context, LsOrderRequest request) {
        // 分钟转换毫秒
        long periodMillis = request.getTimeSpan() * 60 * 1000;
        // With a time span of 30 minutes, periodMillis is 1,800,000, and both queries below
        // receive that same window.
        List<OrderDTO> list = new ArrayList<>();
        // 查询堂食订单
        list.addAll(queryPosOrders(context, periodMillis));
        // 查询外卖订单
        list.addAll(queryWmOrders(periodMillis));
        // 填充channelCode = 2
        fillChannelCode(list);
        return list;
    }

    /**
     * 填充channelCode = 2
     */
    private void fillChannelCode(List<OrderDTO> list){
        // Each OrderDTO is changed in place, overwriting whatever channel code its source
        // assigned.
        if(!CollectionUtils.isEmpty(list)){
            for(OrderDTO order : list){
                order.setChannelCode(ChannelCode.INTELLIGENCE);
            }
        }
    }

    /**
     * 订单通知
     */
    public void orderNotify(RequestContext.Context context, String type, Object data) {
        log.info("[kds] [notify] receive notify type:{} data:{}", type, data);
        // Only PickupOrderNotify payloads are acted on; null and every other type are logged above
        // and then ignored.
        if (data == null) {
            return;
        }
        if(data instanceof PickupOrderNotify){
            PickupOrderNotify notify = (PickupOrderNotify) data;
            orderInterface.receiveKdsPickupMsg(context, notify);
        }
    }

    /**
     * 查询堂食订单
     */
    private List<OrderDTO> queryPosOrders(RequestContext.Context context, Long periodMillis) {
        List<OrderDTO> list = null;
        try {
            // Exceptions are logged and swallowed, so one failing source does not stop the other
            // source's orders from being shown.
            list = orderInterface.queryKdsPeriodOrders(context, periodMillis);
        } catch (Exception e) {
            log.error("[kds] [loadOrder] load pos order error, period:{}", periodMillis, e);
        }
        // firstNonNull substitutes an empty list when the call failed or returned null; loadOrder
        // only reads it through addAll.
        return MoreObjects.firstNonNull(list, Collections.emptyList());
    }

    /**
     * 查询外卖订单
     */
    private List<OrderDTO> queryWmOrders(Long periodMillis) {
        List<OrderDTO> list = null;
        try {
            list = wmOrderSerivce.queryRecentKdsOrders(periodMillis);
        } catch (Exception e) {
            log.error("[kds] [loadOrder] load waimai order error, period:{}", periodMillis, e);
        }
        return MoreObjects.firstNonNull(list, Collections.emptyList());
    }
}
