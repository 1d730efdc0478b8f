/*
 * A MsgHandler variant that also receives the message's unique id. MsgDispatcher calls it instead
 * of handleMessage when a handler implements it.
 */
package com.sankuai.ng.common.push.handler;

public interface BusinessMsgHandler extends MsgHandler {
    void handleMessageWithId(String data, String message, String uniqueId);
}
