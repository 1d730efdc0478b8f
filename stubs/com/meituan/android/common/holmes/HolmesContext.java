package com.meituan.android.common.holmes;

import android.content.Context;

/**
 * Stand-in for the diagnosis SDK's context holder. The SDK start-up that would fill it is
 * not in the tree, so there is no context and the scanners skip their work.
 */
public final class HolmesContext {

    private HolmesContext() {
    }

    public static Context getContext() {
        return null;
    }
}
