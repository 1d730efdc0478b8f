/*
 * Describes one business operation under an interim authorization, created through Lombok's
 * builder; every field is boxed or a String, so unset ones stay null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

/**
 * 临时授权，业务信息
 *
 */
@Data
@Builder
@ToString
public class InterimAuthActionInfo {
    /**
     * 临时授权的业务操作
     */
    private Integer action;

    /**
     * 临时授权的业务订单id
     */
    private String businessId;

    private Integer creator;

    private Long createdTime;

    private String description;
}
