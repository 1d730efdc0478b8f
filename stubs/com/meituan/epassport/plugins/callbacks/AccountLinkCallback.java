/*
 * 替身（stand-in）：旧版登录中心 SDK 的“帐号关联”回调，宿主可换成自己的子类；这里没有帐号关联，它什么也不做
 */
package com.meituan.epassport.plugins.callbacks;

public class AccountLinkCallback {
}
