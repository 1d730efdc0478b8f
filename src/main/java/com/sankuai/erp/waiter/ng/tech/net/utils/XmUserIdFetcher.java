/*
 * Checks the XM chain after the user-id step, and provides callbacks for an asynchronous XmApi
 * connect whose Boolean outcome is emitted once before completing. call continues with
 * CompletionAction only when the previous result is true and ScanBindSession.pathQuery() is not
 * empty.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import android.text.TextUtils;

import com.sankuai.erp.waiter.ng.scanbind.ScanBindSession;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmLogger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 上一步成功且 xm userId 不为空时继续执行，否则发射错误
 */
public final class XmUserIdFetcher implements Func1<Boolean, Observable<Boolean>> {

    @Override
    public Observable<Boolean> call(Boolean previousResult) {
        // Null counts as false; both conditions must hold, otherwise the error stops the flatMaps
        // that follow.
        if (previousResult != null && previousResult && !TextUtils.isEmpty(ScanBindSession.getInstance().pathQuery())) {
            return Observable.create(CompletionAction.INSTANCE);
        }
        XmLogger.logInfo("xm userId fetch failed");
        return Observable.error(new RuntimeException("xm userId is empty"));
    }

    public static final void fetchUserId(Subscriber<? super Boolean> subscriber) {
        XmApi.connect(new BooleanForwarder(subscriber));
    }

    public static final void onUserIdChecked(Subscriber<? super Boolean> subscriber, boolean result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

}
