/*
 * Route path strings for pages reached from the home module. Each value must match, character for
 * character, the path a target page declares, the way MainActivity declares /table/main in its
 * RouterPage annotation. The class holds only constants.
 */
package com.sankuai.ng.component.home.interfaces;

/**
 * Home模块路由转发地址
 *
 */
public final class RoutePaths {

    /**
     * 主页
     */
    public static final String HOME_MAIN_PATH = "/home/main";

    /**
     * 桌面
     */
    public static final String HOME_LAUNCHER_PATH = "/home/launcher";

    /**
     * 老板管家
     */
    public static final String BOSS_MAIN_PATH = "/boss/main";

    /**
     * 排队列表
     */
    public static final String QUEUE_PATH = "/home/queue";

    /**
     * 定金管理
     */
    public static final String DEPOSIT_PATH = "/pos/main/deposit";

    /**
     * 宴会管理
     */
    public static final String BANQUET_PATH = "/pos/banquet";

    /**
     * 点餐助手
     */
    public static final String ORDER_ASSISTANT_PATH = "/order/assistant";

    /**
     * 点餐助手 for Pad
     */
    public static final String PAD_ASSISTANT_PATH = "/pad/assistant";

    /**
     * 智能设备
     */
    public static final String SMART_RESTAURANT_PATH = "/smart/res";

    /**
     * 远程管理
     */
    public static final String REMOTE_PATH = "/home/remote";

    /**
     * 硬件管理
     */
    public static final String HARDWARE_PATH = "/hardware/assistant";

    /**
     * Dinner page route, sharing the /pos prefix with the deposit and banquet paths.
     */
    public static final String DINNER_PATH = "/pos/dinner";

    /**
     * Gift coupon page route.
     */
    public static final String GIFT_COUPON_PATH = "/gift/coupon/main";

    /**
     * Stash management route, also under /pos.
     */
    public static final String STASH_MANAGER_PATH = "/pos/stash";
}
