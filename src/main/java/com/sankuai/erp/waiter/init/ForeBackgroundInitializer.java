/*
 * Starts foreground and background monitoring at startup and attaches a listener that logs every
 * change of the app's foreground state.
 */
package com.sankuai.erp.waiter.init;

import android.app.Application;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ActivityLifecycleMonitor;

/**
 * 前后台切换初始化
 */
public class ForeBackgroundInitializer extends BaseInit {

    @Override
    public void runInit() {
        // init runs before addListener and needs the Application, so AppContext must hold it here
        // or the cast throws ClassCastException.
        ActivityLifecycleMonitor.register((Application) AppContext.getContext());

        ActivityLifecycleMonitor.addListener(new ActivityLifecycleMonitor.ForegroundListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                Logger2.debug("application foreground status changed : " + foreground);
            }
        });
    }

    @Override
    public String getInitName() {
        return "ForeBackGroundInit";
    }
}
