/*
 * 推送 SDK 的替身（stand-in）：同时要消息唯一 id 的通知处理器。
 */
package com.sankuai.ng.common.push.handler;

public interface NotifyHandlerWithId extends NotifyHandler {

    void handleNotifyWithId(String title, String content, String url, String extra, String businessType, String uniqueId);
}
