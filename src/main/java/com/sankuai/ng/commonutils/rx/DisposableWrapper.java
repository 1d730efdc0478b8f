/*
 * 包一层的 Disposable：取消与查询都交给被包的那个（null 时视为已取消）。
 */
package com.sankuai.ng.commonutils.rx;

import io.reactivex.disposables.Disposable;

public class DisposableWrapper implements Disposable {

    private final Disposable disposable;

    public DisposableWrapper(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * A null delegate reports disposed and dispose does nothing, so callers can hold a wrapper
     * around null without checks.
     */
    @Override
    public boolean isDisposed() {
        return disposable == null || disposable.isDisposed();
    }
}
