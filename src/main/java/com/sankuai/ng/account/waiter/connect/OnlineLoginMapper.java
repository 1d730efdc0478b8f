/*
 * RxJava Function that wraps ConnectPresenter.mapOnlineLoginResp, so it can be passed to map; the
 * shared INSTANCE can be reused.
 */
package com.sankuai.ng.account.waiter.connect;

import com.sankuai.sjst.rms.ls.login.to.OnlineLoginResp;

import io.reactivex.functions.Function;

class OnlineLoginMapper implements Function<OnlineLoginResp, Object> {

    public static final OnlineLoginMapper INSTANCE = new OnlineLoginMapper();

    public OnlineLoginMapper() {
    }


    @Override
    public Object apply(OnlineLoginResp response) {
        return ConnectPresenter.mapOnlineLoginResp(response);
    }
}
