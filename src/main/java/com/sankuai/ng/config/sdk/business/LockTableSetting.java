/*
 * 锁台设置：锁台方式的编码（1 无需锁台，2 手动锁台，3 手动锁台+预结锁台）
 */
package com.sankuai.ng.config.sdk.business;

public class LockTableSetting {

    int mask;

    public int getMask() {
        return mask;
    }

    public LockTableType getLockTableType() {
        return LockTableType.getType(mask);
    }
}
