/*
 * Carries cancel-request fields; @Data gives the package-private fields public accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 订单取消请求
 *
 */
@Data
public class CancelBillReq {
    Integer poiId;

    String orderId;

    Integer creator;

    String creatorName;
}
