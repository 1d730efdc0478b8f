/*
 * Registers a WebSocketClientProvider with LocalServerPushManager and gives SocketMonitor an
 * app-info source. The source's getters read AppInfo and ShopInfoManager on every call rather than
 * once at startup, so poi and tenant ids that change after startup are picked up.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.ws.WebSocketClientProvider;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.websocket.monitor.MonitorAppInfoProvider;
import com.sankuai.ng.common.websocket.monitor.SocketMonitor;

/**
 * 本地Socket初始化
 */
public class SocketInit extends BaseInit {


    @Override
    public void runInit() {
        LocalServerPushManager.registerClient(new WebSocketClientProvider());
        SocketMonitor.getInstance().setAppInfo(new MonitorAppInfoProvider() {
            @Override
            public int getAppCode() {
                return AppInfo.appCode;
            }

            @Override
            public int getPoiId() {
                return ShopInfoManager.getInstance().getPoiId();
            }

            @Override
            public String getAppVersion() {
                // versionCode is an int and is turned into its decimal text, so 512 becomes "512".
                return String.valueOf(AppInfo.versionCode);
            }

            @Override
            public int getTenantId() {
                return ShopInfoManager.getInstance().getTenantId();
            }
        });

    }

    @Override
    public String getInitName() {
        return "SocketInit";
    }


}
