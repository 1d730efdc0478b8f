/*
 * 替身：运营日志服务（rmsoperation 日志模板）的操作类型枚举，只含调用到的常量；
 * 该云端日志服务在此不可得，操作类型码为替身取值。
 */
package com.sankuai.rmsoperation.log.thrift.template.rel;

public enum ActionDataRelsEnum {
    ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER(1);

    private final int operationType;

    ActionDataRelsEnum(int operationType) {
        this.operationType = operationType;
    }

    public int getOperationType() {
        return operationType;
    }
}
