/*
 * 替身（stand-in）：登录中心 SDK 的帐号信息模型（应用只透传）
 */
package com.meituan.epassport.base.login.model;

public class AccountInfoNew {
}
