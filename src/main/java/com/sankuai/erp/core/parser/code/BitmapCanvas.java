/*
 * 条码/二维码的画布：宽 x 高的 ARGB 像素，初始全白，fillRect 把矩形涂黑（越界部分裁掉），
 * flush 之后 getPixels 取出按行存放的像素（白 0xffffffff、黑 0xff000000）。
 */
package com.sankuai.erp.core.parser.code;

import java.util.Arrays;

class BitmapCanvas {
    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;

    private final int width;
    private final int height;
    private final int[] pixels;

    BitmapCanvas(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        Arrays.fill(pixels, WHITE);
    }

    void fillRect(int x, int y, int w, int h) {
        // Right and bottom are clamped to the canvas and left and top to 0, so a partly outside
        // rect is cut; e.g. x=-2, w=5 on width 10 fills columns 0 to 2, and w or h of 0 or less
        // fills nothing.
        int right = Math.min(width, x + w);
        int bottom = Math.min(height, y + h);
        for (int row = Math.max(0, y); row < bottom; row++) {
            // Pixels are row-major: the index is row * width + col.
            int start = row * width;
            for (int col = Math.max(0, x); col < right; col++) {
                pixels[start + col] = BLACK;
            }
        }
    }

    /**
     * 像素直接写在数组里，没有待提交的绘制
     */
    void flush() {
    }

    int[] getPixels() {
        // Returns the live array, so later fillRect calls change what the caller holds.
        return pixels;
    }
}
