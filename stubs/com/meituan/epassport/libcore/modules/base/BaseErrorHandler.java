/*
 * 替身（stand-in）：旧版登录中心 SDK 的登录错误处理（图形验证码、换设备验证等对话框后用 retry 重试）。这里没有登录
 * 中心，没有要补的验证：错误原样交给下游的失败回调，retry 不会被调用。
 */
package com.meituan.epassport.libcore.modules.base;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public final class BaseErrorHandler {

    private BaseErrorHandler() {
    }

    public static <T> Observable<T> handleError(FragmentActivity activity, Throwable throwable, Map postMap, Action1 retry) {
        return Observable.error(throwable);
    }

    public static <T> Observable<T> handleErrorWithParams(FragmentActivity activity, Throwable throwable, Map postMap,
            Action1 retry) {
        return Observable.error(throwable);
    }
}
