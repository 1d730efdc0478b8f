/*
 * 平台无关的位图：宽、高、ARGB 像素的读取，编码字节、解码与回收（Android 上由 AndroidBitmap 实现）。
 */
package com.sankuai.erp.core.bean;

public interface IBitmap {
    int getWidth();

    int getHeight();

    int getPixel(int x, int y);

    /**
     * 按 Android Bitmap.getPixels 的约定把 (x, y, width, height) 区域的像素写入 pixels
     */
    void getPixels(int[] pixels, int offset, int stride, int x, int y, int width, int height);

    byte[] toBytes();

    void recycle();

    IBitmap decodeByteArray(byte[] data, int offset, int length);
}
