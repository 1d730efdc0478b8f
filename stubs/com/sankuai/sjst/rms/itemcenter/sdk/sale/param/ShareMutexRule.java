/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 一条共享互斥规则及其实体分组。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

import lombok.Data;

@Data
public class ShareMutexRule {
    private long ruleId;
    private String ruleName;
    private int ruleType;
    private List<ShareMutexRuleEntityGroup> ruleEntityGroupList;
}
