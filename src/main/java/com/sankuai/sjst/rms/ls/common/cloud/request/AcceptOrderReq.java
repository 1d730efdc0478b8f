/*
 * Builder-made order-accept request: task id, status with its reason, and the nested order
 * details.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AcceptOrderReq {

    /** 接单操作的任务id */
    private Long taskId;

    /** 状态 */
    private Integer status;

    /** 状态原因 */
    private String statusReason;

    /** pos信息 */
    private AcceptOrderPosInfo posInfo;
}
