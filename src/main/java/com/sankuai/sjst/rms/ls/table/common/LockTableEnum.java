/*
 * 锁台操作：锁台或解锁，描述用作操作名（如确认框上的“继续锁台”）。
 */
package com.sankuai.sjst.rms.ls.table.common;

public enum LockTableEnum {
    LOCK("锁台"),
    UN_LOCK("解锁");

    /**
     * Display text for the operation, fixed per constant and returned by getDesc.
     */
    private final String desc;

    LockTableEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
