/*
 * Holds string constants used by the call-number settings. Most are setting keys, grouped into
 * basic, voice broadcast and order display sections, each section headed by a title key. There is
 * also one key for passing an item's data, and the router path that CfnMainSettingActivity
 * registers through @RouterPage.
 */
package com.sankuai.ng.business.callnumber.setting;

public final class SettingKeys {

    /**
     * 基础设置tag
     */
    public static final String KEY_BASIS_SETTING_TITLE = "basisSettingTitle";
    /**
     * 支持订单来源
     */
    public static final String KEY_SUPPORT_ORDER_TYPE = "supportOrderType";
    /**
     * 超时提醒
     */
    public static final String KEY_TIMEOUT_LIMIT_VALUE = "timeoutLimitValue";

    /**
     * 自动通知客户
     */
    public static final String KEY_AUTO_NOTIFY_CUSTOMER = "autoNotifyCustomer";
    /**
     * 呼叫时自动通知骑手
     */
    public static final String KEY_CALL_AUTO_NOTIFY_RIDER = "callAutoNotifyRider";
    /**
     * 展示是否裁剪取餐号
     */
    public static final String KEY_CUT_PICKUP_NO = "cutPickupNo";
    /**
     * 手动获取外卖单
     */
    public static final String KEY_MANUAL_TAKEOUT = "manualTakeout";


    /**
     * 语音播报tag
     */
    public static final String KEY_VOICE_SETTING_TITLE = "voiceSettingTitle";
    /**
     * 叫到单是否需要语音播报
     */
    public static final String KEY_NEED_CALL_ORDER = "needCallOrder";
    /**
     * 叫单播报APP
     */
    public static final String KEY_CALL_ORDER_APP = "callOrderApp";
    /**
     * 叫号播报内容
     */
    public static final String KEY_CALL_ORDER_CONTENT = "callOrderContent";
    /**
     * 叫号播报次数
     */
    public static final String KEY_CALL_ORDER_TIMES = "callOrderTimes";
    /**
     * 叫号播报语速
     */
    public static final String KEY_CALL_VOICE_PLAY_SPEED = "callVoicePlaySpeed";


    /**
     * 等单展示tag
     */
    public static final String KEY_ORDER_DISPLAY_TITLE = "orderDisplayTitle";
    /**
     * 列表展示等待时长
     */
    public static final String KEY_NEED_CALC_WAIT_TIME = "needCalcWaitTime";
    /**
     * 计时规则
     */
    public static final String KEY_ORDER_CALC_RULE = "orderCalcRule";
    /**
     * 展示时间单位
     */
    public static final String KEY_ITEM_SHOW_UNIT = "itemShowUnit";

    /**
     * 配置子项
     */
    public static final String KEY_ITEM_DATA = "item_data_key";


    /**
     * Changing this value changes the registered route of CfnMainSettingActivity, so every caller
     * routing by path must use the same string.
     */
    public static final String PATH_CFN_SETTING_MAIN = "/cfn/setting_main";


    /**
     * The private constructor stops the class from being instantiated; it only holds constants.
     */
    private SettingKeys() {
    }

}
