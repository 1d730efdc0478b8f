package com.sankuai.erp.xm;

/**
 * 大消息发送配置（JSON）：各项为 0 时取默认值。
 */
public class SendConfigBean {
    /*! 单个任务的数据上限（字节） */
    public int maxDataSize;
    /*! 单个任务的接收方上限 */
    public int maxReceiverCount;
    /*! 发送中与排队中任务的数据总量上限（字节） */
    public int maxQueueSize;
    /*! 同时发送的任务数 */
    public int maxSendingCount;
}
