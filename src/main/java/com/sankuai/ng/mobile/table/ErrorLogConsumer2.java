/*
 * Error half of the fetchTableTO subscription; it only logs the failure's message through
 * TableDataRepository.logLoadError.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer2 implements Consumer<Throwable> {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    public ErrorLogConsumer2() {
    }

    @Override
    public void accept(Throwable throwable) {
        TableDataRepository.logLoadError(throwable);
    }
}
