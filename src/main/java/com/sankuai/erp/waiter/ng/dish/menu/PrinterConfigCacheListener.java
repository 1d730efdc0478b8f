/*
 * Takes the finished value of an IMTLiteCacheListener lookup and hands it, as a
 * ConfigQueryListResp, to DishTempActivity.bridge$lambda$0$DishTempActivity. PrinterConfigConsumer
 * calls the same method, so cached and streamed printer configs reach one handler.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.lite.cache.IMTLiteCacheListener;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;

public final class PrinterConfigCacheListener implements IMTLiteCacheListener {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;

    public PrinterConfigCacheListener(DishTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(Object result) {
        // When the redirect applies, accessDispatch receives the result and the activity method is
        // not called.
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "bfaa69e0b7c58bf0b61e159f557c8051",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "bfaa69e0b7c58bf0b61e159f557c8051",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A null result is cast and forwarded unchanged; a different type throws
        // ClassCastException.
        activity.bridge$lambda$0$DishTempActivity((ConfigQueryListResp) result);
    }
}
