/*
 * Adapts a boolean RxJava stream into a follow-up observable by handing each emitted flag to the
 * presenter's login method.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Func1;

public final class DelegatingBooleanMapper implements Func1<Boolean, rx.Observable<?>> {
    private final NgLoadingPresenter delegate;

    /**
     * 构造方法，传入主逻辑引用以便回调。
     */
    public DelegatingBooleanMapper(final NgLoadingPresenter presenter) {
        delegate = presenter;
    }

    @Override
    public rx.Observable<?> call(final Boolean value) {
        return delegate.login(value);
    }
}
