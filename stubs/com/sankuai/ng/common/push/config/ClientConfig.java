/*
 * 推送 SDK 的替身（stand-in）：推送客户端所属应用与设备，轮询、ack 与 token 绑定请求带上这些值。
 */
package com.sankuai.ng.common.push.config;

public interface ClientConfig {

    int getAppCode();

    int getDeviceId();

    int getAppVersionCode();

    int getClientType();
}
