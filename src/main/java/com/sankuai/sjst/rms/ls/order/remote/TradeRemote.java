/*
 * Tags a batch of trade numbers in the cloud: tag 2 if the order is canceled, tag 1 otherwise. The
 * call blocks, and its failures are logged, never thrown.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.TagTradeReq;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 流水标记
 */
@Slf4j
@Singleton
public class TradeRemote {

    @Inject
    CloudApi cloudApi;

    /**
     * constructor
     */
    @Inject
    public TradeRemote() {
    }

    /**
     * 标记流水，订单已取消时标记为取消(2)，否则标记为1
     *
     * @param orderTradeNoList 流水号列表
     * @param orderStatus 订单状态
     */
    public void tagTrade(List<Long> orderTradeNoList, int orderStatus) {
        // A null or empty list returns without any cloud call.
        if (CollectionUtils.isEmpty(orderTradeNoList)) {
            return;
        }
        // Example: a CANCELED status gives tag 2, and any other status, paid or open, gives 1.
        int tag = OrderStatusEnum.CANCELED.getStatus() == orderStatus ? 2 : 1;
        TagTradeReq tagTradeReq = new TagTradeReq();
        tagTradeReq.setTradeNoList(orderTradeNoList);
        tagTradeReq.setTag(tag);
        try {
            // Any exception, including interruption, is logged and swallowed, so callers cannot
            // tell whether the tag was applied.
            cloudApi.tagTrade(tagTradeReq).get();
        } catch (Exception e) {
            log.error("#tagTrade tagTradeReq:{}, error", tagTradeReq, e);
        }
        // Runs after both success and failure, logging the request at warn level.
        log.warn("#tagTrade tagTradeReq:{}", tagTradeReq);
    }

}
