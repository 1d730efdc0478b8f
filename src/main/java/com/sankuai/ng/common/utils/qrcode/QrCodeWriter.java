/*
 * A ZXing Writer that encodes text as a QR code and scales it into the requested area. encode
 * validates its arguments, takes the error-correction level and margin from the hints, and asks
 * ZXing's Encoder for the module grid. renderMatrix then turns each dark module into a square
 * block of set bits, anchored at the top-left corner.
 */
package com.sankuai.ng.common.utils.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public class QrCodeWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Delegates with no hints, so error-correction level L is used.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A null contents fails here with NullPointerException, before this check.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {

            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);

        }

        // Zero is accepted; renderMatrix then grows the output to the grid's own size, so a 0x0
        // request yields one bit per module.
        if (width < 0 || height < 0) {

            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);

        }

        // Defaults to level L unless the ERROR_CORRECTION hint supplies a level; a hint value of
        // another type fails with ClassCastException.
        ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
        int margin = DEFAULT_MARGIN;
        if (hints != null) {
            ErrorCorrectionLevel eclFromHints = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
            if (eclFromHints != null) {
                level = eclFromHints;
            }

            Integer marginSizeFromHints = (Integer) hints.get(EncodeHintType.MARGIN);
            if (marginSizeFromHints != null) {
                margin = marginSizeFromHints;
            }
        }

        // The hints map is passed on, so a CHARACTER_SET hint such as UTF-8 controls how the text
        // becomes bytes.
        QRCode code = Encoder.encode(contents, level, hints);

        return renderMatrix(code, width, height, margin);
    }

    private static BitMatrix renderMatrix(QRCode code, int width, int height, int margin) {

        ByteMatrix input = code.getMatrix();

        if (input == null) {

            throw new IllegalStateException();

        } else {

            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();

            int qrWidth = inputWidth;
            int qrHeight = inputHeight;
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            // One integer scale for both axes: a 29x29 grid in a 300x300 request gives 300 / 29 =
            // 10, so the code fills 290x290 at the top-left and the last 10 columns and rows stay
            // unset.
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            byte leftPadding = 0;
            byte topPadding = 0;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;

            // outputY moves down by multiple for each input row, so each module row becomes a band
            // of multiple pixel rows.
            for (int outputY = topPadding; inputY < qrHeight; ++inputY) {

                for (int inputX = 0, outputX = leftPadding; inputX < qrWidth; outputX += multiple) {

                    if (input.get(inputX, inputY) == 1) {

                        // Only dark modules (value 1) set a multiple-by-multiple square; light
                        // modules stay cleared.
                        output.setRegion(outputX, outputY, multiple, multiple);

                    }

                    ++inputX;

                }

                outputY += multiple;

            }

            return output;

        }

    }

    private static final int DEFAULT_MARGIN = 0;
}
