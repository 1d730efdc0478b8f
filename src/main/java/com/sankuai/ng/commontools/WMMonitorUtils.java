/*
 * 服务员点餐监控工具：getBusiness 取当前点餐流程（GOODS_MENU）的业务 id，开台开始时由 BizIdHelper 刷新，
 * 同一次开台的结果上报沿用该 id。
 */
package com.sankuai.ng.commontools;

import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;

public final class WMMonitorUtils {

    private static final String GOODS_MENU = "GOODS_MENU";

    private WMMonitorUtils() {
    }

    /**
     * Reads the id stored under the GOODS_MENU key on each call with no caching here, so a refresh
     * by BizIdHelper shows up on the next call.
     */
    public static String getBusiness() {
        return BizIdHelper.getInstance().getBidIdByKey(GOODS_MENU);
    }
}
