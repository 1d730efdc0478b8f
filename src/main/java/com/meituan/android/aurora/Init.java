/*
 * Adapter for IInit: onInit and onAsyncInit forward to init and asyncInit, which do nothing unless
 * a subclass overrides them. Flags only accumulate.
 */
package com.meituan.android.aurora;

import android.app.Application;
import android.support.annotation.Keep;

@Deprecated
@Keep
public abstract class Init implements IInit {

    protected int flags;

    @Override
    public abstract String tag();

    public void setFlags(int flags) {
        // Flags are ORed in, so setFlags(1) then setFlags(2) leaves 3, and a flag once set cannot
        // be cleared here.
        this.flags |= flags;
    }

    public void onInit(Application application) {
        init(application);
    }

    public void onAsyncInit(Application application) {
        asyncInit(application);
    }

    @Override
    @Deprecated
    public void init(Application application) {
    }

    @Override
    @Deprecated
    public void asyncInit(Application application) {
    }
}
