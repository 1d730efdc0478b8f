/*
 * Static front end for bitmap work. Creation and compression are handed to an ImageProcessor
 * installed through setProcessor. Rotation by 90, 180 or 270 degrees is done here on a row-major
 * int pixel array, and the result goes to the processor's createBitmap. setProcessor must run
 * first, because every other public method calls checkInitialized and throws IllegalStateException
 * while no processor is set.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.IBitmap;

public class ImageTool {

    /**
     * The one processor shared by every static method; setProcessor replaces it outright.
     */
    private static ImageProcessor processor;

    public static void setProcessor(ImageProcessor imageProcess) {
        ImageTool.processor = imageProcess;
    }

    public static IBitmap createBitmap(int width, int height, int[] pix){
        checkInitialized();
        return processor.createBitmap(width, height,pix);
    }

    public static IBitmap compress(IBitmap bitmap){
        checkInitialized();
        return processor.compress(bitmap);
    }

    public static IBitmap compressWithLevel(IBitmap bitmap, int level) {
        checkInitialized();
        // A level of zero or below skips the processor and returns the same bitmap object
        // unchanged.
        if(level <= 0) {
            return bitmap;
        }
        return processor.compressWithLevel(bitmap, level);
    }

    public static IBitmap rotate(int[] pix, int width, int height, float rotationAngle) {
        checkInitialized();
        if (pix == null) {
            return null;
        }
        IBitmap ret;
        // Only exactly 90, 180 or 270 is handled; any other angle, including 0 or 360, returns
        // null rather than a copy.
        if (90.0f == rotationAngle) {
            ret = rotate90(pix, width, height);
        } else if (180.0f == rotationAngle) {
            ret = rotate180(pix, width, height);
        } else if (270.0f == rotationAngle) {
            ret = rotate270(pix, width, height);
        } else {
            ret = null;
        }
        return ret;
    }


    private static IBitmap rotate90(int[] pix, int width, int height) {
        int[] result = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Clockwise turn: output row i is source column i read from bottom to top. With
                // width 2 and height 3, result[0] = pix[(3-0-1)*2+0] = pix[4], the bottom-left
                // pixel.
                result[i*height+j] = pix[(height - j - 1) * width + i];
            }
        }
        // Width and height swap for the rotated bitmap.
        return createBitmap(height, width, result);
    }

    private static IBitmap rotate180(int[] pix, int width, int height) {
        int[] result = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Source index equals width*height-1 minus the target index, so the output is the
                // source array reversed; dimensions are unchanged.
                result[j*width + i] = pix[(height - j - 1) * width + width - i - 1];
            }
        }
        return createBitmap(width, height, result);
    }


    private static IBitmap rotate270(int[] pix, int width, int height) {
        int[] result = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Counter-clockwise turn: output row i is source column width-i-1 read top to
                // bottom. With width 2 and height 3, result[0] = pix[1], the top-right pixel.
                result[i*height+j] = pix[j * width + width - i - 1];
            }
        }
        return createBitmap(height, width, result);
    }

    /**
     * 检测有无ImageTools，没有则报错
     */
    private static void checkInitialized() {
        if (null == processor) {
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
    }

    /**
     * Supplies bitmap creation and compression; rotated pixels also become bitmaps through its
     * createBitmap.
     */
    public interface ImageProcessor {
        IBitmap createBitmap(int width, int height, int[] pix);

        IBitmap compress(IBitmap bitmap);

        IBitmap compressWithLevel(IBitmap bitmap, int level);
    }
}
