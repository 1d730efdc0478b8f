/*
 * 优惠校验的结果：是否确认（可继续）、附带的数据，以及弹窗中用户点中的按钮样式（checkStyle，1 为确认侧）。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Often created raw, as in new CheckResult(true); in that case data is typed Object and stays
 * null.
 */
public class CheckResult<T> {

    /**
     * Only the three-argument constructor sets this field, the other two leave it at 0, and it
     * never changes after construction.
     */
    private int checkStyle;
    private boolean confirm;
    private T data;

    public CheckResult(boolean confirm) {
        this(confirm, null);
    }

    public CheckResult(boolean confirm, T data) {
        this(0, confirm, data);
    }

    public CheckResult(int checkStyle, boolean confirm, T data) {
        this.checkStyle = checkStyle;
        this.confirm = confirm;
        this.data = data;
    }

    public int getCheckStyle() {
        return checkStyle;
    }

    public boolean isConfirm() {
        return confirm;
    }

    /**
     * confirm and data have setters, so a result can be flipped or refilled after it has been
     * emitted.
     */
    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
