/*
 * Callback for message-center events, with a post method for handing a Runnable to the
 * implementer.
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;

public interface MessageEventListener {

    void onEvent(MessageCenterEvent event);

    /**
     * When and on which thread the Runnable runs is left to the implementation.
     */
    void post(Runnable r);
}
