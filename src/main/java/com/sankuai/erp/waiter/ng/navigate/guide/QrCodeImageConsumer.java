/*
 * RxJava 2 Consumer that receives the encoded bitmap on the main thread in GuideDialog's load
 * chain. It puts the bitmap into the ImageView given at construction through
 * GuideDialog.showQrBitmap.
 */
package com.sankuai.erp.waiter.ng.navigate.guide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class QrCodeImageConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target view, held strongly, so it stays reachable for as long as the subscription holds this
     * consumer.
     */
    private final ImageView imageView;

    public QrCodeImageConsumer(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void accept(Object v) throws Exception {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "aadc853e7f8156ec3b715a1d8b48a825", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "aadc853e7f8156ec3b715a1d8b48a825", new Class[]{Object.class}, Void.TYPE);
        } else {
            GuideDialog.showQrBitmap(imageView, (Bitmap) v);
        }
    }
}
