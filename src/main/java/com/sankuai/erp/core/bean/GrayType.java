/*
 * Turns an array of packed RGB pixels into black and white, with one strategy per constant
 * selected by a type string through fromType. Each grayBitmap returns a new width*height array
 * where 0xFFFFFF is white and 0 is black, except NONE_GRAY, which hands back its input. Most
 * strategies clamp the threshold to 0..255 and apply the shared gray test, which AVE_GRAY and
 * SUM_GRAY override. OSTU_GRAY and DOUBLE_PEEK derive their own level from a histogram and use the
 * caller's threshold only when it is not 128.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrinterTextUtils;

/**
 * ===========================================================================================================================
 * |  名称          |                描述                |                                  公式                              |
 * |                |                                    |                                   结果为1置黑                       |
 * |----------------|------------------------------------|--------------------------------------------------------------------|
 * | 加权平均灰度法  | 将阈值与计算的灰度作比较,判断阈值    | 值：(0.3 * R) + (0.59 * G) + (0.11 * B) 该方法更加符合人眼对于颜色的认识 |
 * |                | 上下的颜色,大于阈值作为下限区间      |                                                                    |
 * ===========================================================================================================================
 * |    OSTU大津法  | 最大类间方差法计算阈值作为基准,判断    | 值：ω1 (μ1-μ)2+ω2 (μ2-μ)2                   大津阈值法计算                   |                   |                                    |                         μ = ω1*μ1+ω2*μ2                            |
 * |                | 阈值上下的颜色。值越大,前景(目标)图像和后景(背                                                           |
 * |                | 景)图像的区别就越大                   算出阈值,进行分割                                                                                 |
 * |                | ω1为前景像素的比例;μ1前景像素的平均灰度；                                                              |
 * |                |ω2为后景像素的比例;μ2后景像素的平均灰度;μ全图像的平均灰度                                                     |
 * ===========================================================================================================================
 * | 双峰平均阈值法  | 找到直方图中两个峰顶,取平均阈值       |  使用平滑法,进一步计算出一个阈值,作为激活值,将其与灰度值相比较,判断是否低于激活值|
 * |                |                                      |                                                                      |
 * ===========================================================================================================================
 */
public enum GrayType {
    /**
     * A pixel becomes white when its weighted gray is strictly above the clamped threshold;
     * otherwise it becomes black.
     */
    WEIGHT_AVE_GRAY("weight-ave", "加权平均灰度法") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // 约束范围(透明和白,合并为一种情况)
            if (threshold > 255) {
                threshold = 255;
            }
            if (threshold < 0) {
                threshold = 0;
            }

