/*
 * A MessageSchedulerCallback that hands each runnable straight to the shared Schedulers scheduler
 * and ignores message-centre events.
 */
package com.sankuai.ng.waiter.ordertaking.voice;

import com.sankuai.ng.business.messagecenter.common.ui.MessageSchedulerCallback;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 消息调度器
 */
public class VoiceScheduler implements MessageSchedulerCallback {
    @Override
    public void post(Runnable runnable) {
        // Runs the task at once, with no delay.
        Schedulers.getScheduler().scheduleDirect(runnable);
    }

    @Override
    public void post(RxEvent rxEvent) {

    }
}
