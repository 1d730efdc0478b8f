/*
 * Startup step that looks up the IAccountModule service and calls its init when a module is found.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.account.common.interfaces.IAccountModule;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.service.ServiceLocator;

public class AccountInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init() {
        // 初始化账号模块
        final IAccountModule accountModule = ServiceLocator.getService(IAccountModule.class);
        // A null lookup is skipped, so this step does nothing when no module is registered.
        if (accountModule != null) {
            accountModule.initModule();
        }
    }

    @Override
    public String getName() {
        return null;
    }
}
