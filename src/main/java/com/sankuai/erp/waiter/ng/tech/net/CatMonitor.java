/*
 * Configures the CAT monitoring service for this app by passing the application,
 * AppConfig.appVersionNo and AppHelper.getVersion() to CatMonitorService at construction, and
 * reports AppInfo.unionId as the union id.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.AppConfig;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.business.common.monitor.cat.android.CatMonitorService;
import com.sankuai.ng.common.info.AppInfo;

public class CatMonitor extends CatMonitorService {

    public static ChangeQuickRedirect patchRedirect;

    public CatMonitor() {
        super(AppHelper.getApplication(), AppConfig.appVersionNo, AppHelper.getVersion());
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3f2d219acdc5b3ff7a04a32a97b0cd2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3f2d219acdc5b3ff7a04a32a97b0cd2e", new Class[0], Void.TYPE);
        }
    }


    @Override
    public String getUnionid() {
        // Reads the static field on each call, so a union id set after construction is still
        // reported.
        return AppInfo.unionId;
    }

}
