/*
 * 消息弹窗的实现方：能否展示、展示、更新、从窗口移除，以及接收用户动作的回调
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

public interface MessageCallback {

    /**
     * Gives the implementation the MessageView to report user actions to.
     */
    void setWindowActionListener(MessageView listener);

    /**
     * Query counterpart of showMessage, as canUpdateDialog is of updateDialog.
     */
    boolean canShowMessage(MessageVO message);

    void showMessage(MessageVO message);

    boolean canUpdateDialog(MessageVO message);

    void updateDialog(MessageVO message);

    /**
     * @return 窗口上确有该消息并已移除
     */
    boolean removeFromWindow(String messageId);
}
