/*
 * A single-constant enum that pairs UN_KNOW_OPERATION with type id -1, the same id that
 * ActionType.UN_KNOW uses.
 */
package com.sankuai.erp.waiter.ng.action;

/**
 * 操作回调的响应类型：UN_KNOW_OPERATION 表示未知操作，ActionManager 开始请求时遇到它不再往下处理。
 */
public enum ActionResponseType {
    UN_KNOW_OPERATION(-1);

    private final int actionTypeId;

    ActionResponseType(int actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public int getActionTypeId() {
        return actionTypeId;
    }
}
