/*
 * Sends bitmap creation, processing, scaling and line drawing to an ImageProvider installed
 * through setProvider. Rotation is done here on raw pixel arrays, and the result is handed back to
 * that provider through createBitmap. Every public entry calls checkInitialized first, so using
 * any of them before setProvider throws IllegalStateException. Pixel arrays are row-major, with
 * width pixels per row.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.LineStyle;

/**
 * 对bitmap的处理
 */
public class ImageTools {

    private static ImageProvider provider;

    public static void setProvider(ImageProvider provider) {
        ImageTools.provider = provider;
    }

    public static IBitmap createBitmap(int width, int height, int[] pixels){
        checkInitialized();
        return provider.createBitmap2(width, height, pixels);
    }

    public static IBitmap processBitmap(IBitmap bitmap) {
        checkInitialized();
        return provider.processBitmap(bitmap);
    }

    /**
     * 对bitmap进行缩放
     *
     * @param bitmap 缩放的 bitmap
     * @param scale 缩放的比例, 倍数缩放
     */
    public static IBitmap scaleBitmap(final IBitmap bitmap, final int scale) {
        checkInitialized();
        // A scale of zero or less returns the input bitmap itself, unscaled, without calling the
        // provider.
        return scale > 0 ? provider.scaleBitmap(bitmap, scale) : bitmap;
    }


    public static IBitmap createLineBitmap(int width, int height, int color, LineStyle lineStyle) {
        checkInitialized();
        return provider.createLineBitmap(width, height, color, lineStyle);
    }

    /**
     * 生成一行横线的bitmap
     */
    public static IBitmap createLineBitmap(int width, int height, LineStyle lineStyle) {
        checkInitialized();
        return provider.createLineBitmap(width, height, lineStyle);
    }

    /**
     * 旋转 bitmap
     *
     * @param angle 旋转的角度, 支持 90、180、270
     */
    public static IBitmap rotateBitmap(final int[] pixels, final int width, final int height, final float angle) {
        // The provider check runs before the null check, so a null pixels array still throws when
        // no provider is set. The array must hold at least width*height values. Any angle other
        // than exactly 90, 180 or 270 returns null.
        checkInitialized();
        IBitmap rotateBitmap = null;
        if (pixels == null) {
            return null;
        }
        if (90.0F == angle) {
            rotateBitmap = rotate90(pixels, width, height);
        } else if (180.0F == angle) {
            rotateBitmap = rotate180(pixels, width, height);
        } else if (270.0F == angle) {
            rotateBitmap = rotate270(pixels, width, height);
        }
        return rotateBitmap;
    }

    private static IBitmap rotate90(int[] pixels, int width, int height) {
        // Turns the image clockwise: output row i is source column i read from bottom to top, so
        // the result is height wide and width tall. For example, with width 2, height 3 and rows
        // [a,b],[c,d],[e,f], the output rows are [e,c,a] and [f,d,b].
        int[] dstPixels = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                dstPixels[i * height + j] = pixels[(height - j - 1) * width + i];
            }
        }
        return createBitmap(height, width, dstPixels);
    }

    private static IBitmap rotate180(int[] pixels, int width, int height) {
        int[] dstPixels = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Reverses the whole image: output pixel (i, j) is source pixel (height-1-i,
                // width-1-j), so the dimensions stay the same.
                dstPixels[i * width + j] = pixels[(height - i - 1) * width + width - j - 1];
            }
        }
        return createBitmap(width, height, dstPixels);
    }

    private static IBitmap rotate270(int[] pixels, int width, int height) {
        int[] dstPixels = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Turns the image counter-clockwise: output row i is source column width-1-i read
                // from top to bottom. For rows [a,b],[c,d],[e,f], the output rows are [b,d,f] and
                // [a,c,e].
                dstPixels[i * height + j] = pixels[(j * width) + (width - i - 1)];
            }
        }
        return createBitmap(height, width, dstPixels);
    }

    private static void checkInitialized() {
        if (provider == null){
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
    }


    /**
     * 提供图像相关处理接口
     */
    public interface ImageProvider {

        /**
         * 将像素数组转化为 bitmap
         */
        IBitmap createBitmap2(int width, int height, int[] pixels);

        /**
         * 将原始 bitmap 根据算法处理
         */
        IBitmap processBitmap(IBitmap bitmap);

        /**
         * 对bitmap进行缩放
         *
         * @param bitmap 缩放的 bitmap
         * @param scale  缩放的比例, 倍数缩放
         */
        IBitmap scaleBitmap(final IBitmap bitmap, final int scale);

        /**
         * 生成一行横线的bitmap
         */
        IBitmap createLineBitmap(int width, int height, int color, LineStyle lineStyle);

        IBitmap createLineBitmap(int width, int height, LineStyle lineStyle);
    }
}
