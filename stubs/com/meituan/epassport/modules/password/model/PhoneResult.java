/*
 * 替身（stand-in）：旧版登录中心 SDK 的短信/手机号操作结果，result 为 1 即成功
 */
package com.meituan.epassport.modules.password.model;

public class PhoneResult {

    public int result;
}
