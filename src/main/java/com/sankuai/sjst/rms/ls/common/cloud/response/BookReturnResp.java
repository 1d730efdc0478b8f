package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

/**
 * 验真退单订单查询
 *
 */
@Data
public class BookReturnResp {

    /**
     * 已退订单列表
     */
    List<TradeOrderSimple> list;

    /**
     * 退单订单总数
     */
    int total;
}
