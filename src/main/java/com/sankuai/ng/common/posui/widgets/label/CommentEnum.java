/*
 * Enumerates the comment and reason categories, each with a numeric type, a string code equal to
 * its constant name, and a display description. Two linear lookups map a type or a code back to a
 * constant and return null when nothing matches. The setters change the shared constant for the
 * whole process, and the lookups compare against those current values.
 */
package com.sankuai.ng.common.posui.widgets.label;

import java.util.Objects;

/**
 * 运营设置-标签备注设置枚举
 */
public enum CommentEnum {
    OPERATION_COMMENT_CHARGEBACK(1101, "OPERATION_COMMENT_CHARGEBACK", "退单原因"),
    OPERATION_COMMENT_ORDER(1102, "OPERATION_COMMENT_ORDER", "整单备注"),
    OPERATION_COMMENT_CANCEL_ORDER(1103, "OPERATION_COMMENT_CANCEL_ORDER", "撤单原因"),
    OPERATION_COMMENT_REFUND_DISHES(1104, "OPERATION_COMMENT_REFUND_DISHES", "退菜原因"),
    OPERATION_COMMENT_DISCOUNT(1105, "OPERATION_COMMENT_DISCOUNT", "打折原因"),
    OPERATION_COMMENT_DISHES_OPERATION(1106, "OPERATION_COMMENT_DISHES_OPERATION", "菜品备注"),
    OPERATION_COMMENT_ANTI_SETTLEMENT(1107, "OPERATION_COMMENT_ANTI_SETTLEMENT", "反结账原因"),
    OPERATION_COMMENT_EXCHANGE_DISHES(1108, "OPERATION_COMMENT_EXCHANGE_DISHES", "转菜原因"),
    OPERATION_COMMENT_PRESENT_DISHES(1109, "OPERATION_COMMENT_PRESENT_DISHES", "赠菜原因"),
    OPERATION_COMMENT_FOR_FREE(1110, "OPERATION_COMMENT_FOR_FREE", "免单原因"),
    OPERATION_LUNCH_BOX_SETTINGE(1111, "OPERATION_LUNCH_BOX_SETTINGE", "餐盒配置"),
    OPERATION_COMMENT_TABLE(1112, "OPERATION_COMMENT_TABLE", "桌台备注"),
    OPERATION_COMMENT_CANCEL_SERVICE_FEE(1113, "OPERATION_COMMENT_CANCEL_SERVICE_FEE", "取消服务费原因"),
    /**
     * The types skip from 1113 to 1117, so looking up 1114 to 1116 returns null.
     */
    OPERATION_ONLINE_PAY_CANCEL_REASON(1117, "OPERATION_ONLINE_PAY_CANCEL_REASON", "在线支付退款原因"),
    OPERATION_RESERVATION_CANCEL_REASON(1118, "OPERATION_RESERVATION_CANCEL_REASON", "取消预订原因"),
    /**
     * This has the same description as OPERATION_COMMENT_CHARGEBACK; only type or code tells the
     * two apart.
     */
    OPERATION_CHARGEBACK_REASON(1119, "OPERATION_CHARGEBACK_REASON", "退单原因"),
    OPERATION_MODIFY_ORDER_REASON(1120, "OPERATION_MODIFY_ORDER_REASON", "调整单原因"),
    ;
    /**
     * These fields are not final; the setters below change them.
     */
    private int type;

    private String code;

    private String desc;

    public String getCode() {
        return code;
    }

    /**
     * This changes the code on the single shared constant, so later getBusinessSettingByCode calls
     * match the new value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    CommentEnum(int type, String code, String desc) {
        this.type = type;
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and returns the first constant with this type, or null
     * if none has it.
     */
    public static CommentEnum getBusinessSettingByType(int type) {
        for (CommentEnum item : CommentEnum.values()) {
            if (type == item.getType()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Objects.equals makes a null code match nothing unless some constant's code was set to null;
     * otherwise this returns null.
     */
    public static CommentEnum getBusinessSettingByCode(String code) {
        for (CommentEnum item : CommentEnum.values()) {
            if (Objects.equals(code, item.getCode())) {
                return item;
            }
        }
        return null;
    }
}
