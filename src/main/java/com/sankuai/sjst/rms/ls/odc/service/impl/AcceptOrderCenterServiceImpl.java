/*
 * Runs each CloudApi call through a blocking get that turns cloud failures into RmsException, so
 * callers handle one exception type. Every query method is a one-line delegation. ackStatus first
 * builds an AcceptOrderReq from the task id, the enum's code, the reason and the POS info. Only
 * timeout and business exceptions are translated; anything else thrown by the call propagates
 * unchanged.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderPosInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 经 CloudApi 调用云端接单中心；超时（含离线）转为 ODC_NETWORK_ERROR，云端业务错误按云端的 code 和信息抛出
 */
@Slf4j
@Singleton
public class AcceptOrderCenterServiceImpl implements AcceptOrderCenterService {

    @Inject
    CloudApi cloudApi;

    @Inject
    public AcceptOrderCenterServiceImpl() {
    }

    @Override
    public OdcOrdersResp queryOrders(int status, int pageNo, int pageSize) {
        // Returns whatever the call yields, including null. Callers such as the controller's
        // toList handle a null response.
        return get(cloudApi.getOdcOrders(status, pageNo, pageSize));
    }

    @Override
    public OdcOrderResp queryOrder(long taskId) {
        return get(cloudApi.getOdcOrder(taskId));
    }

    @Override
    public OdcOrderStatisticResp queryStatistic(Integer source) {
        return get(cloudApi.getOrderStatistic(source));
    }

    @Override
    public OdcOrdersResp searchOrders(String viewStatusList, Integer pageNo, Integer pageSize, Integer orderSource,
                                      String bookPhone, Long beginTime, Long endTime) {
        return get(cloudApi.searchOrders(viewStatusList, pageNo, pageSize, orderSource, bookPhone, beginTime, endTime));
    }

    @Override
    public OdcOrdersResp searchByBusinessOrderNo(Integer orderSource, String businessOrderNo) {
        return get(cloudApi.searchOrdersByBusinessOrderNo(orderSource, businessOrderNo));
    }

    @Override
    public void ackStatus(long taskId, TaskStatusEnum status, String reason, AcceptOrderPosInfo posInfo) {
        // The enum is converted to its numeric code here, so status must be non-null before any
        // request is built.
        AcceptOrderReq req = AcceptOrderReq.builder().taskId(taskId).status(status.getCode()).statusReason(reason)
                .posInfo(posInfo).build();
        // The acknowledgement's return value is discarded. The call matters only for succeeding or
        // raising an exception.
        log.info("ackStatus taskId={}, status={}", taskId, status);
        get(cloudApi.ackStatus(taskId, req));
    }

    /**
     * Blocks until the call completes. A timeout, including the offline case, becomes
     * ODC_NETWORK_ERROR and its cause is logged at warn. A cloud business error is rethrown with
     * the cloud's own code and message, so the client sees the cloud's text.
     */
    private <T> T get(ApiCall<T> call) {
        try {
            return call.get();
        } catch (CloudTimeoutException e) {
            log.warn("接单中心请求超时", e);
            throw new RmsException(ExceptionCode.ODC_NETWORK_ERROR);
        } catch (CloudBusinessException e) {
            log.warn("接单中心返回错误 {}", e.getMessage());
            throw new RmsException(e.getCode(), e.getMsg());
        }
    }
}
