package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 结算单据基础信息（OdcOrderTO.orderBase；调用方未读写任何字段）
 */
@Data
public class OdcOrderBaseTO {
}
