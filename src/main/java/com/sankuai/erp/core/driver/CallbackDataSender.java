/*
 * 带回执的发送通道：数据交给打印服务/SDK 后，任务状态通过 StatusListener 回调（而不是读回字节）。
 * send(bytes, listener) 整块发出；send(bytes, pageLength, interval, listener) 按 pageLength 分包，每包后停 interval 毫秒。
 */
package com.sankuai.erp.core.driver;

public interface CallbackDataSender extends DataSender {

    void send(byte[] bytes, AsyncTransmitter.StatusListener listener) throws Exception;

    void send(byte[] bytes, int pageLength, int interval, AsyncTransmitter.StatusListener listener) throws Exception;
}
