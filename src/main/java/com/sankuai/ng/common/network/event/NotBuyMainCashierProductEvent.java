/*
 * Bus event for a missing main cashier product purchase. It carries the server message, or null
 * when built with the no-arg constructor.
 */
package com.sankuai.ng.common.network.event;

import com.sankuai.ng.rxbus.BusEvent;

/**
 * @description: 未购买主收银产品，带服务端下发的提示信息
 */
public class NotBuyMainCashierProductEvent implements BusEvent {
    private String msg;

    public NotBuyMainCashierProductEvent() {
    }

    public NotBuyMainCashierProductEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
