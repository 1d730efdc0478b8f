/*
 * Plain request data; the no-args constructor and @Data setters let callers create it empty and
 * fill each field.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 小票请求参数
 */
@Data
@NoArgsConstructor
public class TicketDetailReq {

    private Long reviewId;

    /**
     * 请求来源
     */
    private Integer type;

    /**
     * 时间戳
     */
    private Long timestamp;

    /**
     * 签名
     */
    private String sign;

}
