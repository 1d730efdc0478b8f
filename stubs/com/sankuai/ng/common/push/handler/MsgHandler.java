/*
 * 推送 SDK 的替身（stand-in）：按业务类型注册的业务消息处理器。
 */
package com.sankuai.ng.common.push.handler;

public interface MsgHandler {

    void handleMessage(String data, String message);
}
