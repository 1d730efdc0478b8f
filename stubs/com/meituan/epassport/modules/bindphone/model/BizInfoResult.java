/*
 * 替身（stand-in）：旧版登录中心 SDK 的当前帐号信息应答体（这里无人读取其内容）
 */
package com.meituan.epassport.modules.bindphone.model;

public class BizInfoResult {
}
