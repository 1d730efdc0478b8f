/*
 * Converts IBitmap pixels into printer command bytes in several ESC/POS image formats: GS v 0
 * raster slices, GS * defined bitmaps each followed by a print command, ESC * 24-dot and 8-dot
 * double-density column images, and headerless column and row packings. convertByMode picks one
 * converter from the bitmap mode of an EscInstructionSet. Every converter first reads the pixels
 * into a row-major int array whose stride equals the width, then packs eight dots per byte. Rows
 * or columns past the image are padded with blank bits. Most converters treat only the exact value
 * WHITE_PIXEL as blank; toEsc24DotBytes instead thresholds luminance through isWhite.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * bitmap像素和esc指令的格式转换
 *
 */
public final class BitmapUtil {
    private static final Logger2 LOGGER = LoggerFactory2.getLogger("BitmapUtil");

    /**
     * Compared by exact equality, so any other value, even a near-white or semi-transparent one,
     * becomes a printed dot.
     */
    private static final int WHITE_PIXEL = 0xffffffff;
    private static final int MAX_DOTS_PER_LINE = 384; //GS * 宽字节数与高字节数乘积的上限

    /**
     * 点阵位图转化格式点阵图
     */
    public static byte[] toEscGratingBytes(final IBitmap bitmap, int oneTimeHeight) {
        //MODE1：每次打印的水平一行像素个数（可完整打印的最大图片宽度）
        int mBmpWidth = bitmap.getWidth();
        //MODE1：每次打印的垂直像素个数，即图片分割成高度一致的图片条
        int mBmpHeight = bitmap.getHeight();
        // The image is read once; each slice below is a contiguous run of oneTimeHeight full rows
        // taken from this array.
        int[] mBmpIntBuffer = new int[mBmpWidth * mBmpHeight];
        bitmap.getPixels(mBmpIntBuffer, 0, mBmpWidth, 0, 0, mBmpWidth, mBmpHeight);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Slice height is capped at the image height and must be positive, or mBmpHeight never
        // shrinks. Example: height 50 with oneTimeHeight 24 gives slices of 24, 24 and 2 rows,
        // each with its own 8-byte GS v 0 header.
        oneTimeHeight = Math.min(oneTimeHeight, mBmpHeight);
        try {
            int mBmpSrcPos = 0;
            int mBmpIntSliceHeight;

            while (mBmpHeight > 0) {
                mBmpIntSliceHeight = oneTimeHeight * mBmpWidth;
                int[] mBmpIntSlice = new int[mBmpIntSliceHeight];
                System.arraycopy(mBmpIntBuffer, mBmpSrcPos, mBmpIntSlice, 0, mBmpIntSlice.length);

                //图片条数据
                stream.write(packGratingRows(mBmpIntSlice, mBmpWidth, oneTimeHeight));
                mBmpSrcPos += mBmpIntSlice.length;
                mBmpHeight -= oneTimeHeight;
                //条带内要打印的图片高度
                oneTimeHeight = Math.min(oneTimeHeight, mBmpHeight);
            }

            // This pass runs over the finished stream. Wherever the pair 0x1D 0x72 or 0x10 0x04
            // starts, the first byte is overwritten with 0x3D or 0x20, so neither pair remains.
            // The check on i skips the last position, where no pair can start.
            byte[] bytes = stream.toByteArray();
            for (int i = 0; i < bytes.length; i++) {
                if (i + 1 > bytes.length - 1) {
                    continue;
                }
                //替换 0x1D 0x72 序列
                if ((bytes[i] == (byte)29) && (bytes[i + 1]) == 114) {
                    bytes[i] = 61;
                }

                //替换 0x10 0x04 序列
                if ((bytes[i] == (byte)16) && (bytes[i + 1]) == 4) {
                    bytes[i] = 32;
                }
            }

            return bytes;
        } catch (IOException e) {
            LOGGER.error("imageToEscGratingInstruction() -> ", e);
            // On a write failure the caller gets an empty array rather than partial data.
            return new byte[0];
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }


    /**
     * 将图片条像素打包成 GS v 0 光栅指令
     *
     * @param mIntSliceBuffer  图片水平位图
     * @param mBmpWidth        图片水平位图的宽
     * @param oneTimeHeight    图片水平位图的高
     */
    private static byte[] packGratingRows(final int[] mIntSliceBuffer, final int mBmpWidth, final int oneTimeHeight) {
        //图片条打印格式数据
        int[] bmpSliceIntBuffer;
        //图片水平位图变成图片条时的宽度
        int mBmpExpansionWidth;
        //点阵图，水平最大点8的倍数
        mBmpExpansionWidth = (mBmpWidth + 7) / 8 * 8;

        //8字节头部 + 点阵数据
        int feedbackLen = mBmpExpansionWidth * oneTimeHeight / 8 + 8;

        // The header is GS v 0 with mode 0, then bytes per row and then the row count, each as low
        // byte and high byte. Example: width 10 expands to 16 dots, which is 2 bytes per row, so
        // 24 rows give 2 * 24 + 8 = 56 bytes.
        bmpSliceIntBuffer = new int[feedbackLen];

        // GS v 0 mode
        bmpSliceIntBuffer[0] = (byte) 29;
        bmpSliceIntBuffer[1] = (byte) 118;

        bmpSliceIntBuffer[2] = (byte) 48;
        bmpSliceIntBuffer[3] = (byte) 0;

        //固定头部的大小
        int headPos = 4;
        bmpSliceIntBuffer[headPos++] = (byte) ((mBmpExpansionWidth / 8) % 256);
        bmpSliceIntBuffer[headPos++] = (byte) ((mBmpExpansionWidth / 8) / 256);
        bmpSliceIntBuffer[headPos++] = (byte) (oneTimeHeight % 256);

        bmpSliceIntBuffer[headPos++] = (byte) (oneTimeHeight / 256);

        // copyPos moves forward from just after the header, one byte per 8 dots, row by row, so
        // each row fills exactly mBmpExpansionWidth / 8 bytes.
        for (int intSliceSrcHeightPos = 0, copyPos = headPos; intSliceSrcHeightPos < oneTimeHeight; intSliceSrcHeightPos++) {
            for (int intSliceSrcWidthPos = 0; intSliceSrcWidthPos < mBmpExpansionWidth; intSliceSrcWidthPos += 8) {
                int tmpSrcSlicePos, bnSrcSliceHex = 0;
                //每一个条的高度取决于水平位图的高度
                tmpSrcSlicePos = intSliceSrcHeightPos * mBmpWidth + intSliceSrcWidthPos;
                // The leftmost of the eight pixels goes to bit 7. Columns past the real width read
                // as white and give 0 bits. The source index uses mBmpWidth rather than the
                // expanded width because the slice array has no padding.
                for (int bnSliceWidthPos = 0; bnSliceWidthPos < 8; bnSliceWidthPos++) {
                    int pos = intSliceSrcWidthPos + bnSliceWidthPos < mBmpWidth ?
                            mIntSliceBuffer[tmpSrcSlicePos + bnSliceWidthPos] : WHITE_PIXEL;
                    //遇到白色，一个字节当前位数+0
                    bnSrcSliceHex |= pos == WHITE_PIXEL ? 0 : 1 << (7 - bnSliceWidthPos);
                }
                bmpSliceIntBuffer[copyPos++] = (byte) bnSrcSliceHex;
            }
        }
        // Values were stored as sign-extended ints; the cast back restores the original byte
        // values.
        byte[] result = new byte[bmpSliceIntBuffer.length];
        for (int i = 0; i < bmpSliceIntBuffer.length; i++) {
            result[i] = (byte)bmpSliceIntBuffer[i];
        }
        return result;
    }


    /**
     * MODE2 存储指令
     */
    public static byte[] toColumnBytes(final IBitmap bitmap) {
        //MODE2 每次打印的水平一行像素个数(可完整打印的最大图片宽度)
        int mBmpWidth = bitmap.getWidth();

        //MODE2 最小高度为8位的倍数
        int mBmpHeight = bitmap.getHeight();

        int[] mBmpIntBuffer = new int[mBmpWidth * mBmpHeight];
        bitmap.getPixels(mBmpIntBuffer, 0, mBmpWidth, 0, 0, mBmpWidth, mBmpHeight);

        // Height rounds up to a multiple of 8. Example: width 3 and height 10 give 16 rows and a 3
        // * 16 / 8 = 6-byte result with no command header.
        int height = (mBmpHeight + 7) / 8 * 8;

        byte[] buffer = new byte[mBmpWidth * height / 8];

        int bufferPos = 0;
        // pos points at column 0 of the bottom row of the current 8-row band, and each byte is
        // read from that row upward.
        int pos = mBmpWidth * 7, tmp;
        //打印高度
        for (int j = 0; j < height; j += 8) {
            //打印宽度
            for (int k = 0; k < mBmpWidth; ++k) {
                tmp = 0;
                // The first pixel read (band row 7) is shifted left seven more times and ends in
                // bit 7, so the top row of the band lands in bit 0. Rows past the image read as
                // white and give 0 bits.
                for (int bit = 0, srcPos = pos + k; bit < 8; bit++, srcPos -= mBmpWidth) {
                    tmp <<= 1;
                    int pixel = srcPos < mBmpIntBuffer.length ? mBmpIntBuffer[srcPos] : WHITE_PIXEL;
                    if (pixel != WHITE_PIXEL) {
                        tmp |= 0x1;
                    }
                }

                buffer[bufferPos++] = (byte) tmp;
            }
            // Moves to the bottom row of the next band.
            pos += mBmpWidth * 8;
        }
        return buffer;
    }


    /**
     * @param pixel 像素点
     * @return true is light, false is dark
     */
    private static boolean isWhite(int pixel) {
        //加权灰度值
        int white = (int) (((pixel & 0x00ff00) >> 8) * 0.59 + ((pixel & 0xff0000) >> 16) * 0.3 + (pixel & 0x0000ff) * 0.11);
        // Weights are 0.3 red, 0.59 green and 0.11 blue, and alpha is ignored; only scores above
        // 128 count as light. Example: pure red 0xFF0000 scores 76 and prints as a dot, while pure
        // white scores about 255.
        return white > 128;
    }

    /**
     * Packs at most maxHeight rows into bytesRow bytes per row, with no command header. Unlike the
     * other converters, a white pixel sets its bit; the leftmost pixel of each group ends in bit
     * 7. Example: width 10 gives bytesRow 2, and the six positions past column 9 in each row read
     * as white and come out as 1 bits.
     */
    public static byte[] toRowBytes(final IBitmap bitmap, final int maxHeight) {
        //打印高度不超过 maxHeight
        int mBmpHeight = bitmap.getHeight() > maxHeight ? maxHeight : bitmap.getHeight();

        //MODE3 每行需要打印的字节数
        int bytesRow = bitmap.getWidth() / 8 + (bitmap.getWidth() % 8 > 0 ? 1 : 0);

        //保存全部图片像素
        int[] pixels = new int[bitmap.getWidth() * mBmpHeight];

        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), mBmpHeight);

