/*
 * Tests QrCodeEncoder and Code128Encoder, which turn content into an ARGB pixel array of the
 * requested size, opaque black for dark modules and opaque white for light ones. The QR test reads
 * the finder pattern to check whole-multiple scaling and centring, and the Code 128 test compares
 * against ZXing's own module count.
 */
package com.sankuai.erp.core.parser.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.Code128Writer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * 小票上的二维码、条码先画成像素：模块按整数倍放大、居中，深色模块为黑。
 */
public class CodeEncoderTest {

    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;

    @Test
    public void qrCodeIsScaledByAWholeMultipleAndCentred() throws Exception {
        // 10 个字符、纠错 L：21x21 模块；100 点里每模块 4 点，四周各留 (100 - 84) / 2 = 8 点
        int[] pixels = new QrCodeEncoder().encode("ORDER-1001", 100, 100, null);

        assertEquals(100 * 100, pixels.length);
        assertEquals(WHITE, pixels[0]);
        // 左上角定位图形：第一行 7 个深色模块，第 8 个为分隔的浅色
        assertEquals(BLACK, pixels[8 * 100 + 8]);
        // 6 * 4 + 3 is the last pixel of the seventh module, which is still dark.
        assertEquals(BLACK, pixels[8 * 100 + 8 + 6 * 4 + 3]);
        assertEquals(WHITE, pixels[8 * 100 + 8 + 7 * 4]);
        // Row 7 lies inside the 8-point top margin, so it is white.
        assertEquals(WHITE, pixels[7 * 100 + 8]);
    }

    @Test
    public void code128BarsFillTheHeightAndAZeroMarginTrimsToWholeModules() throws Exception {
        // The module count from ZXing's Code128Writer gives the expected width without hard-coding
        // it.
        int modules = new Code128Writer().encode("20261217").length;
        int[] pixels = new Code128Encoder().encode("20261217", 300, 40,
                Collections.singletonMap(EncodeHintType.MARGIN, 0));

        int width = pixels.length / 40;
        // With margin 0 the width is the module count times the whole scale 300 / modules, so any
        // remainder of the 300 points is dropped.
        assertEquals(modules * (300 / modules), width);
        // 条码以黑条开始；每一行都相同
        assertEquals(BLACK, pixels[0]);
        int[] firstRow = Arrays.copyOfRange(pixels, 0, width);
        assertArrayEquals(firstRow, Arrays.copyOfRange(pixels, 39 * width, 40 * width));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyContentIsRefused() throws Exception {
        new Code128Encoder().encode("", 300, 40, null);
    }
}
