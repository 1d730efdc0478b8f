/*
 * A MessageCallback with no window: it refuses to show or update any message, ignores the
 * action listener, and reports every removal as done, so the manager only voices messages and
 * moves on to the next one.
 */
package com.sankuai.ng.waiter.ordertaking.voice;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.ui.MessageCallback;
import com.sankuai.ng.business.messagecenter.common.ui.MessageView;

/**
 * 静音消息监听器，其余回调均为空实现
 */
public class SilentMessageListener implements MessageCallback {
    @Override
    public boolean removeFromWindow(String text) {
        // Reports every id as removed without looking at it.
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setWindowActionListener(MessageView messageView) {

    }

    @Override
    public void showMessage(MessageVO messageVO) {

    }

    @Override
    public void updateDialog(MessageVO messageVO) {

    }

    @Override
    public boolean canShowMessage(MessageVO messageVO) {
        // Returning false here and in canUpdateDialog keeps every message off the screen.
        return false;
    }

    @Override
    public boolean canUpdateDialog(MessageVO messageVO) {
        return false;
    }
}
