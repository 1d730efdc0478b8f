package com.sankuai.sjst.rms.ls.odc.service;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;

/**
 * 接单任务的本地记录：查询、登记与状态变更
 */
public interface OdcOrderService {

    /**
     * 本地记录，未登记时返回 null
     */
    OdcOrderBaseDO getTask(long taskId);

    /**
     * 登记任务（已登记则保留原状态），返回本地记录
     */
    OdcOrderBaseDO registerTask(long taskId, Integer action);

    /**
     * 更新任务状态（未登记时先登记）
     */
    void updateStatus(long taskId, TaskStatusEnum status, String reason);

    /**
     * 记下接单生成的店内订单：桌台、订单 id 与订单号
     */
    void updateOrder(long taskId, Long tableId, String orderId, String orderNo);

    /**
     * 任务可被接单或拒单：否则抛出对应的 RmsException
     */
    void checkProcessable(long taskId);
}
