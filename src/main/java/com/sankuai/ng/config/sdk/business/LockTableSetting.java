/*
 * 锁台设置：锁台方式的编码（1 无需锁台，2 手动锁台，3 手动锁台+预结锁台）
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Stores the lock mode as its integer code and converts it on read. getLockTableType maps the code
 * back through LockTableType.getType, so an unset code of 0 yields NONE.
 */
public class LockTableSetting {

    int mask;

    public int getMask() {
        return mask;
    }

    public LockTableType getLockTableType() {
        return LockTableType.getType(mask);
    }

    public static class Builder {
        private final LockTableSetting setting = new LockTableSetting();

        public Builder lockTableType(LockTableType lockTableType) {
            // lockTableType must be non-null; a null argument throws NullPointerException here.
            setting.mask = lockTableType.getMask();
            return this;
        }

        public LockTableSetting build() {
            return setting;
        }
    }
}
