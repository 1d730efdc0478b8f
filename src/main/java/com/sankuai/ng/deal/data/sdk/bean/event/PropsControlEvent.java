/*
 * 物料管控弹窗确认后通过 RxBus 发出的事件，携带被管控商品的校验结果，购物车据此刷新。
 */
package com.sankuai.ng.deal.data.sdk.bean.event;

import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

/**
 * The result is fixed at construction and has no setter. The constructor does not check for null,
 * so receivers may get a null result.
 */
public class PropsControlEvent {
    private final PropsControlCheckResult result;

    public PropsControlEvent(PropsControlCheckResult result) {
        this.result = result;
    }

    public PropsControlCheckResult getResult() {
        return result;
    }
}
