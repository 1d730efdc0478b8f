/*
 * 替身（stand-in）：旧版登录中心 SDK 的应答体 AccInfo（这里无人读取其内容）
 */
package com.meituan.epassport.modules.password.model;

public class AccInfo {
}
