/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 售卖规则的参数：菜品的共享互斥规则。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GoodsSaleParam {
    private List<ShareMutexRule> shareMutexRuleList;
}
