/*
 * Turns a text string into a black-and-white QR code bitmap. QrCodeWriter encodes the text as
 * UTF-8 into a bit matrix of at least 300x300, and each matrix cell becomes one opaque ARGB pixel.
 * A WriterException is logged and returns null, while empty content still throws
 * IllegalArgumentException from the writer.
 */
package com.sankuai.ng.common.utils.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sankuai.ng.common.log.AppLog;

import java.util.Collections;

public class QrCodeUtil {

    public static Bitmap createQrCode(String content) {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new QrCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            if (bitMatrix == null) {
                return null;
            }
        } catch (WriterException e) {
            AppLog.warn(TAG, "createCode exception::" + e);
            return null;
        }
        int[] pixels;
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Opaque black (0xFF000000) and opaque white (0xFFFFFFFF), written as signed ARGB ints.
        int BLACK = -16777216;
        int WHITE = -1;
        pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout puts pixel (x, y) at y * width + x, which matches the stride of
            // width passed to setPixels below.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    private static final String TAG = "QrCodeUtil";
}
