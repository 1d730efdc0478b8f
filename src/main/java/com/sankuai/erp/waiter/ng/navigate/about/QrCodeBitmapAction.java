/*
 * RxJava 1 Action1 that hands each emitted value to the activity's showQrCodeBitmap after casting
 * it to Bitmap. It holds the activity strongly, so that activity stays reachable for as long as
 * this action is referenced.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QrCodeBitmapAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BaseAboutActivity activity;

    public QrCodeBitmapAction(BaseAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object bmp) {
        if (PatchProxy.isSupport(new Object[]{bmp}, this, changeQuickRedirect, false, "4179150f245a693ecc22aa348451679d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bmp}, this, changeQuickRedirect, false, "4179150f245a693ecc22aa348451679d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a Bitmap fails here with ClassCastException before the activity
            // is reached.
            activity.showQrCodeBitmap((Bitmap) bmp);
        }
    }
}
