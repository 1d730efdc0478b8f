package com.sankuai.erp.waiter.ng.tech.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * 将传入的事件流交给Retry处理
 *
 */
public final class RetryObservableFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final Retry retry;

    /**
     * retry is not checked here. A null value fails only when call runs.
     */
    public RetryObservableFunc(Retry retry) {
        this.retry = retry;
    }

    @Override
    public Object call(Object source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "f097f77eda3c6ae91eed598764d3ff59", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "f097f77eda3c6ae91eed598764d3ff59", new Class[]{Object.class}, Object.class);
        }
        // source must be an rx.Observable or the cast throws ClassCastException. The result of applyRetry
        // is returned as is.
        return retry.applyRetry((rx.Observable) source);
    }


}
