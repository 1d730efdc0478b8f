/*
 * Wires up app update handling at startup. It creates the update manager with an
 * UpdateInfoProvider, gives the linkage upgrade manager the waiter upgrade provider, and adds the
 * version warning handler for the local server's COMPATIBLE pushes. The three calls share no state
 * in this class.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.update.UpdateInfoProvider;
import com.sankuai.erp.waiter.init.update.VersionWarningMsgHandler;
import com.sankuai.ng.business.common.linkageupgrade.UpgradeManager;
import com.sankuai.ng.business.common.linkageupgrade.waiter.WaiterUpgradeProvider;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.common.update.UpdateManager;
import com.sankuai.ng.common.init.BaseInit;

/**
 * 检查更新
 */
public class CheckUpdateInitializer extends BaseInit {

    @Override
    public void runInit() {
        UpdateManager.createInstance(new UpdateInfoProvider());
        UpgradeManager.getInstance().setProvider(new WaiterUpgradeProvider());
        LocalServerPushManager.addMessageHandler(VersionWarningMsgHandler.COMPATIBLE_TYPE, VersionWarningMsgHandler.getInstance());
    }

    @Override
    public String getInitName() {
        return "CheckUpdateInit";
    }
}
