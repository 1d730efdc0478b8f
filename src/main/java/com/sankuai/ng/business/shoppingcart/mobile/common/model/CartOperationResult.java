/*
 * 加减菜、改数量的结果：success 为空表示已受理、尚在执行（先发出的数量），true/false 为执行结果；count 为本次加、减或
 * 设置的数量；设置数量未成功时 value 为允许的最大数量（未给出时为 -1）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

public class CartOperationResult {

    /**
     * This shared instance represents a failed operation with a count of 0.
     */
    public static final CartOperationResult EMPTY = new CartOperationResult(false, 0);

    /**
     * The field is boxed so that null can mean "accepted but still running", which is different
     * from true or false.
     */
    private final Boolean success;

    private final int count;

    /**
     * This is the only mutable field; it stays at -1 until setMaxCount records the allowed
     * maximum.
     */
    private double value = -1;

    /**
     * This constructor creates a pending result: for example, new CartOperationResult(3) reports 3
     * already sent, and isSuccess() returns null.
     */
    public CartOperationResult(int count) {
        this.success = null;
        this.count = count;
    }

    public CartOperationResult(boolean success, int count) {
        this.success = success;
        this.count = count;
    }

    /**
     * The result can be null, so callers must check for null before unboxing it to boolean.
     */
    public Boolean isSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }

    public double getValue() {
        return value;
    }

    public void setMaxCount(double maxCount) {
        this.value = maxCount;
    }
}
