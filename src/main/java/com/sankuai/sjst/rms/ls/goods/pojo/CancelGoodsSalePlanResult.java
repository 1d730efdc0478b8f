package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

/**
 * 取消售卖计划结果 Pojo
 */
@Data
public class CancelGoodsSalePlanResult {

    /**
     * 是否成功
     */
    private boolean success = true;

    /**
     * 计划ID
     */
    private long planId;

    /**
     * 商品ID
     */
    private Long itemId;

    /**
     * 供应链连锁校验开关
     */
    private int scmLinkCheck;
}
