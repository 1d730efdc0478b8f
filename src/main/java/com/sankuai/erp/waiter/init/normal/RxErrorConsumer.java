/*
 * Singleton RxJava Consumer that initRxHandler installs with RxJavaPlugins.setErrorHandler. Errors
 * that RxJava cannot deliver to a subscriber arrive here and are passed on to
 * SdkInitializer.handleRxError for logging.
 */
package com.sankuai.erp.waiter.init.normal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * RxError 的消费者
 */
public final class RxErrorConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Raw Consumer type, so accept receives Object. It is null if a patch redirect handles the
     * static initializer.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9fad7dc6050f0215e08ccdbe594f0166", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9fad7dc6050f0215e08ccdbe594f0166", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new RxErrorConsumer();
        }
    }

    /**
     * The cast relies on RxJavaPlugins handing only Throwables to its error handler. A null passes
     * the cast and is later dropped by logRxError.
     */
    @Override
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "de8ae8644298ad08bd5648de2721da40", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "de8ae8644298ad08bd5648de2721da40", new Class[]{Object.class}, Void.TYPE);
        } else {
            SdkInitializer.handleRxError((Throwable) obj);
        }
    }
}
