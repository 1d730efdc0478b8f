/*
 * 替身（stand-in）：旧版登录中心 SDK 给每个接口应答流加的统一处理；这里没有网络层要换的异常，原样交还。
 */
package com.meituan.epassport.utils;

import rx.Observable;

public final class ResponseTransformer {

    private ResponseTransformer() {
    }

    public static <T> Observable<T> transform(Observable<T> observable) {
        return observable;
    }
}
