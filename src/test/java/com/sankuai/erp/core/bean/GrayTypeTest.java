/*
 * Checks two GrayType binarisation modes: grayBitmap takes RGB pixels, width, height and a
 * threshold, and returns one colour per pixel, 0 for black and 0xFFFFFF for white.
 */
package com.sankuai.erp.core.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 图片二值化：大津法不丢彩色内容；双峰法遇到三个灰度峰也能出图。
 */
public class GrayTypeTest {

    private static final int WHITE = 0xFFFFFF;

    @Test
    public void ostuKeepsRedContentOnWhite() {
        // A 3x2 image with two red pixels on the first row and white elsewhere; the red must come
        // out black, not white.
        int[] pixels = {0xFF0000, 0xFF0000, WHITE, WHITE, WHITE, WHITE};

        int[] colors = GrayType.OSTU_GRAY.grayBitmap(pixels, 3, 2, 128);

        assertEquals(0, colors[0]);
        assertEquals(WHITE, colors[2]);
    }

    @Test
    public void doublePeakBinarisesAnImageWithThreeGrayLevels() {
        int perLevel = 100000;
        int[] levels = {50, 128, 206};
        int[] pixels = new int[perLevel * levels.length];
        for (int i = 0; i < pixels.length; i++) {
            int gray = levels[i / perLevel];
            // The gray level is repeated in the red, green and blue bytes, so 50 becomes 0x323232.
            pixels[i] = (gray << 16) | (gray << 8) | gray;
        }

        int[] colors = GrayType.DOUBLE_PEEK.grayBitmap(pixels, 600, 500, 128);

        assertEquals(0, colors[0]);
        assertEquals(WHITE, colors[pixels.length - 1]);
    }
}
