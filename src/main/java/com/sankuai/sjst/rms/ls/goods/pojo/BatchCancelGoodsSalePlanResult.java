package com.sankuai.sjst.rms.ls.goods.pojo;

import java.util.List;

import lombok.Data;

/**
 * 批量取消售卖方案结果
 */
@Data
public class BatchCancelGoodsSalePlanResult {

    /**
     * 是否成功
     */
    private boolean success = true;

    /**
     * 售卖计划
     */
    private List<CancelGoodsSalePlanResult> cancelGoodsSalePlanResultList;
}
