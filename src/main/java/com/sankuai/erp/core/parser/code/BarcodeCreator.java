/*
 * Turns text into Code128 barcode or QR code bitmaps by passing it to a BarcodeEncoder and
 * wrapping the returned pixel array as an IBitmap through the shared createCodeBitmap helper.
 * createBarcode2 can scale the barcode to the requested width. When asked, it also draws the
 * barcode and its content text together through the converter from ConverterHolder, centering both
 * horizontally and placing the text under the bars. createBarcode picks a width from a
 * module-count estimate and reports the module width it reached, while createQrCode2 makes a
 * square QR bitmap. Empty content, non-positive sizes and caught encoder errors give null rather
 * than an exception.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.sankuai.erp.core.ConverterHolder;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.Pair;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.ImageTool;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 条形码二维码生成并指令化工具类
 */

public class BarcodeCreator {

    private static final Logger logger = LoggerFactory.getLogger("CodeCreator");

    /**
     * Passes UTF-8 and the given margin to the encoder as hints. The bitmap width is the pixel
     * count divided by the requested height, so the encoder must return exactly imageHeightPix
     * rows. This division picks up a Code128 row that came out wider or narrower than requested.
     * IllegalArgumentException and WriterException from the encoder are logged and give null.
     */
    private static IBitmap createCodeBitmap(String content, BarcodeEncoder encoder, int imageWidthPix, int imageHeightPix, int margin) {
        if (null == encoder) {
            return null;
        }
        Map<EncodeHintType, Object> hintMap = new HashMap<>(2);
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hintMap.put(EncodeHintType.MARGIN, margin);
        try {
            final int[] codeBitMatrixInt = encoder.encode(content, imageWidthPix, imageHeightPix, hintMap);
            int bitWidth = codeBitMatrixInt.length / imageHeightPix;
            return ImageTool.createBitmap(bitWidth, imageHeightPix, codeBitMatrixInt);
        } catch (IllegalArgumentException | WriterException e) {
            logger.error("createCodeBitmap", e);
        }
        return null;
    }

