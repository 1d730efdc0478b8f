/*
 * Runnable that, when run, calls onInitDelayFinished on the NgSplashActivity it was built with,
 * holding a strong reference to that activity for as long as the task itself is kept.
 */
package com.sankuai.erp.waiter.ng.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 初始化调用
 *
 */
public final class SplashInitTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final NgSplashActivity splashActivity;

    public SplashInitTask(NgSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // When the patch dispatch takes the call, the activity callback below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ece4a6a2d12e9d348c7fad22d6ff0d69", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ece4a6a2d12e9d348c7fad22d6ff0d69", new Class[0], void.class);
            return;
        }
        splashActivity.onInitDelayFinished();
    }
}
