/*
 * 锁台方式：无需锁台、手动锁台、手动锁台+预结锁台（编码 1、2、3，同锁台设置的编码）；
 * NONE 为没有锁台设置（编码未设置或不认识）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Each constant carries the integer code that LockTableSetting stores.
 */
public enum LockTableType {
    NONE(0),

    NONE_LOCK(1),

    MANUAL_LOCK(2),

    MANUAL_AND_PRE_LOCK(3);

    private final int mask;

    LockTableType(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public static LockTableType getType(int mask) {
        for (LockTableType type : values()) {
            if (type.mask == mask) {
                return type;
            }
        }
        // Example: a code of 4 matches no constant and falls back to NONE, the same as 0.
        return NONE;
    }
}
