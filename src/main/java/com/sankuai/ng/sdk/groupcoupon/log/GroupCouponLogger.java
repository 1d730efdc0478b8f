/*
 * 团购券 SDK 的日志输出（Logger 的另一名字，接入方可实现任一个）。
 */
package com.sankuai.ng.sdk.groupcoupon.log;

public interface GroupCouponLogger extends Logger {
}
