/*
 * Reconciles the MNS push state with the POS login state each time doAction runs. It starts MNS
 * when the POS is logged in but push is not STARTED, and suspends it when logged out while push is
 * STARTED.
 */
package com.sankuai.sjst.rms.ls.common.mns;

import com.sankuai.sjst.local.server.mns.MnsManager;
import com.sankuai.sjst.local.server.mns.PushStatus;
import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * mns状态检测,根据pos登录状态对mns进行挂起或者重启
 *
 */
@Slf4j
@Singleton
public class MnsCheckTask extends AbstractPollingTask {

    @Inject
    public MnsCheckTask() {

    }

    public void doAction() {
        if (MasterPosContext.isLogin()) {
            // Comparing against STARTED keeps repeated runs from restarting an already started
            // client or suspending an idle one.
            if (!MnsManager.pushStatus.equals(PushStatus.STARTED)) {
                MnsContextListener.startMns();
            }
        } else {
            if (MnsManager.pushStatus.equals(PushStatus.STARTED)) {
                MnsContextListener.suspendMns();
            }
        }
    }
}
