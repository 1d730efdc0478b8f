/*
 * 替身（stand-in）：旧版登录中心 SDK 的应答体 SendSmsResult（这里无人读取其内容）
 */
package com.meituan.epassport.modules.login.model;

public class SendSmsResult {
}
