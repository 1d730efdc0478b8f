/*
 * Renders QR codes: ZXing's Encoder builds the module matrix, and renderMatrix scales every module
 * by one whole-number factor on both axes, centers the matrix and paints dark modules as squares
 * on a BitmapCanvas. The instance encode meets the BarcodeEncoder contract and reads the
 * error-correction level and quiet zone from the hints. The static encode fixes level L, takes the
 * margin directly and also reports pixels per module.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.Pair;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码格式的条形码生成
 */
public class QrCodeEncoder implements BarcodeEncoder {

    @Override
    public int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

        if (StringUtils2.isEmpty(contents)) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        // Level L applies unless the ERROR_CORRECTION hint names another enum constant; an unknown
        // name makes valueOf throw IllegalArgumentException.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }
        // The whole hint map goes to ZXing, so a CHARACTER_SET hint such as the UTF-8 one from
        // BarcodeCreator applies here.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }

    /**
     * 制作不小于二维码本身、宽高为 maxWidth 的二维码位图，返回位图与模块宽度（每个模块的点数）；内容为空或编码失败时为 null
     */
    public static Pair<IBitmap, Integer> encode(String contents, int maxWidth, int margin) {
        if (StringUtils2.isEmpty(contents) || maxWidth <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>(2);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            QRCode code = Encoder.encode(contents, ErrorCorrectionLevel.L, hints);
            // Example: a 21-module matrix with margin 2 gives qrWidth 25. A maxWidth of 200 then
            // gives size 200 and 8 pixels per module, while a maxWidth of 20 grows the size to 25
            // with 1 pixel per module.
            int qrWidth = code.getMatrix().getWidth() + margin * 2;
            int size = Math.max(maxWidth, qrWidth);
            int[] pixels = renderMatrix(code, size, size, margin);
            return new Pair<>(ImageTools.createBitmap(size, size, pixels), size / qrWidth);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Requests smaller than the matrix plus its quiet zone are raised to that size. The scale is
     * the smaller of the two axis factors so modules stay square. The padding centers the matrix
     * alone, so the quiet zone only appears as leftover border. Example: 21 modules, quiet zone 2
     * and 200 by 200 give multiple 8 and 16 pixels of padding on each side.
     */
    private static int[] renderMatrix(QRCode code, int width, int height, int quietZone) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int qrWidth = matrixWidth + (quietZone * 2);
        int qrHeight = matrixHeight + (quietZone * 2);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
        int topPadding = (outputHeight - matrixHeight * multiple) / 2;

        BitmapCanvas qrCodeBitmapCanvas = new BitmapCanvas(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                // Cells equal to 1 are dark, and each one becomes a multiple-by-multiple square.
                if (matrix.get(inputX, inputY) == 1) {
                    qrCodeBitmapCanvas.fillRect(outputX, outputY, multiple, multiple);
                }
            }
        }

        qrCodeBitmapCanvas.flush();
        return qrCodeBitmapCanvas.getPixels();
    }

}
