/*
 * 替身（stand-in）：登录中心 SDK 的切换手机号应答（应用只透传）
 */
package com.meituan.epassport.base.network.model;

public class MobileSwitchResponse {
}
