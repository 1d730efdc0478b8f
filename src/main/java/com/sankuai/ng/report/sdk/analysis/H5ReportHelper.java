/*
 * Sends order-booking monitoring events through MonitorManager. reportOpenH5 builds a business id
 * from the current time and a caller prefix, then passes it to reportOrderBooking with the OPEN_H5
 * action and the URL in the context map.
 */
package com.sankuai.ng.report.sdk.analysis;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.ReporterBuilder;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 工具类
 **/
public final class H5ReportHelper {
    private H5ReportHelper() {

    }

    private static final String OPEN_H5_ACTION = "OPEN_H5";

    /**
     * 上报订单相关作业
     */
    public static void reportOrderBooking(String businessId, String action, String desc, Map<String, Object> extend) {
        ReporterBuilder reportBuilder = ReporterBuilder.aOrderBookingBuilder()
                .withBusinessId(businessId)
                .withAction(action)
                .withDesc(desc)
                .withContext(extend);
        MonitorManager.getInstance().report(reportBuilder.build());
    }


    /**
     * 上报H5打开
     */
    public static void reportOpenH5(String prefixKey, String url) {
        // The business id is the formatted current time followed by prefixKey. Two opens with the
        // same prefix that format to the same time value therefore share an id.
        String unionId = TimeUtils.formatTime(TimeManager.getInstance().currentTimeMillis());
        Map<String, Object> extend = new HashMap<>();
        extend.put("url", url);
        reportOrderBooking(unionId + prefixKey, OPEN_H5_ACTION, "打开h5页", extend);
    }
}
