/*
 * Adapts LogUtils output to AppLog by mapping integer levels 0 to 5 to verbose, debug, info,
 * warn, error and monitor. Every tag gets a "service-elog" suffix, and any other level is dropped.
 */
package com.sankuai.erp.waiter.init.loganlog;

import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.ng.common.log.AppLog;

public class ServiceElogAdapter extends LogUtils.LogAdapter {

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        // A null or empty tag becomes "service-elog"; "Pay" becomes "Pay-service-elog".
        if (TextUtils.isEmpty(tag)) {
            tag = "service-elog";
        } else {
            tag = tag + "-" + "service-elog";
        }
        switch (level) {
            case 0:
                AppLog.verbose(tag, msg, throwable);
                break;
            case 1:
                AppLog.debug(tag, msg, throwable);
                break;
            case 2:
                AppLog.info(tag, msg, throwable);
                break;
            case 3:
                AppLog.warn(tag, msg, throwable);
                break;
            case 4:
                AppLog.error(tag, msg, throwable);
                break;
            case 5:
                AppLog.monitor(tag, msg, throwable);
                break;
            default:
                break;
        }
    }
}
