/*
 * Rx consumer that passes each bitmap to GuideDialog.showQrBitmap for the ImageView given at
 * construction; GuideDialog subscribes it after observeOn the main thread.
 */
package com.sankuai.ng.account.waiter.pad.login.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

class QrImageConsumer implements Consumer<Bitmap> {

    private final ImageView imageView;

    public QrImageConsumer(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        GuideDialog.showQrBitmap(imageView, bitmap);
    }
}
