/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 互斥规则分组里的一个实体（做法或加料）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import lombok.Data;

@Data
public class ShareMutexRuleEntity {
    private long entityId;
    private int entityType;
    private long groupId;
    private int relationType;
}
