/*
 * 计算器的共享分组参数转回订单模型后的结果：共享关系列表、共享分组与所用的共享关系版本。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation;

import com.sankuai.sjst.rms.ls.order.bo.ShareGroup;
import com.sankuai.sjst.rms.ls.order.bo.SharedRelation;

import java.util.List;

import lombok.Data;

/**
 * All three fields start null, and the object is filled through setters.
 */
@Data
public class SharedRelationOrderResponse {

    private List<SharedRelation> sharedRelationParamList;

    private ShareGroup shareGroupParam;

    /**
     * Boxed, so null means no version was set, which is distinct from 0.
     */
    private Integer usedShareRelationVersion;
}
