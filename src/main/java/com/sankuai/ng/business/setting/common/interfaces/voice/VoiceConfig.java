/*
 * Holds one notification setting as a mutable record. It carries a name, a description, an on/off
 * flag and the notification Type. It may also carry a Catagory choosing voice broadcast or message
 * popup, a TableVoice sub-setting and, for voice package entries, a VoiceType. Each constructor
 * fills only the fields it takes, so the rest keep Java defaults. VoiceType maps between constants
 * and their labels in both directions.
 */
package com.sankuai.ng.business.setting.common.interfaces.voice;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VoiceConfig {

    /**
     * The only constructor that sets tableVoice; every other one leaves it null.
     */
    public VoiceConfig(String name, String description, boolean enabled, Type type, Catagory catagory, TableVoice tableVoice){
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.type = type;
        this.catagory = catagory;
        this.tableVoice = tableVoice;
    }

    /**
     * Leaves tableVoice and voiceType null.
     */
    public VoiceConfig(String name, String description, boolean enabled, Type type, Catagory catagory){
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.type = type;
        this.catagory = catagory;
    }

    /**
     * Leaves catagory, tableVoice and voiceType null, so readers of catagory must handle null.
     */
    public VoiceConfig(String name, String description, boolean enabled, Type type){
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.type = type;
    }

    /**
     * Voice package form: description stays null and enabled stays false, since only name,
     * voiceType and type are set.
     */
    public VoiceConfig(String name, VoiceType voiceType, Type type) {
        this.name = name;
        this.voiceType = voiceType;
        this.type = type;
    }

    /**
     * 名称
     */
    public String name;

    /**
     * 描述
     */
    public String description;

    /**
     * 是否开启
     */
    public boolean enabled;

    /**
     * 类型
     */
    public Type type;

    /**
     * 语音播报,消息弹窗
     */
    public Catagory catagory;

    /**
     * 台卡配置
     */
    public TableVoice tableVoice;

    /**
     * 语音包类型
     */
    public VoiceType voiceType;

    public static enum Type {

        /**
         * 扫码抢收款
         */
        SCAN_GUN_PAY("扫码抢收款"),

        /**
         * 台卡付款
         */
        TABLE_CARD_PAY("台卡付款"),

        /**
         * 呼叫服务员
         */
        CALLING_WAITER("呼叫服务员"),

        /**
         * 顾客自助点餐
         */
        ORDERING_BY_SELF("顾客自助点餐"),

        /**
         * 打印机断连提醒
         */
        PRINTER_DISCONNECT_WARN("打印机断连提醒"),

        /**
         * 预点餐订单
         */
        PRE_ORDER("预点餐订单"),

        /**
         * 自提订单
         */
        SELF_TAKING("自提订单"),

        /**
         * 外卖订单
         */
        WAI_MAI("外卖订单"),

        /**
         * 点餐助手/平板点餐结账
         */
        WAITER_PAD_PREPAY("点餐助手/平板点餐结账"),

        /**
         * 平板点餐呼叫服务员
         */
        PAD_CALL_ATTENDANT("平板点餐呼叫服务员"),

        /**
         * 前台码结账
         */
        QIAN_TAI_CODE_PAY("前台码结账"),

        /**
         * 扫码收款3秒后未获得结果提醒顾客输入密码
         */
        REMIND_INPUT_PWD("扫码收款3秒后未获得结果提醒顾客输入密码"),

        /**
         * 微商城订单
         */
        WE_MARKET("微商城订单"),

        /**
         * 语音包
         */
        VOICE_PACKAGE("语音包"),

        /**
         * 第三方小程序订单
         */
        THIRD_PARTY_APP_ORDER("第三方小程序订单");

        private String name;

        Type(String name) {
            this.name = name;
        }
    }

    /**
     * Separates how a notification is delivered; getName returns its Chinese display label.
     */
    public static enum Catagory {

        /**
         * 语音播报
         */
        VOICE("语音播报"),

        /**
         * 消息弹窗
         */
        MSG("消息弹窗");

        private String name;

        Catagory(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Keep
    public static class TableVoice {
        /**
         * Only enabled is taken; showTableVoice starts true until a caller clears it.
         */
        public TableVoice(boolean enabled){
            this.enabled = enabled;
        }
        /**
         * 是否开启
         */
        public boolean enabled;

        /**
         * 是否展示
         */
        public boolean showTableVoice = true;
    }

    /**
     * Each constant pairs a numeric id (1 or 2) with the label shown to users; getDescList and
     * getVoiceTypeByDesc translate between label and constant.
     */
    public enum VoiceType {
        ANALOG(1, "模拟人声语音包"),
        ACTUAL(2, "真人录制语音包");

        private int id;
        private String desc;

        VoiceType(int id, String desc) {
            this.id = id;
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Builds a new list in declaration order, so ANALOG's label always comes first and
         * ACTUAL's second.
         */
        public static List<String> getDescList() {
            List<String> descList = new ArrayList<>();
            for (VoiceType voiceType : VoiceType.values()) {
                descList.add(voiceType.desc);
            }
            return descList;
        }

        /**
         * The case labels repeat the constants' desc text, so changing a desc means editing both
         * places or the lookup stops matching. The switch runs only when desc is not empty, and text matching neither label returns null.
         */
        public static VoiceType getVoiceTypeByDesc(String desc) {
            if (!CollectionUtils3.isEmpty(desc)) {
                switch (desc) {
                    case "模拟人声语音包":
                        return ANALOG;
                    case "真人录制语音包":
                        return ACTUAL;
                }
            }
            return null;
        }
    }
}
