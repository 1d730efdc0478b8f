/*
 * Lists task statuses with Integer codes and Chinese labels; getByStatus finds a status by
 * comparing codes and scanning in declaration order.
 */
package com.sankuai.sjst.rms.ls.common.constant.odc;

/**
 * 订单中心刷单接口定义状态
 */
public enum TaskStatusEnum {
    INIT(0, "初始态"),
    PUSH_SUCCESS(10, "已通知接单中心-推任务成功"),
    PUSH_DETAIL_SUCCESS(20, "已通知接单中心-推详情成功"),
    PRE_ACCEPT(30, "预接单"),
    ACCEPT(40, "接单"),
    MADE(43, "已制作"),
    REJECT(50, "拒单"),
    REJECT_TIMEOUT(51, "拒单拒单"),
    CANCEL(60, "被取消"),
    /**
     * Code 52 is declared after 60, so declaration order does not follow code order; compare
     * statuses by code, not by ordinal.
     */
    CANCEL_RESERVATION(52, "取消预约"),
    FINISH(255, "流程结束"),

            ;

    private String name;
    private Integer code;


    TaskStatusEnum(Integer code, String name) {
        this.name = name;
        this.code = code;
    }

    public static TaskStatusEnum getByStatus(Integer status) {
        for (TaskStatusEnum taskStatusEnum : TaskStatusEnum.values()) {
            if (taskStatusEnum.getCode().equals(status)) {
                return taskStatusEnum;
            }
        }
        // An unknown or null status returns null.
        return null;
    }

    public Integer getCode() {
        return code;
    }
}
