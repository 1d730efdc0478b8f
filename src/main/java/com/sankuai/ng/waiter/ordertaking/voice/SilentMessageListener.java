/*
 * A MessageCallback that accepts any text but reports itself disabled, ignores the message view,
 * and returns false for handling and intercepting. Messages routed to it are neither shown nor
 * consumed.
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
    public boolean accept(String text) {
        // Accepts every text without looking at it.
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setMessageView(MessageView messageView) {

    }

    @Override
    public void showMessage(MessageVO messageVO) {

    }

    @Override
    public void dismissMessage(MessageVO messageVO) {

    }

    @Override
    public boolean handleMessage(MessageVO messageVO) {
        // Returning false here and in interceptMessage leaves every message unclaimed.
        return false;
    }

    @Override
    public boolean interceptMessage(MessageVO messageVO) {
        return false;
    }
}
