/*
 * Renders Code128 barcodes: ZXing's Code128Writer turns the text into a row of modules, and
 * renderModules scales each module to a whole number of pixels, centers the row and paints dark
 * modules as full-height bars on a BitmapCanvas.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;
import com.sankuai.erp.core.utils.StringUtils2;

import java.util.Map;

/**
 * Code128格式的条形码生成
 */

public class Code128Encoder implements BarcodeEncoder {

    @Override
    public int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (StringUtils2.isEmpty(contents)) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        boolean useSquareDots = false;
        int quietZone = 0;
        // Without a MARGIN hint the quiet zone is 0 but square dots stay off, so the width is not
        // trimmed; an explicit MARGIN of 0 turns trimming on.
        if (hints != null&&hints.containsKey(EncodeHintType.MARGIN)) {
            quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            useSquareDots = quietZone == 0;
        }

        Code128Writer writer = new Code128Writer();
        boolean[] code = writer.encode(contents);
        return renderModules(code, width, height, quietZone, useSquareDots);
    }


    private int[] renderModules(boolean[] modules, int width, int height, int quietZone, boolean useSquareDots) {
        int inputWidth = modules.length;

        // Add quiet zone.
        int fullWidth = inputWidth + quietZone;
        // The quiet zone is added to the row once, not per side, and the row is never narrower
        // than one pixel per module.
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);

        // Example: 90 modules, quiet zone 10 and width 250 give fullWidth 100, multiple 2 and
        // leftPadding 35. With quiet zone 0 and square dots, fullWidth is 90, multiple is 2, and
        // the width is trimmed to 180 with no padding.
        int multiple = outputWidth / fullWidth;
        if (useSquareDots) {
            if ((outputWidth % fullWidth) != 0) {
                outputWidth = fullWidth * multiple;
            }
        }
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitmapCanvas codeBitmapCanvas = new BitmapCanvas(outputWidth, outputHeight);

        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (modules[inputX]) {
                codeBitmapCanvas.fillRect(outputX, 0, multiple, outputHeight);
            }
        }
        codeBitmapCanvas.flush();
        return codeBitmapCanvas.getPixels();
    }


}
