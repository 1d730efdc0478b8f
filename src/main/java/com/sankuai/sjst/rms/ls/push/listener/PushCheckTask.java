/*
 * Polling task whose every run calls PushServer.retry. Each run drops expired stored messages and
 * resends the rest, while scheduling is left to AbstractPollingTask.
 */
package com.sankuai.sjst.rms.ls.push.listener;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.push.PushServer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 定时重发存库的推送消息。
 */
@Singleton
public class PushCheckTask extends AbstractPollingTask {

    @Inject
    PushServer pushServer;

    @Inject
    public PushCheckTask() {
    }

    @Override
    public void doAction() {
        pushServer.retry();
    }
}
