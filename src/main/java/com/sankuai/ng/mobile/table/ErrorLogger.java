/*
 * Shared Rx error consumer that forwards each throwable to TableAdapter.logRefreshError for
 * logging.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

/**
 * 错误日志记录器
 *
 */
class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable throwable) throws Exception {
        TableAdapter.logRefreshError(throwable);
    }
}
