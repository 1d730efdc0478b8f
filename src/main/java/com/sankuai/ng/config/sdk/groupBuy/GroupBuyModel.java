/*
 * 团购活动共享配置模型：由共享关系配置转换而来，SharedRelationCache 持有。
 */
package com.sankuai.ng.config.sdk.groupBuy;

/**
 * Declares no fields or methods, so its instances carry only their type.
 */
public class GroupBuyModel {
}
