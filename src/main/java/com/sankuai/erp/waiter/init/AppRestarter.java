/*
 * A Runnable singleton that restarts the app; EnvInitializer posts the shared INSTANCE after an
 * environment change.
 */
package com.sankuai.erp.waiter.init;

public class AppRestarter implements Runnable {
    public static final AppRestarter INSTANCE = new AppRestarter();

    @Override
    public void run() {
        com.sankuai.erp.base.service.utils.AppUtils.restartApp();
    }
}
