/*
 * Message listener that reports itself enabled and claims every message type as handled. It does
 * nothing when messages are added, removed or dispatched.
 */
package com.sankuai.erp.waiter.ng.message;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.ui.MessageView;
import com.sankuai.ng.business.messagecenter.common.ui.MessageListener;

public class NoOpMessageListener implements MessageListener {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onMessageAdded(MessageVO messageVO) {

    }

    @Override
    public void onDispatch(MessageView messageActionListener) {

    }

    @Override
    public boolean isHandled(String type) {
        // Returns true for any type, including null, without looking at it.
        return true;
    }

    @Override
    public void onMessageRemoved(MessageVO messageVO) {

    }
}
