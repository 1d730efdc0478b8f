/*
 * 替身（stand-in）：旧版登录中心 SDK 的子帐号应答体及其帐号信息（这里无人读取其内容）
 */
package com.meituan.epassport.libcore.network.bean;

public class SubAccountBean {

    public static class BizAcctInfoTOBean {
    }
}
