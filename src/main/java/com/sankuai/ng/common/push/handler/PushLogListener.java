/*
 * 推送客户端日志的接收方：每行日志交给 onLog。
 */
package com.sankuai.ng.common.push.handler;

public interface PushLogListener {

    /**
     * The only method, so a listener can be written as a lambda.
     */
    void onLog(String log);
}
