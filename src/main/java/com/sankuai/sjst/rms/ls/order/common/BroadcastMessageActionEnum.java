/*
 * 桌台广播消息的动作类型（BroadcastDataTO.messageActionType，0 为未指明）：开台的发起方、开台时锁台。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Resolves a broadcast action code to its constant, and exposes the code for writing back into the
 * payload.
 */
public enum BroadcastMessageActionEnum {
    OPEN_TABLE_ORIGIN(1, "开台发起方"),
    OPEN_TABLE_LOCK(2, "开台锁台");

    private int type;
    private String desc;

    BroadcastMessageActionEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * 未知类型返回 null
     */
    public static BroadcastMessageActionEnum getByType(int type) {
        // Scans every constant; code 0 and any unlisted code fall through to null, so callers must
        // null-check the result.
        for (BroadcastMessageActionEnum e : values()) {
            if (e.type == type) {
                return e;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }
}
