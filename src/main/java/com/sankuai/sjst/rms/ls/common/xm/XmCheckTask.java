/*
 * Singleton polling task whose action asks XmUser to open or reconnect its channel, and which
 * reports polling only while MasterPosContext shows a login.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class XmCheckTask extends AbstractPollingTask {
    @Inject
    XmUser xmUser;

    @Inject
    public XmCheckTask() {
    }

    public void doAction() {
        xmUser.openOrReconnect();
    }

    public boolean isPolling() {
        return MasterPosContext.isLogin();
    }
}
