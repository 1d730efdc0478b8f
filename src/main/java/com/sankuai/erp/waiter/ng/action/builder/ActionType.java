/*
 * Maps each table operation to a numeric id and a display name. fromTypeId scans values() in order
 * and returns UN_KNOW for any id that is not listed.
 */
package com.sankuai.erp.waiter.ng.action.builder;

/**
 * 桌台/订单操作类型：各操作以类型 id 标识，ActionManager 按 id 取名称写日志。
 */
public enum ActionType {
    OPEN_TABLE(1, "开台"),
    CLEAR_TABLE(2, "清台"),
    CANCEL_TABLE(3, "撤台"),
    CHANGE_TABLE(4, "转台"),
    MERGE_ORDER(5, "并台"),
    SEPARATE_TABLE(6, "拼桌"),
    OPERATION_LOG(7, "操作记录"),
    UN_KNOW(-1, "未知操作");

    private final int actionTypeId;
    private final String actionName;

    ActionType(int actionTypeId, String actionName) {
        this.actionTypeId = actionTypeId;
        this.actionName = actionName;
    }

    public int getActionTypeId() {
        return actionTypeId;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * 按 id 取操作类型，找不到时为 UN_KNOW
     */
    public static ActionType fromTypeId(int actionTypeId) {
        // Example: id 4 gives CHANGE_TABLE, and id 0 gives UN_KNOW; id -1 also reaches UN_KNOW, by
        // a direct match.
        for (ActionType type : values()) {
            if (type.actionTypeId == actionTypeId) {
                return type;
            }
        }
        return UN_KNOW;
    }
}
