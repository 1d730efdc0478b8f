/*
 * Starts CAT monitoring with the app context, the order app id and the version name. It uses an
 * anonymous CatMonitorService that reports AppInfo.uuid as the union id.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.ng.business.common.monitor.cat.CatMonitorManager;
import com.sankuai.ng.business.common.monitor.cat.android.CatMonitorService;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

/**
 * Cat初始化
 *
 */

public class CatInit extends BaseInit {

    @Override
    public void runInit() {
        CatMonitorManager.getInstance().init(new CatMonitorService(AppContext.getContext(), AppConstants.orderAppId, AppInfo.versionName) {

            @Override
            public String getUnionid() {
                // The uuid is read at call time rather than captured, so a value later replaced by
                // UuidInit is picked up.
                return AppInfo.uuid;
            }
        });
    }

    @Override
    public String getInitName() {
        return "CatInit";
    }
}
