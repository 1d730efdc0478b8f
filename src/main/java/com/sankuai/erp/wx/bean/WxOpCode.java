/*
 * Gives protocol names to three command byte arrays by referring to the very array objects
 * CommonWxChecker holds. The private constructor prevents instantiation.
 */
package com.sankuai.erp.wx.bean;

import com.sankuai.erp.device.CommonWxChecker;

/**
 * 基站（无线AP）的控制指令，与设备识别时使用的指令相同
 */
public final class WxOpCode {
    /**
     * 查询基站信息
     */
    public static final byte[] GET = CommonWxChecker.queryCommand;
    /**
     * 设置信道与基站号，后接两个字节的参数
     */
    public static final byte[] SET = CommonWxChecker.setCommand;
    /**
     * 心跳，基站回复其版本信息
     */
    public static final byte[] HEART_BEAT = CommonWxChecker.versionCommand;

    private WxOpCode() {
    }
}
