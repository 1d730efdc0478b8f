/*
 * Carries the outcome of a pay or refund step back to the view: a success flag, the paid amount,
 * and two switches that say whether to refresh the order and whether to notify the current
 * package. Both switches default to true, and only needNotify can be changed after construction.
 */
package com.sankuai.ng.checkout.service.common.bean;

/**
 * Description: 支付相关回调
 */
public class PayResult {

    //支付是否成功
    private Boolean success;

    /**
     * Left null by the success-only constructor.
     */
    private Long paid;

    //完成支付后是否需要刷新订单
    private boolean refreshOrder = true;

    //是否需要通知当前包裹完成支付,默认是需要回调的
    private boolean needNotify = true;

    public PayResult(Boolean success) {
        this.success = success;
    }


    public PayResult(Boolean success, Long paid) {
        this.success = success;
        this.paid = paid;
    }

    /**
     * Passing just an amount marks the result as successful.
     */
    public PayResult(Long paid) {
        this.paid = paid;
        this.success = true;
        this.refreshOrder = true;
    }

    public PayResult(Boolean success, Long paid, boolean refreshOrder) {
        this(success, paid);
        this.refreshOrder = refreshOrder;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public Long getPaid() {
        return paid;
    }

    public boolean isRefreshOrder() {
        return refreshOrder;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }
}
