/*
 * Resolves each limit once at construction. A positive value from the bean wins; a null bean, zero
 * or a negative value falls back to the matching LargeDataConstants default. For example,
 * maxDataSize -1 yields MAX_TASK_BYTES. The getters then return these fixed values.
 */
package com.sankuai.erp.xm;

/**
 * 大消息发送的限制：单个任务的数据上限、接收方上限、排队总量上限与同时发送的任务数；未配置的项取 LargeDataConstants 的默认值。
 */
public class SendConfig {

    private final int maxDataSize;
    private final int maxReceiverCount;
    private final int maxQueueSize;
    private final int maxSendingCount;

    public SendConfig(SendConfigBean bean) {
        maxDataSize = bean != null && bean.maxDataSize > 0 ? bean.maxDataSize : LargeDataConstants.MAX_TASK_BYTES;
        maxReceiverCount = bean != null && bean.maxReceiverCount > 0 ? bean.maxReceiverCount : LargeDataConstants.MAX_RECEIVERS;
        maxQueueSize = bean != null && bean.maxQueueSize > 0 ? bean.maxQueueSize : LargeDataConstants.MAX_QUEUE_BYTES;
        maxSendingCount = bean != null && bean.maxSendingCount > 0 ? bean.maxSendingCount : LargeDataConstants.MAX_CONCURRENT_SENDS;
    }

    public int getMaxDataSize() {
        return maxDataSize;
    }

    public int getMaxReceiverCount() {
        return maxReceiverCount;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public int getMaxSendingCount() {
        return maxSendingCount;
    }
}
