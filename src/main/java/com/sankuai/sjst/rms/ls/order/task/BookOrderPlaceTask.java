/*
 * Polling task that runs only while MasterPosContext reports a login, and on each run asks
 * BookOrderManager to schedule booked orders.
 */
package com.sankuai.sjst.rms.ls.order.task;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class BookOrderPlaceTask extends AbstractPollingTask {

    @Inject
    BookOrderManager bookOrderManager;

    @Inject
    public BookOrderPlaceTask() {
    }

    public boolean isPolling() {
        return MasterPosContext.isLogin();
    }

    public void doAction() {
        bookOrderManager.scheduleBookOrder();
    }
}
