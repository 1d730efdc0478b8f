/*
 * Lists the actions a permission check can refer to, each with a numeric id and a display name;
 * validAction tells whether an id belongs to any of them.
 */
package com.sankuai.sjst.rms.ls.permission.enums;

/**
 * 权限办法行为
 *
 */
public enum ActionEnum {

    // 默认
    DEFAULT(0, "默认"),

    // 退菜
    GOODS_BACK(10000, "退菜"),

    // 赠菜
    GOODS_FREE(10001, "赠菜"),

    // 自定义菜品折扣
    GOODS_DISCOUNT(10002, "自定义菜品折扣"),

    // 免单
    ORDER_FREE(10003, "免单"),

    // 订单自定义折扣
    ORDER_DISCOUNT(10004, "订单自定义折扣"),

    // 撤单
    CANCEL_ORDER(10005, "撤单"),

    // 反结
    STRIKE_ORDER(10006, "反结"),
    ;

    /**
     * 行为id
     */
    private Integer action;

    /**
     * 行为名
     */
    private String name;

    public Integer getAction() {
        return action;
    }

    ActionEnum(Integer action, String name) {
        this.action = action;
        this.name = name;
    }

    /**
     * Scans every constant in turn; a null or unknown id returns false, because each constant's
     * non-null id is the receiver of equals.
     */
    public static boolean validAction(Integer action){
        boolean result = false;
        ActionEnum[] values = ActionEnum.values();
        for (ActionEnum value : values) {
            if (value.action.equals(action)){
                result = true;
                break;
            }
        }
        return result;
    }

}
