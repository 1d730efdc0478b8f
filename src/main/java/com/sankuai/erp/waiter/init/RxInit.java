/*
 * Installs RxJava's global error handler, which receives errors that no subscriber could take.
 * Debug builds rethrow everything except UndeliverableException so such errors are noticed, while
 * release builds only log them.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Rx处理全局异常策略的初始化
 */

public class RxInit extends BaseInit {

    public static final String TAG_NAME = "RxInit";

    @Override
    public void runInit() {
        Logger2.debug(TAG_NAME, "初始化Rx全局异常处理，解决偶现的crash");
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable == null) {
                    return;
                }
                if (AppInfo.isDebug) {
                    if (!(throwable instanceof UndeliverableException)) {
                        // Throwing from the handler makes RxJavaPlugins hand the wrapped error to
                        // the thread's uncaught-exception handler, so in debug the app fails at
                        // this point.
                        throw new RuntimeException("捕获到Rx全局异常", throwable);
                    } else {
                        Logger2.errorWithCause(TAG_NAME, "Undeliverable exception", throwable);
                    }
                } else {
                    // If logging itself throws, that exception is logged instead, so in release
                    // the handler never lets an exception escape.
                    try {
                        Logger2.errorWithCause(TAG_NAME, "捕获到Rx全局异常:", throwable);
                    } catch (Exception e) {
                        Logger2.logException(TAG_NAME, e);
                    }
                }
            }
        });
    }

    @Override
    public String getInitName() {
        return TAG_NAME;
    }
}
