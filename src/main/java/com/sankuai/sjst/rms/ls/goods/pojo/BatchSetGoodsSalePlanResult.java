package com.sankuai.sjst.rms.ls.goods.pojo;

import java.util.List;

import lombok.Data;

/**
 * 批量设置售卖方案结果
 */
@Data
public class BatchSetGoodsSalePlanResult {

    /**
     * 是否成功
     */
    private boolean success = true;

    /**
     * 售卖计划
     */
    private List<SetGoodsSalePlanResult> goodsSalePlanResultList;
}
