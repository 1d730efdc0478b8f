/*
 * Collects string keys for stored values and for data passed between screens, plus symbol, page
 * size, limit and WiFi message constants, all as implicit public static final fields of one
 * interface and its nested interfaces. Most are compile-time constants, so their values are copied
 * into every class that uses them, and changing one means rebuilding those classes.
 * DISCONNECT_POS_TIP is different: ResourceUtils.getString runs once, when WifiTips is first
 * initialized, and the text stays fixed from then on. Each interface also declares an abstract
 * apply(), so any class implementing one must supply it.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.ResourceUtils;

/**
 * App常量定义
 */
public interface AppConstants {
    /**
     * 门店ID存储key
     */
    String POI_ID_KEY = "key_poi_id";

    /**
     * 租户ID存储key
     */
    @Deprecated
    String REAL_TENANT_ID_KEY = "REAL_TENANT_ID";

    /**
     * 租户号存储key
     */
    String TENANT_NO_KEY = "TENANT_NO";

    /**
     * 本地服务IP存储key
     */
    String LOCAL_SERVER_IP_KEY = "local_server_ip";

    /**
     * 主收银机设备信息存储key
     */
    String MAIN_POS_DEV_INFO_KEY = "SP_KEY_MAIN_POS_DEV_INFO";

    /**
     * 是否已同意存储key
     */
    String IS_AGREED_KEY = "IS_AGREED";

    /**
     * 转台开台时传递key
     */
    String TANS_TABLE_OPEN_ORDER_KEY = "tans_table_open_order";

    /**
     * 转台开台时详情页面跳转传递key
     */
    String TRANS_TABLE_OPEN_TO_DETAIL_KEY = "TRANS_TABLE_OPEN_TO_DETAIL";

    /**
     * 点餐菜品key
     */
    String ORDER_DISH_KEY = "key_order_dish";

    /**
     * 临时点餐菜品key
     */
    String TMP_ORDER_DISH_KEY = "key_tmp_order_dish";

    /**
     * LEVEL_A and LEVEL_B hold the same value, 3, so code comparing against them cannot tell the
     * two apart by value.
     */
    int LEVEL_A = 3;

    int LEVEL_B = 3;

    int LEVEL_C = 4;

    void apply();

    /**
     * 通用符号
     */
    interface Symbols {
        /**
         * 换行字符
         */
        char NEWLINE = '\n';

        /**
         * 逗号(全角)
         */
        char COMMA_FULLWIDTH = '，';

        /**
         * 乘号
         */
        String MULTIPLY_SIGN = "×";

        void apply();
    }

    /**
     * 常用的尺寸常量
     */
    interface Sizes {

        /**
         * pageSize
         */
        int PAGE_SIZE = 25;

        void apply();
    }

    /**
     * 限制常量
     */
    interface Limits {
        /**
         * 数值的上限
         */
        int MAX_LIMIT = 99999;

        /**
         * Same value as MAX_LIMIT, but a separate constant, so changing one leaves the other as it
         * is.
         */
        int MAX_SIZE = 99999;

        double RATE_THRESHOLD = 0.01;

        int BATCH_SIZE = 7;

        void apply();
    }

    /**
     * 广播消息
     */
    String BROADCAST_MESSAGE_KEY = "key_broadcast_message";

    /**
     * Wifi 提示信息
     */
    interface WifiTips {
        /**
         * 连接WIFI不正确提示
         */
        String WIFI_NOT_CONNECTED_MSG = "您未连接WiFi，请检查WiFi连接";

        /**
         * 连接WIFI不正确提示
         */
        String WIFI_RETRY_TIP = "您未连接WiFi，请连接后重试";

        /**
         * A plain compile-time string, unlike DISCONNECT_POS_TIP below, which is read from
         * resources at initialization.
         */
        String DOT = ".";

        /**
         * 连接收银机失败的提示语
         */
        String DISCONNECT_POS_TIP = ResourceUtils.getString(R.string.w_waiter_disconnect_pos_tip);

        void apply();
    }

    /**
     * 操作标志后缀
     */
    String OPERABLE_SUFFIX = "_operable";

    /**
     * ODC-TTS key
     */
    String ODC_TTS_KEY = "odc_tts";

    /**
     * ODC key
     */
    String ODC_KEY = "odc";
}
