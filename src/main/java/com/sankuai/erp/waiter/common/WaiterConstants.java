/*
 * Shared constants for the waiter module, grouped into nested interfaces: preference and extra
 * keys, display strings and symbols, numeric limits and codes. Every field is implicitly public
 * static final, and each interface also declares an abstract method that any implementing class
 * must supply.
 */
package com.sankuai.erp.waiter.common;

/**
 * waiter相关的配置参数、常量
 */
public interface WaiterConstants {

    /**
     * This is a compile-time constant, so it is inlined into callers; changing it means rebuilding
     * every class that reads it.
     */
    int VERSION_CODE = 5081000;

    /**
     * 按风味区分的应用代号（请求头 appCodeFlavor）：pad 风味即应用代号 58
     */
    int APP_CODE_FLAVOR = 58;

    /**
     * poi_id的key
     */
    String poiIdKey = "key_poi_id";

    /**
     * 真实租户id
     */
    @Deprecated
    String realTenantIdKey = "REAL_TENANT_ID";

    /**
     * 租户编号
     */
    String tenantNoKey = "TENANT_NO";

    /**
     * 本地服务器ip
     */
    String localServerIpKey = "local_server_ip";

    /**
     * 本地服务器ip，上次保存的时间
     */
    String localServerIpSavedTimeKey = "sp_key_local_server_ip_saved_time";

    /**
     * 主收银机设备信息
     */
    String mainPosDevInfoKey = "SP_KEY_MAIN_POS_DEV_INFO";

    /**
     * 是否已同意
     */
    String agreedKey = "IS_AGREED";

    /**
     * 记录防火墙信息
     */
    String firewallInfoKey = "SP_KEY_FIREWALL_INFO";

    /**
     * 转台开台订单
     */
    String transTableOpenOrderKey = "tans_table_open_order";

    /**
     * 用于标识是否从转台开台到详情的页面流程
     */
    String transTableOpenToDetailKey = "TRANS_TABLE_OPEN_TO_DETAIL";

    /**
     * 订单详情桌台
     */
    String orderDetailTableKey = "order_detail_table";

    /**
     * 已点菜品
     */
    String orderDishKey = "key_order_dish";

    /**
     * 本次未提交点菜列表
     */
    String tmpOrderDishKey = "key_tmp_order_dish";

    /**
     * 套餐菜品的选择信息
     */
    String tableComboListKey = "key_table_combo_list";

    /**
     * 自定义选项
     */
    int OPTION_ONE = 1;
    int OPTION_TWO = 2;
    int OPTION_FOUR = 4;

    /**
     * 广播消息
     */
    String broadcastMessageKey = "key_broadcast_message";

    /**
     * 可操作状态key的后缀
     */
    String operableSuffix = "_operable";

    /**
     * 修改称重商品是否打印
     */
    String modifyWeightPrintKey = "modify_weight_print";

    /**
     * odc tts key
     */
    String odcTtsKey = "odc_tts";

    /**
     * odc key
     */
    String odcKey = "odc";
    /**
     * 记录业务是否为测试
     */
    String businessTestKey = "is_business_test";

    /**
     * Keys are plain strings, so two constants with the same text would address the same stored
     * entry; loginTypeKey and lastLoginTypeKey differ and cannot collide.
     */
    String loginTypeKey = "login_type";

    /**
     * 短账号登录开关
     */
    String loginShortAccountSwitchKey = "login_short_account_switch";

    String lastLoginTypeKey = "LoginLastLoginTypeKey";

    /**
     * This method is abstract and implicitly public. Any class implementing WaiterConstants
     * inherits all the keys above and must define refresh.
     */
    void refresh();

    /**
     * 符号
     */
    interface  Symbols {

        /**
         * 乘号
         */
        String MULTIPLY_SIGN = "×";

        /**
         * 换行符
         */
        char NEWLINE = '\n';

        /**
         * 逗号
         */
        char FULLWIDTH_COMMA = '，';

        /**
         * Symbols mixes a String with two char constants; NEWLINE plus FULLWIDTH_COMMA is an int
         * sum, so they concatenate only when joined with a String.
         */
        void handle();
    }
    /**
     * 各种限制
     */
    interface Limits {
        /**
         * 百分比系数
         */
        double RATE = 0.01;
        /**
         * 数值上限
         */
        int MAX_VALUE_LIMIT = 99999;
        /**
         * 数量上限
         */
        int MAX_COUNT = 99999;

        /**
         * 天数限制
         */
        int DAYS_LIMIT = 7;

        /**
         * A class implementing both Limits and the outer interface satisfies both refresh
         * declarations with a single no-argument method.
         */
        void refresh();
    }

    /**
     * 标识编码
     */
    interface Codes {
        /**
         * 一级编码
         */
        int PRIMARY_CODE = 25;

        /**
         * 二级编码
         */
        int SECONDARY_CODE = 143;

        /**
         * 三级编码
         */
        int TERTIARY_CODE = 136;

        /**
         * Nested interfaces are implicitly static, so these values are read as
         * WaiterConstants.Codes.PRIMARY_CODE without any instance.
         */
        void handle();
    }

    /**
     * User-facing messages: the two texts differ only at the end, one asking to check the Wi-Fi
     * connection and the other to retry after connecting.
     */
    interface WifiMessages {

        /**
         * 未连接WiFi
         */
        String WIFI_NOT_CONNECTED_MESSAGE = "您未连接WiFi，请检查WiFi连接";

        /**
         * 未连接WiFi，提示连接后重试
         */
        String WIFI_RETRY_MESSAGE = "您未连接WiFi，请连接后重试";

        /**
         * 点
         */
        String DOT = ".";

        /**
         * As in the other nested interfaces, declaring handle means any implementer of
         * WifiMessages must provide it.
         */
        void handle();
    }
}
