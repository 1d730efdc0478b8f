/*
 * 外卖服务包卡控状态刷新事件：订阅方收到后重新读取与卡控相关的设置
 */
package com.sankuai.ng.waimai.sdk.event;

/**
 * The event carries no data, so subscribers only learn that a refresh happened.
 */
public class RefreshOrderControlEvent {
}
