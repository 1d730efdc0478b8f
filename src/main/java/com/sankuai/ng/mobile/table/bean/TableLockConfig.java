/*
 * Maps stored integer codes to table-locking modes, each with a display name.
 */
package com.sankuai.ng.mobile.table.bean;

/**
 * 用来配置桌台锁定的枚举类
 */
public enum TableLockConfig {
    NO_NEED_LOCK_TABLE("无需锁台", 1),

    MANUAL_LOCK_TABLE("手动锁台", 2),

    MANUAL_LOCK_AND_PRE_CHECKOUT_TABLE("手动锁台+预结锁台", 3);

    private String name;

    private int code;

    TableLockConfig(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Linear scan over values(); any unknown code falls back to NO_NEED_LOCK_TABLE instead of
     * null.
     */
    public static TableLockConfig findByCode(int code) {
        for (int i = 0; i < TableLockConfig.values().length; i++) {
            if (TableLockConfig.values()[i].code == code) {
                return TableLockConfig.values()[i];
            }
        }
        return NO_NEED_LOCK_TABLE;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
