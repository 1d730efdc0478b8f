/*
 * Wraps a single order; orderTO stays null until a setter fills it.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class OdcOrderResp {

    private OdcOrderTO orderTO;

}
