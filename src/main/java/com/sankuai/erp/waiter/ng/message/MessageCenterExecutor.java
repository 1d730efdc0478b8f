/*
 * Serves the message center as an event listener that ignores every event and runs each posted
 * task on the main thread through AppUtils.
 */
package com.sankuai.erp.waiter.ng.message;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.ui.MessageEventListener;

public class MessageCenterExecutor implements MessageEventListener {
    @Override
    public void onEvent(MessageCenterEvent messageCenterEvent) {

    }

    @Override
    public void post(Runnable runnable) {
        AppUtils.postToMainThread(runnable);
    }
}
