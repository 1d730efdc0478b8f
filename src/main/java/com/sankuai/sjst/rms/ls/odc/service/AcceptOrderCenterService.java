/*
 * Contract for remote calls to the cloud accept center: paged and searched task lists, single-task
 * detail, statistics, and status acknowledgements for a task.
 */
package com.sankuai.sjst.rms.ls.odc.service;

import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderPosInfo;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;

/**
 * 云端接单中心：任务列表、统计、搜索与任务状态回执。云端不可达或返回业务错误时抛 RmsException
 */
public interface AcceptOrderCenterService {

    /**
     * Paging is primitive here but boxed in searchOrders, where the implementation passes null
     * values to the cloud unchanged.
     */
    OdcOrdersResp queryOrders(int status, int pageNo, int pageSize);

    OdcOrderResp queryOrder(long taskId);

    OdcOrderStatisticResp queryStatistic(Integer source);

    OdcOrdersResp searchOrders(String viewStatusList, Integer pageNo, Integer pageSize, Integer orderSource,
                               String bookPhone, Long beginTime, Long endTime);

    /**
     * Backs the controller's trade-order-id lookup and returns the same list shape as the other
     * queries.
     */
    OdcOrdersResp searchByBusinessOrderNo(Integer orderSource, String businessOrderNo);

    /**
     * 向接单中心回执任务状态（接单、拒单、获取任务等）
     */
    void ackStatus(long taskId, TaskStatusEnum status, String reason, AcceptOrderPosInfo posInfo);
}
