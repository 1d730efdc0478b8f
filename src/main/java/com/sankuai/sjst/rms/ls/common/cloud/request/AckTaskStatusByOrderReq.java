/*
 * Lombok-built request carrying an order id, a task status code, an account id and name, and POS
 * info.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AckTaskStatusByOrderReq {
    private String orderId;
    private Integer taskStatus;
    private Integer accId;
    private String accName;
    private AcceptOrderPosInfo posInfo;
}
