/*
 * RxJava mapping function, shared as one instance, that turns a URL string into a QR bitmap
 * through GuideDialog.createQrBitmap, which may return null.
 */
package com.sankuai.ng.business.pad;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

class QrCodeGenerator implements Function<String, Bitmap> {

    static final QrCodeGenerator INSTANCE = new QrCodeGenerator();

    @Override
    public Bitmap apply(String s) throws Exception {
        return GuideDialog.createQrBitmap(s);
    }
}
