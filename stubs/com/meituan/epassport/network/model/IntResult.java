/*
 * 替身（stand-in）：旧版登录中心 SDK 的整数结果应答体
 */
package com.meituan.epassport.network.model;

public class IntResult {
}
