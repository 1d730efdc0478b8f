package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 结算单据菜品信息（OdcOrderTO.orderGoods 的元素；调用方未读写任何字段）
 */
@Data
public class OdcOrderGoodsTO {
}
