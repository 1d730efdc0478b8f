/*
 * Wraps an Android Bitmap as the core IBitmap and tolerates a missing bitmap: a null bitmap
 * reports zero size, zero pixels and empty bytes. decodeByteArray replaces the wrapped image in
 * place.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.ByteUtil;

import java.nio.ByteBuffer;

public class AndroidBitmap implements IBitmap {
    private Bitmap bitmap;

    public AndroidBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public int getPixel(int x, int y) {
        return bitmap == null ? 0 : bitmap.getPixel(x, y);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public byte[] toBytes() {
        byte[] bitmapBytes;
        if (bitmap == null) {
            bitmapBytes = ByteUtil.emptyBytes();
        } else {
            // Sized by getByteCount, so the result is the raw pixels in the bitmap's own format,
            // not a compressed image; a 100x50 ARGB_8888 bitmap gives 20000 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            bitmapBytes = buffer.array();
        }
        return bitmapBytes;
    }

    @Override
    public void recycle() {
        // nothing
    }

    @Override
    public IBitmap decodeByteArray(byte[] data, int offset, int length) {
        // A failed decode yields null here, after which every getter falls back to zero and
        // toBytes to empty.
        this.bitmap = BitmapFactory.decodeByteArray(data, offset, length);
        return this;
    }


    @Override
    public void getPixels(int[] pixels, int offset, int stride, int x, int y, int width, int height) {
        if (null != this.bitmap) {
            this.bitmap.getPixels(pixels, offset, stride, x, y, width, height);
        }
    }
}
