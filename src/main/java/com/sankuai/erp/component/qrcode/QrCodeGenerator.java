/*
 * Renders text as a QR code Bitmap with ZXing and can draw a scaled logo in its center. A lazily
 * created shared instance serves all callers; the two short encode overloads fill in defaults and
 * delegate to the full one, which builds the bit matrix, paints it into an ARGB_8888 bitmap and
 * passes that bitmap to overlayLogo. Every method first calls PatchProxy.isSupport with its
 * arguments and changeQuickRedirect; when that returns true, the method returns the result of
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.erp.component.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例类，二维码等
 *
 */
public final class QrCodeGenerator {
    /*** 编码格式 */
    public static final String CHARSET = "UTF-8";
    /**
     * 二维码图片中logo图片占二维码宽度的默认比例
     */
    public static final float LOGO_RATIO = 0.3f;
    /**
     * Created on the first getInstance call; it is public, so it can also be assigned from
     * outside.
     */
    public static QrCodeGenerator instance;
    /**
     * Passed to every PatchProxy check; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized QrCodeGenerator getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d2008f4592c2aada6eabc84937971510", 4611686018427387904L)) {
            return (QrCodeGenerator) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d2008f4592c2aada6eabc84937971510");
        }
        if (instance == null) {
            instance = new QrCodeGenerator();
        }

        return instance;
    }

    public Bitmap encode(String content, int imgWidth, int imgHeight, int bgColor, int color,
            Bitmap overlay, float overlayRatio) {
        Object[] objArr = {content, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight), Integer.valueOf(bgColor), Integer.valueOf(color), overlay, Float.valueOf(overlayRatio)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a97cf85dec20c47b0d774202fee5d9de", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a97cf85dec20c47b0d774202fee5d9de");
        }

        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Uses ZXing's highest error-correction level, which keeps the code decodable when a
            // logo covers part of it.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Leaves a quiet zone one module wide around the symbol.
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, CHARSET);
            MultiFormatWriter writer = new MultiFormatWriter();
            // The content is round-tripped through UTF-8 bytes before encoding; ZXing can scale
            // the matrix up to the requested imgWidth by imgHeight.
            BitMatrix matrix = writer.encode(new String(content.getBytes(CHARSET), CHARSET),
                    BarcodeFormat.QR_CODE, imgWidth, imgHeight, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are row-major: in a 200-wide matrix, module (3, 2) goes to index 2 * 200 + 3
            // = 403. Set modules get color and the rest get bgColor.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = color;
                    } else {
                        pixels[y * width + x] = bgColor;
                    }
                }
            }
            Bitmap underlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            underlay.setPixels(pixels, 0, width, 0, 0, width, height);
            // A null overlay returns the plain code; otherwise the logo is drawn onto this same
            // bitmap.
            if (overlay != null) {
                underlay = overlayLogo(overlay, underlay, overlayRatio);
            }
            return underlay;
        } catch (Throwable e) {
            // Any failure, including bad sizes or running out of memory, is logged and reported as
            // a null bitmap.
            Log.e("QrGenerate", e.getMessage());
            return null;
        }
    }

    public Bitmap encode(String content, int imgWidth, int imgHeight) {
        Object[] objArr = {content, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with no logo.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "884bbce8a6cec65436de2b36a1869dd8", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "884bbce8a6cec65436de2b36a1869dd8") : encode(content, imgWidth, imgHeight, null);
    }

    public Bitmap encode(String content, int imgWidth, int imgHeight,
            Bitmap overlay) {
        Object[] objArr = {content, Integer.valueOf(imgWidth), Integer.valueOf(imgHeight), overlay};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Fills in defaults: -1 and -16777216 are the ARGB ints 0xFFFFFFFF and 0xFF000000 for
        // background and foreground, and LOGO_RATIO sets the logo size.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af58339aabcc6f74837fcc066322ce2b", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af58339aabcc6f74837fcc066322ce2b") : encode(content, imgWidth, imgHeight, -1, -16777216, overlay, LOGO_RATIO);
    }

    /**
     * 在二维码中间添加Logo图案
     *
     * @param logo      logo图片
     * @param src       二维码图片, 直接在其上绘制
     * @param logoRatio logo占二维码的比例
     */
    private Bitmap overlayLogo(Bitmap logo, Bitmap src, float logoRatio) {
        Object[] objArr = {logo, src, Float.valueOf(logoRatio)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ae0c33d326abd32d045ba2e43bdf778", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ae0c33d326abd32d045ba2e43bdf778");
        }
        // Draws straight onto src and returns it, so the caller's code bitmap is changed in place.
        Canvas canvas = new Canvas(src);
        int width = src.getWidth();
        int height = src.getHeight();
        //缩放比例
        float scaleW = width * logoRatio / logo.getWidth();
        float scaleH = height * logoRatio / logo.getHeight();
        //位置
        int offsetW = (width - (int) (width * logoRatio)) / 2;
        int offsetH = (height - (int) (height * logoRatio)) / 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        matrix.postTranslate(offsetW, offsetH);
        canvas.drawBitmap(logo, matrix, null);
        canvas.save();
        return src;
    }
}
