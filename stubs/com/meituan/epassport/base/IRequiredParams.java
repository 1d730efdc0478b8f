/*
 * 替身（stand-in）：宿主交给登录中心 SDK 的必需参数（这里只有业务来源 bgSource）
 */
package com.meituan.epassport.base;

public interface IRequiredParams {

    int getBgSource();
}
