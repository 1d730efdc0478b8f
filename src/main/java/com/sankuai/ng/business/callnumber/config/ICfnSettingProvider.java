/*
 * 叫号设置的读取接口（服务名 cfnSettingProvider）：语音播报、播报次数与语速、播报内容、取餐号位数、
 * 是否点击才取餐、支持的订单来源和播报设备。
 */
package com.sankuai.ng.business.callnumber.config;

import java.util.List;

/**
 * CfnSettingProvider implements this by reading the cached store setting on every call.
 */
public interface ICfnSettingProvider {

    /**
     * 是否语音播报
     */
    boolean isVoiceBroadcastEnabled();

    /**
     * 每次叫号播报的次数
     */
    int getBroadcastTimes();

    /**
     * 重复播报次数
     */
    int getRepeatCount();

    /**
     * 语速编码：1 慢速，2 快速，其他为正常
     */
    int getVoiceSpeedCode();

    /**
     * 播报内容模板，空则用默认
     */
    String getPromptTemplate();

    /**
     * 播报取餐号的后N位，0为全部
     */
    int getPickupNoLength();

    /**
     * 是否点击才取餐：true=需要点击"取餐"，false=叫号后自动取餐
     */
    boolean isClickToTake();

    /**
     * 是否显示"取餐"按钮
     */
    boolean isTakeMealEnabled();

    /**
     * 支持叫号的订单来源，null为全部
     */
    List<Integer> getAllowedSourceTypes();

    /**
     * 播报叫号的设备
     */
    List<Integer> getSupportedSchemas();
}