            // Pixels are read row-major at j + i*width, so pixels must hold at least width*height
            // entries.
            int[] colors = new int[width * height];
            int offset = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    colors[offset++] = gray(pixels[j + i * width], threshold) ?
                            0xFFFFFF : 0;
                }
            }
            return colors;
        }
    },
    OSTU_GRAY("ostu", "OSTU大津法") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // 约束范围(透明和白,合并为一种情况)
            if (threshold > 255) {
                threshold = 255;
            }
            if (threshold < 0) {
                threshold = 0;
            }

            // The histogram counts the same weighted gray that the shared gray test compares
            // against the chosen level.
            int[] histogram = new int[256];
            int maxCount = 0;
            for (int i1 = 0; i1 < pixels.length; i1++) {
                int pixel = (int) (0.59 * ((pixels[i1] & 0xff00) >> 8)
                        + 0.3 * ((pixels[i1] & 0xff0000) >> 16) + 0.11 * (pixels[i1] & 0xff));
                histogram[pixel]++;
                if (histogram[pixel] > maxCount) {
                    maxCount = histogram[pixel];
                }
            }
            int threshold1 = 0;
            int totalPixel = pixels.length;
            float PA;
            float meanCountPA;
            float PB;
            float meanCountPB;
            float totalGrayCount = 0;
            // The sum of level times count over all levels gives the mean of the whole image once
            // it is divided by totalPixel.
            for (int i = 0; i < 256; i++) {
                totalGrayCount += histogram[i] * i;
            }
            float maxG = 0;
            float cumulateGrayCount = 0;// 前景灰度之和
            int cumulatePixel = 0; //前景像素总数
            float tempG;
            // Each level i is tried as a split, with levels 0..i as foreground and i+1..255 as
            // background. The score is PA*PB*(meanB-meanA)^2 using raw counts, which peaks at the
            // same i as the proportion form. Example: two pixels at level 10 and two at 200 give
            // 2*2*190^2 = 144400 at i=10, and the same value up to 199, so threshold1 stays at 10.
            for (int i = 0; i < 256; i++) {
                cumulatePixel += histogram[i];
                // Leading empty levels are skipped so the foreground mean never divides by zero.
                if (cumulatePixel == 0) {
                    continue;
                }
                // Once every pixel is in the foreground the background is empty and its mean would
                // divide by zero, so the search stops.
                if ((totalPixel - cumulatePixel) == 0) {
                    break;
                }
                PA = cumulatePixel;
                cumulateGrayCount += histogram[i] * i;
                meanCountPA = cumulateGrayCount / cumulatePixel;// 前景平均
                PB = (totalPixel - cumulatePixel);
                meanCountPB = (totalGrayCount - cumulateGrayCount) /
                        (totalPixel - cumulatePixel);// 后景平均
                tempG = PA * PB * (meanCountPB - meanCountPA) * (meanCountPB - meanCountPA);
                // The strict comparison keeps the lowest level among ties. If all pixels share one
                // level, the loop breaks there, maxG stays 0 and threshold1 stays 0.
                if (tempG > maxG) {
                    maxG = tempG;
                    threshold1 = i;
                }
            }
            // 颜色处理
            int newThreshold = 0;
            int[] colors = new int[width * height];
            // 128 acts as the request for the computed level; any other clamped value overrides
            // it.
            if (threshold == 128) {
                newThreshold = threshold1;
            } else if (threshold == threshold1) {
                newThreshold = threshold1;
            } else {
                newThreshold = threshold;
            }
            // Colors is indexed by position in pixels, so pixels.length must not exceed
            // width*height. Binarising uses the shared weighted-gray test against the chosen
            // level.
            for (int i1 = 0; i1 < pixels.length; i1++) {
                colors[i1] = gray(pixels[i1], newThreshold) ?
                        0xFFFFFF : 0;
            }
            return colors;
        }
    },
    DOUBLE_PEEK("double-peak", "双峰平均阈值") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // Unlike the other strategies, this one never clamps the caller's threshold.
            int mSize = pixels.length;
            int[] mArrayGray = new int[256];
            int[] mArrayGraySmooth = new int[256];

            int mPixelMean = 0;// 均值,激活值
            int offset = 0;
            int mGrade = 0;// 某个灰度的个数

            int red;
            int green;
            int blue;
            int[] mForeCompoundBitmap = new int[mSize];
            for (int i = 0; i < mForeCompoundBitmap.length; i++) {
                red = (pixels[offset] & 0x00FF0000) >> 16;
                green = (pixels[offset] & 0x0000FF00) >> 8;
                blue = (pixels[offset] & 0x000000FF);
                // The integer weights 38, 75 and 15 sum to 128, so the shift by 7 divides by 128,
                // giving about 0.30R + 0.59G + 0.12B. For example, white 255,255,255 gives 255*128
                // >> 7 = 255.
                mForeCompoundBitmap[i] = (red * 38 + green * 75 + blue * 15) >> 7;
                // 灰度为0时按白色处理
                if (mForeCompoundBitmap[i] == 0) {
                    mForeCompoundBitmap[i] = 255;
                }
                // 获取该灰度像素个数
                mGrade = mForeCompoundBitmap[i];
                // 前景复合位图灰度值,mGrade 是任意灰度
                mArrayGray[mGrade]++;
                // Both histograms start equal; mArrayGray is the input to each smoothing pass.
                mArrayGraySmooth[mGrade]++;
                offset++;
            }
            // 平滑法开始,用于获取新均值
            // 检测是不是双峰,如果是结束,不是进行平滑
            int smoothCount = 0;
            // A 3-tap moving average is applied until the histogram has exactly two peaks, with a
            // cap of 1000 passes; after the cap it may have any number of peaks.
            while (!isDoublePeak(mArrayGraySmooth)) {
                smoothCount++;
                if (smoothCount > 1000) {
                    break;
                }
                // 平滑
                mArrayGraySmooth[0] = (mArrayGray[0] + mArrayGray[0] + mArrayGray[0 + 1]) / 3;
                for (int i = 1; i < 255; i++) {
                    mArrayGraySmooth[i] = (mArrayGray[i - 1] + mArrayGray[i] + mArrayGray[i + 1])
                            / 3;
                }
                mArrayGraySmooth[255] = (mArrayGray[255 - 1] + mArrayGray[255] + mArrayGray[255])
                        / 3;
                // The result is copied back so the next pass smooths the previous pass rather than
                // the original counts.
                System.arraycopy(mArrayGraySmooth, 0, mArrayGray, 0, mArrayGraySmooth.length);
            }

            // 获取双峰值
            int mBimodalCount = 0;
            int[] bimodalGray = new int[2];
            // Peaks are strict local maxima in bins 1..254, so plateaus and the edge bins never
            // count. After the cap, any peak not found stays 0.
            for (int i = 1; i < 255; i++) {
                if (mBimodalCount < 2 && (mArrayGraySmooth[i - 1] < mArrayGraySmooth[i]) &&
                        (mArrayGraySmooth[i + 1] < mArrayGraySmooth[i])) {
                    bimodalGray[mBimodalCount++] = i;
                }
            }
            // The dividing level is the midpoint of the two peaks; for example, peaks at 40 and
            // 200 give 120.
            mPixelMean = (bimodalGray[0] + bimodalGray[1]) / 2;
            // 获取双峰平均值,根据二值化值,得到二值化图像
            if (threshold == mPixelMean) {
                threshold = mPixelMean;
            } else if (threshold == 128) {
                threshold = mPixelMean;
            }
            int[] colors = new int[width * height];
            // The computed gray is compared directly without gray(): strictly above the threshold
            // gives white.
            for (int j = 0; j < mForeCompoundBitmap.length; j++) {
                colors[j] =
                        mForeCompoundBitmap[j] > threshold ? 0xFFFFFF : 0;
            }
            return colors;
        }

        /**
         * 判断是否是双峰
         */
        private boolean isDoublePeak(int[] mArrayGraySmooth) {
            // Counts strict local maxima in bins 1..254 and stops early once a third appears; it
            // returns true only for exactly two.
            int moin = 0;
            for (int i = 1; i < 255; i++) {
                if ((mArrayGraySmooth[i - 1] < mArrayGraySmooth[i]) &&
                        (mArrayGraySmooth[i + 1] < mArrayGraySmooth[i])) {
                    moin++;
                    if (moin > 2) {
                        return false;
                    }
                }
            }
            if (moin == 2) {
                return true;
            } else {
                return false;
            }
        }
    },
    /**
     * A pixel is white only when all three channels exceed the clamped threshold.
     */
    AVE_GRAY("ave", "平均值法") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // 约束范围(透明和白,合并为一种情况)
            if (threshold > 255) {
                threshold = 255;
            }
            if (threshold < 0) {
                threshold = 0;
            }

            int[] colors = new int[width * height];
            int offset = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    colors[offset++] = gray(pixels[j + i * width], threshold) ?
                            0xFFFFFF : 0;
                }
            }

            return colors;
        }

        @Override
        protected boolean gray(int pixel, int grayThreshold) {
            //inner red color
            int redValue = (pixel & 0xff0000) >> 16;
            //inner green color
            int greenValue = (pixel & 0xff00) >> 8;
            //inner blue color
            int blueValue = (pixel & 0xff);
            // For example, with threshold 128 the pixel 200,200,100 fails on blue and becomes
            // black.
            return redValue > grayThreshold && greenValue > grayThreshold &&
                    blueValue > grayThreshold;
        }
    },
    /**
     * The threshold is tripled to compare against R+G+B. gray here is true for dark opaque pixels,
     * so true maps to black, the reverse of the other strategies.
     */
    SUM_GRAY("sum", "求和阈值法") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // 约束范围(透明和白,合并为一种情况)
            if (threshold > 255) {
                threshold = 255;
            }
            if (threshold < 0) {
                threshold = 0;
            }
            threshold = threshold * 3;
            int[] colors = new int[width * height];
            int offset = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    colors[offset++] = gray(pixels[j + i * width], threshold) ?
                            0 : 0xFFFFFF;
                }
            }
            return colors;
        }

        @Override
        protected boolean gray(int pixel, int grayThreshold) {
            //alpha color
            int alphaValue = (pixel >> 24) & 0xff;
            //inner red color
            int redValue = (pixel >> 16) & 0xff;
            //inner green color
            int greenValue = (pixel >> 8) & 0xff;
            //inner blue color
            int blueValue = (pixel & 0xff);
            // For example, threshold 100 becomes 300, and an opaque pixel 90,100,100 sums to 290,
            // so it turns black. Pixels with alpha 128 or below always come out white.
            return alphaValue > 128 &&
                    (redValue + greenValue + blueValue < grayThreshold);
        }
    },
    NONE_GRAY("none", "无灰度") {
        @Override
        public int[] grayBitmap(int[] pixels, int width, int height, int threshold) {
            // Returns the caller's own array, so writes to the result change the input.
            return pixels;
        }
    },
    ;

    /**
     * type is the key fromType matches against; name is a display label.
     */
    private String type;
    private String name;

    /**
     * 根据特定公式,或者灰度算法,对图片进行灰度处理
     */
    public abstract int[] grayBitmap(int[] pixels, int width, int height, int threshold);

    GrayType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 根据阈值判定是否亮点,加权平均灰度法
     *
     * @param pixel 像素颜色值
     * @return 灰度是否高于阈值，判定方法：<p>(0.3 * R) + (0.59 * G) + (0.11 * B)</p>
     */
    protected boolean gray(int pixel, int grayThreshold) {
        //inner red color
        int redValue = (pixel & 0xff0000) >> 16;
        //inner green color
        int greenValue = (pixel & 0xff00) >> 8;
        //inner blue color
        int blueValue = (pixel & 0xff);
        // The weighted value is truncated; for example, 100,200,50 gives 30+118+5.5 = 153.5, which
        // becomes 153.
        int grayValue = (int) (0.59 * greenValue + 0.3 * redValue + 0.11 * blueValue);

        // Strictly greater means a pixel exactly at the threshold counts as dark.
        return grayValue > grayThreshold;
    }

    /**
     * 根据灰度类型获取灰度算法
     */
    public static GrayType fromType(String type, GrayType defaultType) {
        // Matching is exact and case-sensitive. Empty or unknown strings return defaultType as
        // given, including null.
        if (PrinterTextUtils.isEmpty(type)) {
            return defaultType;
        }
        for (GrayType value : GrayType.values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return defaultType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