        byte[] result = new byte[bytesRow * mBmpHeight];

        //默认以1填充
        Arrays.fill(result, (byte) 0x01);

        //当前读取到的像素位置
        int srcHeightPos = 0;
        //下一行的起始像素位置
        int nextSrcHeightPos = 0;

        for (int i = 0; i < mBmpHeight; i++) {
            nextSrcHeightPos = srcHeightPos + bitmap.getWidth();

            for (int j = 0; j < bytesRow; j++) {
                //初始值为0000 0001
                int tmp = 0x01;
                for (int k = 0; k < 8; k++) {
                    // After eight shifts the starting 1 sits in bit 8, so the cast to byte drops
                    // it.
                    tmp = tmp << 1;
                    // srcHeightPos reaching nextSrcHeightPos means the group runs past the last
                    // column of the row.
                    int pixel = srcHeightPos >= nextSrcHeightPos ? 0xFFFFFFFF : pixels[srcHeightPos];
                    boolean isLight = (pixel == 0xFFFFFFFF);
                    if (isLight) {
                        tmp |= 0x01;
                    }
                    srcHeightPos++;
                }
                result[j + bytesRow * i] = (byte) tmp;
            }
            // Realigns to the start of the next row, discarding the overrun from padding
            // positions.
            srcHeightPos = nextSrcHeightPos;
        }

