package com.sankuai.ng.waiter.business.ordertaking.common;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.Observable;

/**
 * 接单组件
 */
@Keep
public interface IOrderTakingComponent {

    // 初始化TTS
    void initTTS();

    // 初始化呼叫服务员
    void initCallWaiter();

    // 初始化待接单数量
    void initOdcCount();

    // 获取待接单的订单数量
    Observable<Integer> getToOdcCount();

}
