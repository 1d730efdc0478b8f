package com.sankuai.erp.wx.monitor;

/**
 * @desc 监控上报，辅助属性Key
 */
public class MonitorKeys {

    /**
     * SDK版本号
     */
    public static final String SDK_VERSION = "sdkVersion";

    /**
     * 微信硬件版本号
     */
    public static final String WX_HARDWARE_VERSION = "wxHardwareVersion";

    /**
     * 硬件版本号
     */
    public static final String DCB_HARDWARE_VERSION = "dcbHardwareVersion";

    /**
     * 用户选择设备品牌
     */
    public static final String SELECT_BRAND = "selectBrand";

    /**
     * 用户选择设备型号
     */
    public static final String SELECT_MODEL = "selectModel";

    /**
     * 设备真实品牌
     */
    public static final String TRULY_BRAND = "trulyBrand";

    /**
     * 设备真实型号
     */
    public static final String TRULY_MODEL = "trulyModel";

    /**
     * 开始进行数据解析的时间戳
     */
    public static final String RESPONSE_START_TIME = "responseStartTime";

    /**
     * 消息传递到业务方的时间戳
     */
    public static final String MESSAGE_TO_BUSINESS_TIME = "messageToBusinessTime";


    /**
     * 上次上报状态变化的时间戳
     */
    public static final String LAST_STATUS_NOTIFY_TIME = "lastStatusNotifyTime";
}
