/*
 * Holds the data for returning a bill. Lombok's all-args constructor takes cardId, orderId and
 * reason in field order.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账单退回入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CrmBillCancelReq {
    Long cardId;
    String orderId;
    String reason;
}
