/*
 * 推送 SDK 的替身（stand-in）：通道异常消息的处理器。
 */
package com.sankuai.ng.common.push.handler;

public interface MessageHandler {

    void handleError(String msg);
}
