/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 互斥规则的一个实体分组。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

import lombok.Data;

@Data
public class ShareMutexRuleEntityGroup {
    private long groupId;
    private long ruleId;
    private int ruleEntityGroupType;
    private List<ShareMutexRuleEntity> ruleEntityList;
}