        return result;
    }


    /**
     * 根据灰度变量对图片进行灰度
     *
     * @param type           灰度类型枚举
     * @param grayLightLimit 变灰阈值
     * @param input          原始图片
     * @return IBitmap
     */
    public static IBitmap applyGrayType(final GrayType type, int grayLightLimit, final IBitmap input) {
        // A null type returns the same input object unchanged. Otherwise the pixels from the
        // GrayType are rebuilt into a new bitmap of the same size.
        IBitmap output = input;
        if (type != null) {
            int pixels[] = getPixelArray(input);
            int width = input.getWidth();
            int height = input.getHeight();

            int[] grayPixels = type.grayBitmap(pixels, width, height, grayLightLimit);

            //灰度后重新生成位图
            output = ImageTools.createBitmap(width, height, grayPixels);
        }
        return output;
    }

    public static int[] getPixelArray(final IBitmap bitmap) {
        // Row r of the result starts at index r * width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        Arrays.fill(pixels, 0);
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * esc转化格式
     *
     * @param bitmap   bitmap位图
     * @param mode     转化模式
     * @param bmpWidth 打印宽度
     * @return 指令字节
     */
    public static byte[] convertByMode(final IBitmap bitmap, final EscInstructionSet mode, final int bmpWidth) {
        byte[] instruction;
        // Mode 1 and any unknown value give GS v 0 slices of getGratingHeight rows. Mode 2 gives
        // 24-dot strips, each ended by getBitmapLineEnd. Mode 3 gives GS * definitions clipped to
        // bmpWidth. Mode 4 gives double-density 16-dot bands. Modes 1 and 4 and the fallback
        // ignore bmpWidth.
        switch (mode.getBitmapMode()) {
            case 1:
                instruction = BitmapUtil.toEscGratingBytes(bitmap, mode.getGratingHeight());
                break;
            case 2:
                instruction = BitmapUtil.toEsc24DotBytes(bitmap, bmpWidth, mode.getBitmapLineEnd());
                break;
            case 3:
                instruction = BitmapUtil.toEscDefineBitmap(bitmap, bmpWidth);
                break;
            case 4:
                instruction = BitmapUtil.toEscDoubleDensityBytes(bitmap);
                break;
            default:
                instruction = BitmapUtil.toEscGratingBytes(bitmap, mode.getGratingHeight());
                break;
        }
        return instruction;
    }


    /**
     * 图片转化成双密度点阵图
     *
     * @param bitmap    点阵图
     * @return 指令字节
     */
    public static byte[] toEscDoubleDensityBytes(final IBitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Written once, before all bands.
        byte[] mHeadBytes = new byte[]{0x1B, 0x55, 0x00, 0x00};

        try {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            int[] bmpRgbBuffer = new int[bmpWidth * bmpHeight];
            bitmap.getPixels(bmpRgbBuffer, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);

            //完整16点行结束后的走纸
            byte[] mFullLineEndBytes = new byte[]{0x1B, 0x4A, 0xF};
            //不足16点的最后一行结束后的走纸
            byte[] mPartLineEndBytes = new byte[]{0x1B, 0x4A, (byte)((bmpHeight % 16) - 1)};
            //每一行需要重新设置的格式
            byte[] mRowHeadBytes = new byte[]{0x1B, 0x2A, 0x01, (byte)(bmpWidth % 256), (byte)(bmpWidth / 256)};

            //两次半行之间走纸1点
            byte[] mLineFeedBytes = new byte[]{0x1B, 0x4A, 0x01};

            //配置指令集
            stream.write(mHeadBytes);

            // Each 16-row band is printed as two interleaved 8-dot passes. The first pass takes
            // rows 0, 2, ..., 14, then comes a 1-dot feed, then rows 1, 3, ..., 15, then a 15-dot
            // feed, so a full band advances 16 dots. startOffset is the index of the first pixel
            // of the band.
            int startOffset = 0;
            //每次处理16点高
            for (int i = 0; i < (bmpHeight + 15) / 16 * 16; i += 16) {

                //设置双密度参数
                stream.write(mRowHeadBytes);
                //偶数行
                for (int j = 0; j < bmpWidth; j++) {
                    int bnSrcSliceHex = 0;
                    for (int k = 0; k < 8; k++) {
                        // Takes the k-th even row of the band; the top row of the pass goes to bit
                        // 7, and rows past the image read as white.
                        int offset = k * 2 * bmpWidth + startOffset + j;
                        int pos = offset < bmpRgbBuffer.length ? bmpRgbBuffer[offset] : WHITE_PIXEL;
                        bnSrcSliceHex |= (pos == WHITE_PIXEL ? 0 : 1) << (7 - k);
                    }
                    stream.write((byte)bnSrcSliceHex);
                }
                //写入换行指令
                stream.write(mLineFeedBytes);
                //设置双密度参数
                stream.write(mRowHeadBytes);
                //奇数行
                for (int j = 0; j < bmpWidth; j++) {
                    int bnSrcSliceHex = 0;
                    for (int k = 0; k < 8; k++) {
                        // The same packing, shifted down one row so it takes the odd rows.
                        int offset = (k * 2 + 1) * bmpWidth + startOffset + j;
                        int pos = offset < bmpRgbBuffer.length ? bmpRgbBuffer[offset] : WHITE_PIXEL;
                        bnSrcSliceHex |= (pos == WHITE_PIXEL ? 0 : 1) << (7 - k);
                    }
                    stream.write((byte)bnSrcSliceHex);
                }
                //写入换行指令
                stream.write((bmpHeight - i >= 16 ? mFullLineEndBytes : mPartLineEndBytes));

                // Example: height 20 gives two bands. The second has only 4 rows, so it ends with
                // the partial feed of (20 % 16) - 1 = 3 dots instead of 15.
                startOffset += bmpWidth * 16;
            }

            return stream.toByteArray();
        } catch (IOException e) {
            LOGGER.error("BitmapUtil ->imageToEscSelectBitmapInstruction", e);
        } finally {
            IoUtils.closeQuietly(stream);
        }
        // Reached only when a write fails.
        return new byte[0];
    }


    /**
     * Builds ESC * mode 33 strips, 24 dots high. Each strip gets the 5-byte header with the
     * clipped width as low and high byte, then three bytes per column, then the introduce bytes
     * when they are present. Dots are chosen by the luminance test in isWhite, not by exact white.
     */
    public static byte[] toEsc24DotBytes(final IBitmap bitmap, int bmpWidth, byte[] introduce) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            int bmpHeight = bitmap.getHeight();
            int finalBmpWidth = bitmap.getWidth();
            // Only the leftmost bmpWidth columns are read; wider images are cropped, not scaled.
            if (finalBmpWidth > bmpWidth) {
                finalBmpWidth = bmpWidth;
            }

            int[] bmpRgbBuffer = new int[finalBmpWidth * bmpHeight];
            bitmap.getPixels(bmpRgbBuffer, 0, finalBmpWidth, 0, 0, finalBmpWidth, bmpHeight);

            byte[] mHeadBytes = new byte[]{0x1B, 0x2A, 0x21, (byte)(finalBmpWidth & 0xFF), (byte)((finalBmpWidth >> 8) & 0xFF)};

            // The buffer is reused for every column and cleared before each one. The strip count
            // rounds up: height 50 gives 3 strips, and the last has only 2 image rows.
            byte[] binaryBuffer = new byte[3];
            //图片条个数
            int mStripCount = (bmpHeight + 23) / 24;

            //开始打印每一个图片条
            for (int mArrivedStripCount = 0; mArrivedStripCount < mStripCount; ++mArrivedStripCount) {
                stream.write(mHeadBytes);

                int intStripBuffer = mArrivedStripCount * finalBmpWidth * 24;
                for (int i = 0; i < finalBmpWidth; i++) {
                    int startPos = intStripBuffer + i;
                    Arrays.fill(binaryBuffer, (byte)0);
                    //每列24点，分成3个字节
                    for (int i2 = 0; i2 < 24; ++i2) {
                        int pos = startPos + (i2 * finalBmpWidth);
                        // Rows below the image stop the column early and leave their bits 0, which
                        // means no dot.
                        if (pos >= bmpRgbBuffer.length) {
                            break;
                        }

                        if (!isWhite(bmpRgbBuffer[pos])) {
                            // Row i2 goes to byte i2 / 8 at bit 7 - i2 % 8, so the top row of the
                            // strip is the high bit of the first byte. Example: i2 = 10 sets 0x20
                            // in the second byte.
                            binaryBuffer[i2 / 8] |= 128 >> (i2 % 8);
                        }

                    }
                    stream.write(binaryBuffer);
                }
                //每个图片条后追加行尾指令
                if (introduce != null) {
                    stream.write(introduce);
                }
            }
            stream.flush();
            return stream.toByteArray();
        } catch (IOException e) {
            LOGGER.error("BitmapUtil ->imageToEscSelectBitmapInstruction", e);
        } finally {
            IoUtils.closeQuietly(stream);
        }

        return new byte[0];
    }


    /**
     * 定义位图（GS *）指令
     */
    public static byte[] toEscDefineBitmap(final IBitmap bitmap, final int bmpWidth) {
        int height = bitmap.getHeight();
        // Width is clipped to bmpWidth. The 384 limit below caps widthByteCount * heightByteCount
        // for each GS * definition.
        int width = bitmap.getWidth() > bmpWidth ? bmpWidth : bitmap.getWidth();

        int widthByteCount = (width + 7) / 8;
        int heightByteCount = (height + 7) / 8;

        int[] intViewPort = new int[width * height];
        bitmap.getPixels(intViewPort, 0, width, 0, 0, width, height);

        // Sent after each definition to print it; the bytes are GS / with mode 0.
        byte[] imageInstructionHead = {29, 47, 0};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        int totalHeight = heightByteCount * 8;
        try {
            //高度字节数最大不超过48
            int mBmpIntThreadHeight = Math.min(Math.min(MAX_DOTS_PER_LINE / widthByteCount, heightByteCount), 48);
            //转换为实际bit点
            mBmpIntThreadHeight *= 8;

            // Example: width 200 gives 25 width bytes, so 384 / 25 = 15 height bytes, which is 120
            // dots per slice. Height 300 rounds to a totalHeight of 304, and the slices are 120,
            // 120, then min(120, 64) = 64. The loop stops once mDoneHeight reaches 304.
            int mBmpIntSrcPos = 0;
            int mDoneHeight = 0;

            do {
                //表示实际需要copy多少个颜色
                int length = Math.min(width * mBmpIntThreadHeight, intViewPort.length - mBmpIntSrcPos);

                int[] mIntSliceBuffer = new int[length];
                System.arraycopy(intViewPort, mBmpIntSrcPos, mIntSliceBuffer, 0, mIntSliceBuffer.length);


                // The last slice can hold fewer pixels than width * mBmpIntThreadHeight;
                // packDefineRaster reads the missing ones as white.
                byte[] imageDefineData = packDefineRaster(mIntSliceBuffer, width, mBmpIntThreadHeight);

                stream.write(imageDefineData);
                stream.write(imageInstructionHead);

                mDoneHeight += mBmpIntThreadHeight;
                mBmpIntSrcPos += width * mBmpIntThreadHeight;
                // totalHeight is reduced in place, and the next slice height is the smaller of the
                // current height and the rows that remain.
                mBmpIntThreadHeight = Math.min(mBmpIntThreadHeight, totalHeight -= mBmpIntThreadHeight);
            } while (mDoneHeight < height);
        } catch (IOException e) {
            LOGGER.error("imageToEscDefineBitmapInstruction -> {}", e);
        }

        // If a write fails, whatever was written before it is returned.
        return stream.toByteArray();
    }

    /**
     * 将图片条像素打包成 GS * 定义位图指令
     *
     * @param mIntSliceBuffer  图片水平位图
     * @param bmpWidth         图片水平位图的宽
     * @param bmpThreadHeight  图片水平位图的高
     * @return 定义位图指令字节
     */
    private static byte[] packDefineRaster(final int[] mIntSliceBuffer, int bmpWidth, final int bmpThreadHeight) {
        //图片条打印格式数据
        int[] bmpSliceIntBuffer;
        //图片水平位图变成图片条时的宽度
        int widthByteCount = (bmpWidth + 7) / 8;
        //图片水平位图变成图片条时的高度
        int heightByteCount = (bmpThreadHeight + 7) / 8;
        // The data is column-major: for each column, heightByteCount bytes run from top to bottom.
        // With width 200 and 120 rows, 25 * 15 * 8 = 3000 equals 200 columns times 15 bytes. For
        // widths that are not a multiple of 8, the bytes past bmpWidth * heightByteCount stay 0.
        int feedbackLen = widthByteCount * heightByteCount * 8 + 4;

        //4字节头部 + 点阵数据
        bmpSliceIntBuffer = new int[feedbackLen];

        //图片条打印头部
        bmpSliceIntBuffer[0] = 29;
        bmpSliceIntBuffer[1] = 42;
        // Both header counts are in units of 8 dots.
        bmpSliceIntBuffer[2] = widthByteCount;
        bmpSliceIntBuffer[3] = heightByteCount;

        int headPos = 4;
        int bnSrcSliceHex, tmpSrcSlicePos;

        for (int intSliceSrcWidthPos = 0; intSliceSrcWidthPos < bmpWidth; ++intSliceSrcWidthPos) {
            tmpSrcSlicePos = intSliceSrcWidthPos;
            for (int intSliceSrcHeightPos = 0; intSliceSrcHeightPos < heightByteCount; ++intSliceSrcHeightPos) {
                bnSrcSliceHex = 0;
                //读取位置沿列向下连续推进
                for (int bnSliceWidthPos = 0; bnSliceWidthPos < 8; ++bnSliceWidthPos, tmpSrcSlicePos += bmpWidth) {
                    // The first row read ends in bit 7, so the top of each 8-dot group is the high
                    // bit. Positions past the slice array count as white.
                    bnSrcSliceHex = bnSrcSliceHex << 1;
                    int pos = tmpSrcSlicePos < mIntSliceBuffer.length && intSliceSrcHeightPos * bnSliceWidthPos < bmpThreadHeight ?
                            mIntSliceBuffer[tmpSrcSlicePos] : WHITE_PIXEL;
                    bnSrcSliceHex |= pos == WHITE_PIXEL ? 0 : 1;
                }
                bmpSliceIntBuffer[headPos++] = (byte) bnSrcSliceHex;
            }
        }
        // The cast back restores the bytes stored as ints.
        byte[] result = new byte[bmpSliceIntBuffer.length];
        for (int i = 0; i < bmpSliceIntBuffer.length; i++) {
            result[i] = (byte)bmpSliceIntBuffer[i];
        }
        return result;
    }
}
