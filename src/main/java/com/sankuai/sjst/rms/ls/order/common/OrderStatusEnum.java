/*
 * Models the order lifecycle as statuses whose codes rise from creation to cancellation. It offers
 * lookups that return null on no match, a final-state test, and a way to pick the later of two
 * statuses by code.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderStatusEnum {

    CREATED(100, "已创建"),
    ORDERED(200, "未结账"),
    SETTLED(300, "已结账"),
    CHARGE_BACK(500, "已退单"),
    CANCELED(600, "已撤单"),;

    private String name;
    //状态
    private Integer status;

    public static boolean isValid(Integer status){
        if(getByStatus(status) == null){
            return false;
        }
        return true;
    }

    OrderStatusEnum(Integer status, String name) {
        this.name = name;
        this.status = status;
    }

    public static String getName(Integer status) {
        for (OrderStatusEnum ose : values()) {
            if (ose.getStatus().equals(status)) {
                return ose.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public static Integer getStatus(String name) {
        for (OrderStatusEnum ose : values()) {
            if (ose.getName().equals(name)) {
                return ose.status;
            }
        }
        return null;
    }

    public Integer getStatus() {
        return status;
    }

    public static OrderStatusEnum getByStatus(Integer status) {
        for (OrderStatusEnum ose : values()) {
            if (ose.getStatus().equals(status)) {
                return ose;
            }
        }
        return null;
    }

    /**
     * Compares the stored code with equals, so a null argument gives false rather than an
     * exception.
     */
    public boolean isEqual(Integer status) {
        return this.status.equals(status);
    }

    /**
     * 终态：已结账、已退单、已撤单
     */
    public static boolean ifFinalState(Integer status) {
        // Example: 300 gives true, while 200 or null gives false, since each isEqual call returns
        // false for them.
        return SETTLED.isEqual(status) || CHARGE_BACK.isEqual(status) || CANCELED.isEqual(status);
    }

    /**
     * Compares numeric codes, so the result follows code order rather than declaration order. For
     * example, max(ORDERED, SETTLED) returns SETTLED because 200 < 300, and equal statuses return
     * statusA. Both arguments must be non-null, since getStatus is called on each.
     */
    public static OrderStatusEnum max(OrderStatusEnum statusA, OrderStatusEnum statusB){
        return statusA.getStatus() < statusB.getStatus() ? statusB : statusA;
    }
}
