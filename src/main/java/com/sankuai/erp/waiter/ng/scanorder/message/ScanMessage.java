/*
 * 扫码点餐的一条推送消息：编号、主题、类型、时间、来源与消息体（及其类型）。
 */
package com.sankuai.erp.waiter.ng.scanorder.message;

import java.io.Serializable;

/**
 * Getters only; implementations decide how each value is produced and what unit the timestamp
 * uses.
 */
public interface ScanMessage {
    long getId();

    String getTopic();

    String getType();

    long getTimestamp();

    String getSource();

    Serializable getPayload();

    String getPayloadType();
}
