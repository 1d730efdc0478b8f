/*
 * Runs the older generation's @AppInit start-up class LoganInit inside the app's own start: it gets the Application and
 * its onCreate, and adds the older Logger's printer, without which every call of
 * com.sankuai.erp.platform.component.log.Logger throws.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.utils.AppContext;

public class AppInitTask extends BaseInitTask {
    @Override
    public String getName() {
        return "AppInit";
    }

    @Override
    public void execute() {
        new LoganInit().attach(AppContext.getApplication());
    }
}
