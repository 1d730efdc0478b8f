/*
 * Singleton MTGLog.LogListener that SdkInitializer.initMtGuard installs through
 * MTGLog.Logger.setListener. Each Throwable the guard logger reports goes to
 * SdkInitializer.onRxErrorIgnored, not to handleRxError, which RxErrorConsumer uses.
 */
package com.sankuai.erp.waiter.init.normal;

import com.meituan.android.common.utils.mtguard.MTGLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MtGuardLogListener implements MTGLog.LogListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instance given to MTGLog.Logger.setListener. It is left null when a patch redirect runs in
     * place of the static initializer.
     */
    public static final MTGLog.LogListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "80060964a2f59ee1a1e59de64f5c1022", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "80060964a2f59ee1a1e59de64f5c1022", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new MtGuardLogListener();
        }
    }

    /**
     * The throwable is forwarded as is, with no null check in this class.
     */
    @Override
    public void onLog(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "913aeeeca9e52fa6b4b8de9a4d8e655d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "913aeeeca9e52fa6b4b8de9a4d8e655d", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            SdkInitializer.onRxErrorIgnored(th);
        }
    }
}
