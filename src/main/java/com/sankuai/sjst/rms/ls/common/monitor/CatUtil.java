/*
 * Reports API metrics through one DefaultMonitorService, created on first use and shared by every
 * call. time sends its value through api as the cost argument.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.dianping.monitor.impl.DefaultMonitorService;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.sjst.local.server.utils.DateUtils;

public class CatUtil {

    private static final int BASE_ERROR_CODE = 10000;
    /**
     * volatile is needed for the double-checked locking below, so other threads see only a fully
     * built service.
     */
    static volatile DefaultMonitorService defaultMonitorService;

    public static DefaultMonitorService getDefaultMonitorService() {
        if (defaultMonitorService == null) {
            synchronized (CatUtil.class) {
                if (defaultMonitorService == null) {
                    defaultMonitorService = new DefaultMonitorService(ContextHolder.getContext());
                }
            }
        }
        return defaultMonitorService;
    }

    public static void api(long errorCode, String keyUrl, int duration, int errorLevel, int product, int cost) {
        // duration is passed with 10000 added, so 200 is reported as 10200.
        getDefaultMonitorService().pv4(errorCode, keyUrl, 0, 0, duration + BASE_ERROR_CODE, errorLevel, product, cost, null ,null);
    }

    public static void time(long time, String key) {
        // The current time from DateUtils stands in the errorCode slot. A time above
        // Integer.MAX_VALUE wraps on the int cast.
        api(DateUtils.getTime(), key , 0, 0, 0, (int) time);
    }

}
