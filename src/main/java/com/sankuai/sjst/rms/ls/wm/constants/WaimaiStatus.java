/*
 * Lists takeaway order statuses, each with a local code in hundreds, a single-digit platform code,
 * a description and a display label. Lookup goes by the local code only.
 */
package com.sankuai.sjst.rms.ls.wm.constants;

public enum WaimaiStatus {
    SUBMIT_ORDER(100, 1, "提交订单", "待接单"),
    PUSH_ORDER(200, 2, "推送订单", "待接单"),
    RECEIVE_ORDER(300, 3, "接收到订单", "待接单"),
    CONFIRMED_ORDER(400, 4, "已确认", "待配送"),
    IN_DELIVERY(600, 6, "配送中", "配送中"),
    DELIVERRED_ORDER(700, 7, "已送达", "已送达"),
    FINISHED_ORDER(800, 8, "已完成", "已完成"),
    CANCELLED_ORDER(900, 9, "已取消", "无效订单"),
    UNKNOWN(-100, -1, "未知状态", "错误状态"),;


    private String  show;

    private String  desc;

    private Integer wmCode;

    private Integer code;

    /**
     * The arguments arrive as code, wmCode, desc, show, which is a different order from the
     * fields.
     */
    WaimaiStatus(Integer code, Integer wmCode, String desc, String show) {
        this.show = show;
        this.desc = desc;
        this.wmCode = wmCode;
        this.code  = code;
    }

    public String getShow() {
        return show;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getWmCode() {
        return wmCode;
    }

    /**
     * UNKNOWN has code -100, so isValid(-100) is true.
     */
    public static boolean isValid(Integer code) {
        return getByCode(code) != null;
    }

    /**
     * Does a linear scan of the local codes; 600 gives IN_DELIVERY, while the platform code 6 or a
     * null gives null.
     */
    public static WaimaiStatus getByCode(Integer code) {
        if(code == null){
            return null;
        }
        for (WaimaiStatus item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
