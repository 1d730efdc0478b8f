/*
 * Tests how BitmapUtil turns an IBitmap into ESC raster bytes: convertByMode follows the bitmap
 * mode of the given instruction set, and toEscGratingBytes emits GS v 0 strips of a given height.
 * Each strip is an 8-byte header holding bytes per row and row count as little-endian pairs,
 * followed by one bit per point with the most significant bit leftmost and black as 1. PixelBitmap
 * serves the pixels from memory, so the expected bytes can be worked out by hand.
 */
package com.sankuai.erp.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;

import java.util.Arrays;

import org.junit.Test;

/**
 * 小票图片（logo、位图二维码）转成 ESC 光栅指令：按指令集的位图方式切条、每 8 点一字节。
 */
public class BitmapUtilTest {

    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;

    /** 内存里的 ARGB 位图，按行存放 */
    private static class PixelBitmap implements IBitmap {
        private final int width;
        private final int height;
        private final int[] argb;

        PixelBitmap(int width, int height) {
            this.width = width;
            this.height = height;
            // Row-major storage: pixel (x, y) sits at y * width + x, and every pixel starts white.
            this.argb = new int[width * height];
            Arrays.fill(argb, WHITE);
        }

        void black(int x, int y) {
            argb[y * width + x] = BLACK;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getPixel(int x, int y) {
            return argb[y * width + x];
        }

        @Override
        public void getPixels(int[] pixels, int offset, int stride, int x, int y, int w, int h) {
            for (int row = 0; row < h; row++) {
                // Copies w pixels for each row, starting each destination row at offset + row *
                // stride.
                System.arraycopy(argb, (y + row) * width + x, pixels, offset + row * stride, w);
            }
        }

        @Override
        public byte[] toBytes() {
            return new byte[0];
        }

        @Override
        public void recycle() {
        }

        @Override
        public IBitmap decodeByteArray(byte[] data, int offset, int length) {
            return null;
        }
    }

    @Test
    public void rasterModeSlicesTheImageIntoGsV0StripsOfTheGratingHeight() {
        // 宽 10 点补齐到 16 点（每行 2 字节），高 30 行按 24 行一条切成 24 + 6
        PixelBitmap bitmap = new PixelBitmap(10, 30);
        for (int y = 0; y < 30; y++) {
            bitmap.black(0, y);
        }
        byte[] bytes = BitmapUtil.convertByMode(bitmap, new CommonEscInstrutionSet(), bitmap.getWidth());

        // Each strip is an 8-byte header plus 2 bytes per row: 56 bytes for the 24-row strip and
        // 20 for the 6-row strip.
        assertEquals((8 + 2 * 24) + (8 + 2 * 6), bytes.length);
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 2, 0, 24, 0}, Arrays.copyOfRange(bytes, 0, 8));
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 2, 0, 6, 0}, Arrays.copyOfRange(bytes, 56, 64));
        // 最左一列为黑：每行第一个字节的最高位
        assertEquals((byte) 0x80, bytes[8]);
        assertEquals(0, bytes[9]);
        // The second strip's data starts at 64, and 2 * 5 is the first byte of its sixth row,
        // which is the image's last row.
        assertEquals((byte) 0x80, bytes[64 + 2 * 5]);
    }

    @Test
    public void imageBytesThatWouldReadAsStatusCommandsAreDefused() {
        // 一行 40 点：0x1D 0x72（GS r 查询状态）与 0x10 0x04（DLE EOT）不得原样出现在图像数据里
        PixelBitmap bitmap = new PixelBitmap(40, 1);
        paint(bitmap, 0, 0x1D);
        paint(bitmap, 8, 0x72);
        paint(bitmap, 16, 0x10);
        paint(bitmap, 24, 0x04);

        byte[] bytes = BitmapUtil.toEscGratingBytes(bitmap, 24);

        // In the expected bytes 0x1D turns into 0x3D and 0x10 into 0x20, so neither pair survives;
        // 40 points give 5 data bytes, and the last one is white.
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 5, 0, 1, 0, 0x3D, 0x72, 0x20, 0x04, 0x00}, bytes);
    }

    @Test
    public void statusCommandInTheLastTwoImageBytesIsDefusedToo() {
        PixelBitmap bitmap = new PixelBitmap(16, 1);
        paint(bitmap, 0, 0x10);
        paint(bitmap, 8, 0x04);

        byte[] bytes = BitmapUtil.toEscGratingBytes(bitmap, 24);

        // A 16-point row puts the pair 0x10 0x04 in its final two bytes, and it still comes out as
        // 0x20 0x04.
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00, 2, 0, 1, 0, 0x20, 0x04}, bytes);
    }

    /** 把一个字节的 8 位画成从 x 开始的 8 个点，最高位在最左 */
    private static void paint(PixelBitmap bitmap, int x, int value) {
        for (int bit = 0; bit < 8; bit++) {
            // 0x80 >> bit runs from the top bit down, so the top bit paints point x.
            if ((value & (0x80 >> bit)) != 0) {
                bitmap.black(x + bit, 0);
            }
        }
    }
}
