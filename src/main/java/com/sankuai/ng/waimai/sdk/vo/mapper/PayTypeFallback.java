/*
 * onErrorReturn handler for getPayType: passes the Throwable to payTypeFallback, which logs it and
 * yields ONLINE.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import io.reactivex.functions.Function;

class PayTypeFallback implements Function {
    public static final PayTypeFallback INSTANCE = new PayTypeFallback();

    public PayTypeFallback() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.payTypeFallback((Throwable) o);
    }
}
