/*
 * Declares the call-for-meal service. It submits an OrderVO, with or without a SubmitOrderCallback
 * for the outcome, and exposes an Observable stream of Integer call numbers for subscribers.
 */
package com.sankuai.ng.callformeal.business.interfaces;

import com.sankuai.ng.callformeal.business.bean.OrderVO;
import com.sankuai.ng.callformeal.business.callback.SubmitOrderCallback;

import io.reactivex.Observable;

/**
 * 叫号服务
 */

public interface CallFormealService {

    String KEY_CALLFORMEAL_SERVICE ="KEY_CALLFORMEAL_SERVICE";

    /**
     * 提交下单
     */
    void submitOrder(OrderVO orderVo) ;

    /**
     * 提交下单
     */
    void submitOrderWithCallback(OrderVO orderVo, SubmitOrderCallback submitOrderCallBack);

    /**
     * 订阅叫号流
     */
    Observable<Integer> getCallNumberStream() ;
}
