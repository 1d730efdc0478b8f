/*
 * Reservation states with codes spaced by 100, plus lookups by code and by label, and a max that
 * picks the state with the higher code.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * @Description 预订单状态
 */
public enum OrderBookStatusEnum {
    BOOK_START(100, "预订成功"),
    BOOK_DONE(200, "已完成"),
    BOOK_CANCEL(300, "预订取消"),
    BOOK_REJECT(400, "预订拒绝"),
    BOOK_TIMEOUT_CANCEL(500, "预订超时取消");
    private String name;
    private Integer status;


    /**
     * Valid only for the five declared codes; null and codes such as 150 are invalid.
     */
    public static boolean isValid(Integer status) {
        return getByStatus(status) != null;
    }

    OrderBookStatusEnum(Integer status, String name) {
        this.name = name;
        this.status = status;
    }

    public static String getName(Integer status) {
        for (OrderBookStatusEnum orderBookStatusEnum : OrderBookStatusEnum.values()) {
            if (orderBookStatusEnum.getStatus().equals(status)) {
                return orderBookStatusEnum.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }


    /**
     * Exact label match; null when none matches.
     */
    public static Integer getStatus(String name) {
        for (OrderBookStatusEnum orderBookStatusEnum : OrderBookStatusEnum.values()) {
            if (orderBookStatusEnum.getName().equals(name)) {
                return orderBookStatusEnum.status;
            }
        }
        return null;
    }

    public Integer getStatus() {
        return status;
    }

    public static OrderBookStatusEnum getByStatus(Integer status) {
        for (OrderBookStatusEnum orderBookStatusEnum : OrderBookStatusEnum.values()) {
            if (orderBookStatusEnum.getStatus().equals(status)) {
                return orderBookStatusEnum;
            }
        }
        return null;
    }

    /**
     * Compares by value through Integer.equals; false for null.
     */
    public boolean isEqual(Integer status) {
         return this.status.equals(status);
    }

    /**
     * Returns the constant with the larger code, or the first argument on a tie. For example,
     * max(BOOK_DONE, BOOK_START) compares 200 with 100 and returns BOOK_DONE. Both arguments must
     * be non-null, because their codes are unboxed for the comparison.
     */
    public static OrderBookStatusEnum max(OrderBookStatusEnum orderBookStatusEnum1, OrderBookStatusEnum orderBookStatusEnum2) {
        return orderBookStatusEnum1.getStatus() < orderBookStatusEnum2.getStatus() ? orderBookStatusEnum2 : orderBookStatusEnum1;
    }
}
