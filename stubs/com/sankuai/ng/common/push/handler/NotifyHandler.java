/*
 * 推送 SDK 的替身（stand-in）：系统通知类消息的处理器。
 */
package com.sankuai.ng.common.push.handler;

public interface NotifyHandler {

    void handleNotify(String title, String content, String url, String extra, String businessType);
}
