/*
 * Lists the trade numbers to mark and the tag to apply, with the two tag codes defined as
 * constants.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

/**
 * 标记交易请求
 */
@Data
public class TagTradeReq {

    /**
     * 标记类型取值
     */
    public static final int TAG_SETTLED = 1;
    public static final int TAG_CANCELED = 2;

    /**
     * 待标记流水号列表
     */
    private List<Long> tradeNoList;
    /**
     * 标记类型
     */
    private Integer tag;
}
