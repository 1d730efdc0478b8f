/*
 * Collects the string keys and fixed values the shopping-cart module shares: keys for values
 * handed between pages (table, order, banquet, reservation and shortcut data), the from-page
 * values that go under FROM_PAGE, the keys listed under the SP Key heading, and a few numbers. The
 * class is final with a private constructor, so it serves only as a namespace of static fields.
 * Every field is a compile-time constant, which Java inlines into each caller, so a changed value
 * takes effect only where callers are recompiled. Writer and reader of a value must use the same
 * constant, because strings that only look alike are different keys.
 * STATISTIC_CUSTOMER_COUNT_SHOWED_FORMAT is a pattern, not a key: its %d must be filled in, for
 * example with String.format, before use.
 */
package com.sankuai.ng.business.shoppingcart.constants;

/**
 * 购物车模块常量类
 */
public final class ShoppingCartConstants {
    /**
     * Sits apart from the DINNER_RESERVATION_* keys near the end of the class; its value must stay
     * distinct from theirs.
     */
    public static final String DINNER_RESERVATION_EAT_TIMESTAMP = "dinner_reservation_eat_timestamp";

    /**
     * 预约初始化标识
     */
    public static final String RESERVATION_INIT_TAG = "reservation_init_tag";

    /**
     * Private and empty so the class cannot be instantiated; every member is static.
     */
    private ShoppingCartConstants() {
    }

    /**
     * 来源页面
     */
    public static final String FROM_PAGE = "from_page";

    /**
     * 退菜原因
     */
    public static final String ANTI_REASON = "anti_reason";
    /**
     * 扫码点餐 初始化标识
     */
    public static final String SCAN_ORDER_INIT_TAG = "scan_order_init_tag";

    // ==========================================================================
    // 来源页面值
    // ==========================================================================

    /**
     * 来源：餐桌页
     */
    public static final String TABLE_MAIN_PAGE = "table_main";

    /**
     * 来源：订单中心页
     */
    public static final String ORDER_CENTER_PAGE = "order_center";

    /**
     * 来源：Launcher页面
     */
    public static final String LAUNCHER_PAGE = "launcher";

    /**
     * 来源：未知
     */
    public static final String UNKNOWN_SOURCE = "unknown";

    // ==========================================================================
    // SP Key定义
    // ==========================================================================

    public static final String KEY_WEIGHT_PRINT = "key_weight_print";

    public static final String SHOPPINGCART_PRINT_CONFIG = "shoppingcart_print_config";

    /**
     * 点单后不打印提示
     */
    public static final String NOTICE_NOT_PRINT_ORDERING = "notice_not_print_ordering";

    /**
     * 下单后不打印提示
     */
    public static final String NOTICE_NOT_PRINT_BACKKITCHEN = "notice_not_print_backkitchen";

    /**
     * 已告知用户合单打印的功能
     */
    public static final String MERGE_PRINT_NOTICE_SHOWED = "merge_print_notice_showed";

    /**
     * 弹框提示就餐人数
     */
    public static final String STATISTIC_CUSTOMER_COUNT_SHOWED_FORMAT = "statistic_customer_count_showed_%d";

    /**
     * 菜品数量切换提示
     */
    public static final String GOODS_COUNT_SWITCHER_TIP = "goods_count_switcher_tip";

    // ==========================================================================
    // 默认值
    // ==========================================================================

    /**
     * 默认值常量
     */
    public static class Defaults {

        /**
         * 默认索引值
         */
        public static final int DEFAULT_INDEX = 0;
    }

    /**
     * The three SHORTCUT_* values each carry a shortcut_ prefix, which keeps them from matching
     * plain keys further down such as page_type or business_type.
     */
    public static final String SHORTCUT_EXTRA_BUNDLE = "shortcut_extra_bundle";
    public static final String SHORTCUT_JUMP_PAGE = "shortcut_jump_page";
    public static final String SHORTCUT_NAVIGATION_BUSINESS_TYPE = "shortcut_navigation_business_type";

    /**
     * Bare numbers 1 and 2 with no meaning fixed in this class; every comparison against them
     * changes if a value changes.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * 下单购物车老翻台开关
     */
    public static final String SHOPPINGCART_OLD_FLIP_ENABLE = "shoppingcart_old_flip_enable";

    /**
     * Unlike the other keys, this value is upper case and equals the field name, so a lookup must
     * use that exact case.
     */
    public static final String CASHIER_CURRENT_SNACK_ORDER_ID = "CASHIER_CURRENT_SNACK_ORDER_ID";
    public static final String TABLE_NAME = "table_name";
    public static final String AREA_ID = "area_id";
    public static final String BUSINESS_TYPE = "business_type";
    /**
     * The value carries a key_ prefix that the field name does not show, so the literal
     * price_category_code would not match it.
     */
    public static final String PRICE_CATEGORY_CODE = "key_price_category_code";
    public static final String PAGE_TYPE = "page_type";
    public static final String TABLE_ACTIVITY_ID = "table_activity_id";
    public static final String CUSTOMER_COUNT = "customer_count";
    /**
     * 跳转页面参数
     */
    public static final String JUMP_TO_PAGE = "jump_to_page";
    /**
     * 显示返回按钮
     */
    public static final String IS_SHOW_BACK_BUTTON = "is_show_back_button";
    /**
     * ORDER_ID_CAMEL (orderId) and ORDER_ID (order_id) are different strings and so different
     * keys; a value put under one is not found under the other.
     */
    public static final String ORDER_ID_CAMEL = "orderId";
    public static final String OC_ORDER_ID = "oc_order_id";
    public static final String HOTKEY_TO_CHECKOUT = "hotkey_to_checkout";
    public static final String ORDER_ID = "order_id";

    public static final String IS_CHARGE_BACK = "is_charge_back";
    /**
     * 餐桌标识
     */
    public static final String TABLE_BASE_ID = "table_base_id";
    /**
     * 餐桌类型
     */
    public static final String TABLE_TYPE = "table_type";
    /**
     * 是否需要开台
     */
    public static final String IS_OPEN_TABLE = "is_open_table";
    public static final String ORDER_TO_DATA = "order_to_data";
    /**
     * 初始化空订单
     */
    public static final String INIT_EMPTY_ORDER = "init_empty_order";
    /**
     * 来源订单标识
     */
    public static final String ORDER_ID_FROM_ORDER_TO = "order_id_from_order_to";
    /**
     * 宴会模板id
     */
    public static final String BANQUET_STENCIL_ID = "banquet_stencil_id";
    /**
     * 宴会订单数据
     */
    public static final String BANQUET_ORDER_DATA = "banquet_order_data";
    /**
     * 是否是修改宴会
     */
    public static final String BANQUET_IS_UPDATE = "banquet_is_update";
    /**
     * 预约桌台数量
     */
    public static final String DINNER_RESERVATION_TABLE_COUNT = "dinner_reservation_table_count";
    /**
     * 预约订单数据
     */
    public static final String DINNER_RESERVATION_ORDER_DATA = "dinner_reservation_order_data";


}
