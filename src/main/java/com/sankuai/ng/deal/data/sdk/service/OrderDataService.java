/*
 * 订单数据服务的全局开关：结账页渲染完一遍后关闭（getInstance().setEnabled(false)）；只记下开关，树中没有读它的地方。
 */
package com.sankuai.ng.deal.data.sdk.service;

public final class OrderDataService {

    private static final OrderDataService INSTANCE = new OrderDataService();

    /**
     * The flag starts as true; volatile makes a setEnabled call from any thread visible to every
     * other thread.
     */
    private volatile boolean enabled = true;

    private OrderDataService() {
    }

    public static OrderDataService getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        // This is a plain write with no other effect: nothing is notified or reset.
        this.enabled = enabled;
    }
}
