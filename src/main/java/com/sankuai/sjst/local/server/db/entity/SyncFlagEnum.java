/*
 * Two sync states, each with the integer stored for it: 0 for not synchronized, 1 for
 * synchronized.
 */
package com.sankuai.sjst.local.server.db.entity;

/**
 * 数据与云端的同步标记（SYNC_FLAG 列的值）
 */
public enum SyncFlagEnum {
    NO_SYNCHRONIZED(0),
    SYNCHRONIZED(1);

    private final int value;

    SyncFlagEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
