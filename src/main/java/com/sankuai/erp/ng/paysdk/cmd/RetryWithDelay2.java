/*
 * Decides retries for an RxJava retryWhen: each error arriving on attempts is mapped either to a
 * timer, whose emission resubscribes the source after delayMillis, or to an error that ends the
 * stream. The count of errors is kept on the instance.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.ng.common.log.Logger2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 失败重试功能类
 */
public class RetryWithDelay2 implements Function<Observable<Throwable>, ObservableSource<?>> {
    public static final String TAG = "Paysdk_RetryWithDelay";

    /**
     * 最大重试次数
     */
    public int maxRetries;

    /**
     * 重试延时（毫秒）
     */
    public int delayMillis;

    /**
     * Increments on every error this instance sees and is never reset, so one instance shared by
     * several streams counts all of their errors together.
     */
    public int retryCount;


    public RetryWithDelay2(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    /**
     * delayMillis keeps its default of 0, so retries are scheduled with no delay.
     */
    public RetryWithDelay2(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(final Observable<Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {

                // With maxRetries 3, errors one to three each return a timer and trigger a
                // resubscribe, and the fourth error, with retryCount at 4, is passed downstream.
                if (++retryCount <= maxRetries) {
                    // 当Observable发送错误事件的时候，这个Observable会返回Observable.timer，到达delay指定的时间后重新订阅原有的Observable
                    Logger2.i(TAG, "retry count " + retryCount);
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                // 超过最大重试次数，将错误继续向下传递
                return Observable.error(throwable);
            }

        });
    }
}
