/*
 * Renders text into Android bitmaps as ZXing barcodes: QR codes in chosen colours with an optional
 * centred logo, and Code 128 barcodes with an optional caption underneath. The three QR shortcuts
 * all lead to createQrCodeWithColorAndLogo, which encodes with the shared HINTS map, copies the
 * BitMatrix into a pixel array, builds an ARGB_8888 bitmap and passes it to overlayLogo.
 * createCode128 follows the same matrix-to-pixels path with its own per-call hints, then calls
 * drawTextBelow when given a positive text size. Failures are caught and come back as null rather
 * than as exceptions.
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

public final class BarcodeBitmapUtils {
    /**
     * Shared by every QR call and publicly mutable, so a change made here alters all later QR
     * encodings in the process.
     */
    public static final Map<EncodeHintType, Object> HINTS =
            new EnumMap<EncodeHintType, Object>(EncodeHintType.class);

    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码的编码
        //纠错等级 L ~ H ,纠错的等级越高扫描效率越低
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A zero quiet zone lets the symbol fill the whole requested size, so callers who need a
        // margin must add it around the returned bitmap.
        HINTS.put(EncodeHintType.MARGIN, 0); //边框的宽度为0
    }

    public static Bitmap createQrCode(String contents, int size) {
        return createQrCodeWithColorAndLogo(contents, size, Color.BLACK, Color.WHITE, null);
    }


    public static Bitmap createQrCodeWithColor(String contents, int size, int color) {
        return createQrCodeWithColorAndLogo(contents, size, color, Color.WHITE, null);
    }

    public static Bitmap createQrCodeWithLogo(String contents, int size, int color, Bitmap logo) {
        return createQrCodeWithColorAndLogo(contents, size, color, Color.WHITE, logo);
    }

    public static Bitmap createQrCodeWithColorAndLogo(String contents, int size, int color,
                                                      int backgroundColor, Bitmap logo) {
        try {
            final MultiFormatWriter writer = new MultiFormatWriter();

            final BitMatrix bit = writer.encode(contents, BarcodeFormat.QR_CODE, size, size, HINTS);
            final int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bit.get(x, y)) {
                        // Row-major layout: pixel (x, y) is at y * size + x, which matches the
                        // stride of size passed to setPixels below.
                        pixels[y * size + x] = color;
                    } else {
                        pixels[y * size + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            // With a null logo, overlayLogo returns this same bitmap unchanged.
            return overlayLogo(bitmap, logo);
        } catch (Exception e) {
            // Any encoding or bitmap failure, such as a non-positive size, ends here and the
            // method returns null.
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap overlayLogo(Bitmap bitmap, Bitmap overlay) {
        if (bitmap == null || overlay == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ow = overlay.getWidth();
        int oh = overlay.getHeight();
        // Scales the logo to a fifth of the code width: for w = 500 and ow = 50, coefficient = 500
        // / 5 / 50 = 2.0, so the logo is drawn 100 px wide.
        float coefficient = w * 1.0F / 5 / ow;

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = null;
        try {
            canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The logo is drawn centred in unscaled coordinates, and scaling about the centre
            // keeps it there: with w = 500 and ow = 50 it is placed at 225, and its midpoint at
            // 250 stays fixed under the scale.
            canvas.scale(coefficient, coefficient, w / 2, h / 2);//在缩放之前，将画布缩放
            canvas.drawBitmap(overlay, (w - ow) / 2, (h - oh) / 2, null);//logo层
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // If drawing fails, the result is discarded entirely instead of returning the plain
            // code.
            result = null;
            e.printStackTrace();
        }
        return result;
    }


    public static Bitmap createCode128(String contents, int width, int height, int textSize) {
        // Empty or null contents return null without calling the encoder.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Bitmap resultBitmap = null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//纠错等级 L ~ H ,纠错的等级越高扫描效率越低

        hints.put(EncodeHintType.MARGIN, 0); //边框的宽度
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bit = writer.encode(contents, BarcodeFormat.CODE_128, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bit.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // A textSize of zero or less skips the caption and returns the bare barcode.
            if (textSize > 0) {
                resultBitmap = drawTextBelow(bitmap, contents, textSize);
            } else {
                resultBitmap = bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    private static Bitmap drawTextBelow(Bitmap source, String text, int textSize) {
        if (TextUtils.isEmpty(text) || source == null) {
            return null;
        }

        //指定字体和大小
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        int textWidth = (int) paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) (fm.bottom - fm.top);

        // A caption wider than the barcode is squeezed horizontally to fit: 400 px of text under a
        // 300 px code gets scale 0.75, while narrower text keeps its natural width.
        float widthX$HeightY = source.getWidth() * 1.0f / textWidth;
        if (widthX$HeightY < 1) {
            paint.setTextScaleX(widthX$HeightY);
        }

        int x = source.getWidth() / 2;
        // The baseline sits one text height below the barcode, and the bitmap is two text heights
        // taller, which leaves room for descenders and a bottom strip.
        int y = source.getHeight() + textHeight;
        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight() + textHeight * 2,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.drawColor(Color.WHITE);
        canvas.setBitmap(newBitmap);
        canvas.drawBitmap(source, 0, 0, null);// 在 0，0坐标开始画入src
        canvas.drawText(text, x, y, paint);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
}
