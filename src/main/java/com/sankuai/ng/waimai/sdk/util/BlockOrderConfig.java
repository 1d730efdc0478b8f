/*
 * Reads the block-order display switch from SettingManager under enableWaiMaiBlockOrder, and logs
 * the key on every call.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.Logger2;

/**
 * 从horn中读取的开关工具类
 */
public final class BlockOrderConfig {
    public static final String BLOCK_ORDER_KEY = "enableWaiMaiBlockOrder";
    private static final String LOG_TAG = "WmHornConfigUtil";

    private BlockOrderConfig() {
    }

    /**
     * 是否展示屏蔽订单
     *
     * @return true-展示 false-不展示
     */
    public static boolean isShowBlockOrder() {
        Logger2.info(LOG_TAG, "isShowBlockOrder:key=" + BLOCK_ORDER_KEY);
        // A missing setting falls back to false, so these orders stay hidden until the switch is
        // set.
        return SettingManager.getInstance().getBoolean(BLOCK_ORDER_KEY, false);
    }
}
