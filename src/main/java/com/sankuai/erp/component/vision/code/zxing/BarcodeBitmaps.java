/*
 * Turns text into Android bitmaps of a QR code or a Code 128 barcode using ZXing's
 * MultiFormatWriter. Every QR entry point calls createQrCodeWithColorsAndLogo, which maps the
 * encoded bit matrix to foreground and background colours and then hands the bitmap to
 * overlayBitmap to centre an optional logo. The Code 128 path builds its own hints and may pass
 * its bitmap to drawTextBelow to print the content under the bars. The public methods are static
 * and report failures by returning null rather than throwing.
 */
package com.sankuai.erp.component.vision.code.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 构造二维码工具类
 */
public final class BarcodeBitmaps {

    public BarcodeBitmaps() {
    }

    /**
     * 二维码配置
     */
    public static final Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);

    static {
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // H is ZXing's highest error correction level, so a larger part of the symbol, such as the
        // area a centred logo covers, can be obscured and still decode.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A zero margin asks the writer for no quiet zone, so the modules spread over as much of
        // the requested width as they fit.
        hints.put(EncodeHintType.MARGIN, 0);
    }

    /**
     * 生成二维码
     *
     * @param content 二维码内容
     * @param width   二维码大小
     * @return 二维码Bitmap
     */
    public static Bitmap createQrCode(String content, int width) {
        // Black on white with a null logo, so overlayBitmap hands back the plain code.
        return createQrCodeWithColorsAndLogo(content, width, Color.BLACK, Color.WHITE, null);
    }

    /**
     * 生成指定颜色的二维码，白色背景
     *
     * @param content    二维码内容
     * @param width      二维码大小
     * @param foreground 二维码前景色
     * @return 二维码Bitmap
     */
    public static Bitmap createQrCodeWithColor(String content, int width, int foreground) {
        return createQrCodeWithColorsAndLogo(content, width, foreground, Color.WHITE, null);
    }

    /**
     * 在完全白色前景色背景二维码中央插入LOGO
     *
     * @param content       二维码内容
     * @param width         二维码大小
     * @param foregroundRgb 二维码前景色
     * @param logo          二维码中央嵌入图片
     * @return 二维码Bitmap
     */
    public static Bitmap createQrCodeWithLogo(String content, int width, int foregroundRgb, Bitmap logo) {
        return createQrCodeWithColorsAndLogo(content, width, foregroundRgb, Color.WHITE, logo);
    }

    /**
     * 在指定前景色和背景色中央插入LOGO
     *
     * @param content       二维码内容
     * @param width         二维码大小
     * @param foregroundRgb 二维码前景色
     * @param backgroundRgb 二维码背景色
     * @param logo          二维码中央嵌入图片
     * @return 二维码Bitmap
     */
    public static Bitmap createQrCodeWithColorsAndLogo(String content, int width, int foregroundRgb, int backgroundRgb, Bitmap logo) {
        try {
            MultiFormatWriter mWriter = new MultiFormatWriter();
            // The same width is used for both sides, so the result is always square; a failure in
            // encoding or bitmap creation drops to the catch and the method returns null.
            BitMatrix bitMatrix = mWriter.encode(content, BarcodeFormat.QR_CODE, width, width, hints);
            int[] pixels = new int[width * width];
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row-major: for width 300, the bit at x=10, y=2 lands
                        // at index 2*300+10 = 610, matching the stride passed to setPixels.
                        pixels[y * width + x] = foregroundRgb;
                    } else {
                        pixels[y * width + x] = backgroundRgb;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, width);

            // With a null logo overlayBitmap returns this bitmap unchanged.
            return overlayBitmap(bitmap, logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在bitmap中央插入logo
     *
     * @param bitmap 底图
     * @param logo   中央嵌入的图片，为空时直接返回底图
     * @return 合成后的bitmap，合成失败时为null
     */
    private static Bitmap overlayBitmap(Bitmap bitmap, Bitmap logo) {
        // A null logo returns the base untouched; a null base returns null.
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        int bWidth = bitmap.getWidth(); // 底部bitmap的宽度
        int bHeight = bitmap.getHeight();// 底部bitmap的高度
        int fWidth = logo.getWidth(); // 顶部bitmap的宽度
        int fHeight = logo.getHeight();// 顶部bitmap的高度
        // Factor that makes the logo's width one fifth of the base width, e.g. base 500 and logo
        // 200 give 500/5/200 = 0.5, so the logo is drawn 100 px wide; the same factor applies to
        // height, keeping its aspect ratio.
        float scaleW = bWidth * 1.0f / 5f / fWidth; // 缩放倍数
        Bitmap resultBitmap = Bitmap.createBitmap(bWidth, bHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the base's centre keeps that point fixed, so the logo, placed below
            // with its centre on the base centre, stays centred after scaling; with base 500 and
            // logo 200 it is placed at x 150, which maps to 250+(150-250)*0.5 = 200.
            canvas.scale(scaleW, scaleW, bWidth / 2, bHeight / 2);
            canvas.drawBitmap(logo, (bWidth - fWidth) / 2, (bHeight - fHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            // Any drawing failure discards the partial result and returns null.
            resultBitmap = null;
        }

        return resultBitmap;
    }

    /**
     * 生成code128条形码
     *
     * @param content        条形码内容
     * @param barcodeWidth   条形码条幅长度
     * @param barcodeHeight  条形码条幅高度
     * @param barcodeTextSize barcodeSize 条形码数字大小
     * @return code128条形码
     */
    public static Bitmap createCode128Bitmap(String content, int barcodeWidth, int barcodeHeight, int barcodeTextSize) {
        // Null or empty content returns null without calling the encoder.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // A fresh local map rather than the shared QR hints, so changes to those hints do not
        // reach Code 128 encoding.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            MultiFormatWriter mWriter = new MultiFormatWriter();
            BitMatrix bitMatrix = mWriter.encode(content, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight, hints);
            int[] pixels = new int[barcodeWidth * barcodeHeight];
            // Same row-major mapping as the QR path, with barcodeWidth as the row stride.
            for (int y = 0; y < barcodeHeight; y++) {
                for (int x = 0; x < barcodeWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * barcodeWidth + x] = Color.BLACK;
                    } else {
                        pixels[y * barcodeWidth + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, barcodeWidth, 0, 0, barcodeWidth, barcodeHeight);
            // A text size of zero or below skips the caption and returns the bars alone.
            if (barcodeTextSize > 0) {
                return drawTextBelow(bitmap, content, barcodeTextSize);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在原有bitmap图片下方添加文字
     *
     * @param bitmap   原始bitmap
     * @param text     需要添加的文字
     * @param textSize 文字大小
     * @return 添加对应文字的bitmap
     */
    private static Bitmap drawTextBelow(Bitmap bitmap, String text, int textSize) {
        if (TextUtils.isEmpty(text) || bitmap == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // textWidth: 文字的宽度；fontHeight: 文字的高度
        int textWidth = (int) paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int fontHeight = (int) (metrics.bottom - metrics.top);
        // 如果文字的宽度大于bitmap的宽度，需要对文字进行缩放
        float bitmapWidth = bitmap.getWidth() * 1.0f / textWidth;
        if (bitmapWidth < 1) {
            paint.setTextScaleX(bitmapWidth);
        }
        // 文字下方空白的高度取文字高度的1倍；文字Y坐标的取值
        int height = fontHeight * 2;
        int y = bitmap.getHeight() + fontHeight;
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.setBitmap(resultBitmap);
        // A new bitmap starts fully transparent, so this fill gives the caption band its white
        // background.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // With CENTER alignment the x coordinate is the text's midpoint, half the bitmap width.
        canvas.drawText(text, bitmap.getWidth() / 2, y, paint);
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }
}
