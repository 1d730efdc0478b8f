/*
 * Member statistics response holding one DealStatisticsVO; Lombok @Data adds getters, setters and
 * equals.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * describe: 会员统计response
 *
 */
@Data
public class MemberStatisticsResp {
    public DealStatisticsVO dealStatisticsVO;
}