    /**
     * 制作条形码位图
     *
     * @param content          条形码包含的内容
     * @param imageWidthPix    宽
     * @param imageHeightPix   高
     * @param displayContent   是否在条形码下方打印内容
     * @param barcodeFontSize  内容字体大小
     * @param margin    条形码边距大小
     * @return Bitmap
     */
    public static IBitmap createBarcode2(String content, int imageWidthPix, int imageHeightPix, boolean displayContent, int barcodeFontSize, int margin) {
        if (StringUtils2.isEmpty(content) || imageWidthPix <= 0 || imageHeightPix <= 0) {
            return null;
        }

        logger.info("createBarcode() -> content:{}  imageWidthPix:{}  imageHeightPix:{} displayContent:{} barcodeFontSize:{}",
                content, imageWidthPix, imageHeightPix, displayContent, barcodeFontSize);


        IBitmap codeBitmap = createCodeBitmap(content, new Code128Encoder(), imageWidthPix, imageHeightPix, margin);
        if (null == codeBitmap) {
            return null;
        }

        // Zxing 生成的位图可能不满足需要大小，进行相应的调整大小操作
        if (codeBitmap.getWidth() != imageWidthPix) {
            // A zero margin makes the Code128 encoder trim its width to a whole multiple of its
            // row length, and a request narrower than the code yields a wider row, so this step
            // restores exactly imageWidthPix by imageHeightPix.
            codeBitmap = ImageToolHolder.scaleBitmap(codeBitmap, imageWidthPix, imageHeightPix);
        }

        if (!displayContent) {
            return codeBitmap;
        }

        // A font size of 0 means derive one from the barcode width.
        int fontSize = barcodeFontSize == 0 ? fontSizeFor(imageWidthPix) : barcodeFontSize;

        Measurer measurer = MeasurerRegistry.getMeasurerForType(ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        RotatableGenerator generator = ConverterHolder.getConverter();
        PrintFont printFont = new PrintFont();
        printFont.fontSize = fontSize;
        printFont.xFontScale = 1;
        printFont.yFontScale = 1;

        PrintMeasurementData measurementData = measurer.measure(content, printFont);
        final int textHeight = measurementData.height;
        final int textBaseline = measurementData.baseline;
        final int textWidth = measurementData.width;

        // The canvas is as wide as the wider of text and barcode, and tall enough to stack the
        // text under the barcode.
        generator.init(null, Math.max(textWidth, imageWidthPix), textHeight + imageHeightPix);

        // 水平上所有元素居中对齐
        int imageXOffset = 0;
        int textXOffset = 0;
        // Only the narrower element is shifted: a 300-pixel text over a 200-pixel barcode moves
        // the barcode right by 50 and leaves the text at 0, and the reverse case shifts the text
        // instead.
        if (textWidth > imageWidthPix) {
            imageXOffset = (textWidth - imageWidthPix) / 2;
        } else {
            textXOffset = (imageWidthPix - textWidth) / 2;
        }

        // The barcode height plus the measured baseline puts the text below the bars.
        int textYOffset = textBaseline + codeBitmap.getHeight();

        ReceiptImage receiptImage = new ReceiptImage();
        receiptImage.bitmap = ImageTool.compress(codeBitmap);
        receiptImage.imageWidth = imageWidthPix;
        receiptImage.imageHeight = imageHeightPix;
        final ReceiptLayout barcodeLayout = new ReceiptLayout();
        barcodeLayout.x = imageXOffset;

        final ReceiptText receiptText = new ReceiptText();
        receiptText.printFont = printFont;
        receiptText.content = content;
        final ReceiptLayout textLayout = new ReceiptLayout();
        textLayout.x = textXOffset;
        textLayout.y = textYOffset;

        generator.addImage(receiptImage, barcodeLayout);
        generator.addText(receiptText, textLayout);

        return generator.getData();
    }

    /**
     * 制作条形码位图（Code128，11 * 字符数 + 35 个模块），返回位图与模块宽度（每个模块的点数）。
     * 指定 imageWidth 时按它的宽度；否则按模块宽度排满，不超过 maxWidth；没有模块宽度时取 maxWidth。
     */
    public static Pair<IBitmap, Integer> createBarcode(String content, int imageWidth, int maxWidth, int moduleWidth, int imageHeight, int margin) {
        if (StringUtils2.isEmpty(content) || imageHeight <= 0) {
            return null;
        }
        // For example, content "1234" gives 79 modules; with moduleWidth 2 the width is 158, cut
        // to 120 when maxWidth is 120.
        final int modules = 11 * content.length() + 35;
        int width = imageWidth;
        if (width <= 0) {
            width = moduleWidth > 0 ? modules * moduleWidth : maxWidth;
            if (maxWidth > 0) {
                width = Math.min(width, maxWidth);
            }
        }
        // Only reached when imageWidth, moduleWidth and maxWidth are all non-positive.
        if (width <= 0) {
            return null;
        }
        IBitmap bitmap = createCodeBitmap(content, new Code128Encoder(), width, imageHeight, margin);
        if (bitmap == null) {
            return null;
        }
        // The actual bitmap width is divided by the estimated module count, floored and kept at
        // least 1; a 158-pixel bitmap over 79 modules gives 2.
        return new Pair<>(bitmap, Math.max(bitmap.getWidth() / modules, 1));
    }

    /**
     * 根据条形码宽度获取字体大小默认值
     *
     * @param imageWidthPix 图片宽度，单位：像素
     * @return 字体大小默认值
     */
    private static int fontSizeFor(int imageWidthPix) {
        // 条码缩放字体大小的计算方式:imageWidthPix / 12
        int defaultFontSize = imageWidthPix / 12;
        // Clamped to 12..48: 360 pixels give 30, 100 pixels give 12, and 720 pixels give 48.
        defaultFontSize = Math.max(defaultFontSize, 12);
        // 最大不能超过48，不然看起来太大了
        defaultFontSize = Math.min(defaultFontSize, 48);
        return defaultFontSize;
    }


    /**
     * 制作二维码位图
     *
     * @param content      二维码包含的内容
     * @param dimensionPix 二维码大小（宽高）
     * @param margin  二维码边距大小
     * @return Bitmap
     */
    public static IBitmap createQrCode2(String content, int dimensionPix, int margin) {
        if (StringUtils2.isEmpty(content) || dimensionPix <= 0) {
            return null;
        }

        logger.info("createQrCode() -> content:{}  dimension:{}",
                content, dimensionPix);

        // dimensionPix serves as both width and height, so the encoder scales and centers the code
        // inside a square.
        return createCodeBitmap(content, new QrCodeEncoder(), dimensionPix, dimensionPix, margin);

    }
}
