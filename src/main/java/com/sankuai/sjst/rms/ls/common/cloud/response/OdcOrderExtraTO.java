/*
 * Holds a settlement order's business order number and extra info string; @Data generates
 * accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 *  结算单据其他信息
 **/
@Data
public class OdcOrderExtraTO {

    private String businessOrderNo;

    private String extraInfo;
}
