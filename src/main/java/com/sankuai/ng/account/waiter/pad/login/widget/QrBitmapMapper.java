/*
 * Rx map step that passes each URL to GuideDialog.generateQrBitmap; it keeps no state, so one
 * shared INSTANCE serves every dialog.
 */
package com.sankuai.ng.account.waiter.pad.login.widget;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

class QrBitmapMapper implements Function<String, Bitmap> {
    public static final QrBitmapMapper INSTANCE = new QrBitmapMapper();

    @Override
    public Bitmap apply(String s) throws Exception {
        return GuideDialog.generateQrBitmap(s);
    }
}
