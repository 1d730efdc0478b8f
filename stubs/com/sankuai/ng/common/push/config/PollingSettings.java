/*
 * 推送 SDK 的替身（stand-in）：推送客户端的登录状态（未登录时不绑定/解绑 token）。
 */
package com.sankuai.ng.common.push.config;

public interface PollingSettings {

    boolean isLogin();
}
