/*
 * Turns a barcode element into a bitmap element, optionally followed by a centred text element
 * showing the encoded content. calculateElement checks the content length and the box size
 * prepared by the base class, then reduces the width settings on printElement.receiptImage to a
 * single mode: explicit width, maximum width, or receipt width. It then generates the barcode
 * through BarcodeCreator, fits the bitmap to the box and positions it. clampToReceiptWidth must
 * run before resolveBoxWidth, generateBarcode and fitBitmap, because all three read the fields it
 * normalises. The caption is laid out by DivCalculator and moved below the barcode.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.Pair;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.code.BarcodeCreator;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class BarcodeCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    private static final Logger logger = LoggerFactory.getLogger("BarcodeCalculator");

    /**
     * Upper bound on content length; together with the empty check, the content must be 1 to 80
     * characters long.
     */
    private static final int MAX_URL_LENGTH = 80;

    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams params) {
        PrintReceiptConfig config = params.getPrintReceiptConfig();
        // The box and content positions computed below are written to this new ReceiptLayout
        // instance.
        ReceiptLayout receiptLayout = new ReceiptLayout(printElement.receiptLayout);

        if (PrinterTextUtils.isEmpty(printElement.receiptImage.url) ||
                printElement.receiptImage.url.length() > MAX_URL_LENGTH) {
            logger.error("BarcodeCalculator：barcode calculate failed.\n\tUrlLengthIllegal，UrlLength require 1 to 80(include)!");
            return new CalculateReceiptData<>();
        }

        final int availableWidth = receiptLayout.measuredBoxWidth;
        final int availableHeight = receiptLayout.measuredBoxHeight;
        if (availableWidth <= 0 || availableHeight <= 0) {
            logger.error("calculateElement() -> barcode maxWidth or maxHeight <= 0; maxWidth = {}, maxHeight = {}",
                    availableWidth, availableHeight);
            return new CalculateReceiptData<>();
        }

        // Changes printElement.receiptImage itself, so the caller's element keeps the clamped
        // widths.
        clampToReceiptWidth(printElement, config);
        resolveBoxWidth(printElement, receiptLayout, config.getReceiptWidth());

        Pair<IBitmap, Integer> pair = generateBarcode(printElement.receiptImage);
        // BarcodeCreator returns the bitmap paired with its module width, and either a null pair
        // or a null bitmap leads to an empty result.
        if (pair == null) {
            return new CalculateReceiptData<>();
        }

        final IBitmap barcode = pair.key;
        final IBitmap adjustedBarcode = barcode != null
                ? fitBitmap(printElement.receiptImage, barcode, config.getReceiptWidth(), availableHeight)
                : null;
        if (adjustedBarcode == null) {
            return new CalculateReceiptData<>();
        }

        ReceiptImage receiptImage = printElement.receiptImage;
        receiptImage.bitmap = adjustedBarcode;
        receiptImage.imageWidth = adjustedBarcode.getWidth();
        receiptImage.imageHeight = adjustedBarcode.getHeight();
        // A missing module width is stored as 0.
        receiptImage.moduleWidth = pair.value != null ? pair.value : 0;

        // Passes the receipt width as the row, so a RELATIVE barcode is centred on the whole
        // receipt.
        layoutBitmap(receiptLayout, adjustedBarcode, config.getReceiptWidth());

        CalculateElement calculateElement = new CalculateElement();
        calculateElement.elementId = getElementType();
        calculateElement.receiptImage = receiptImage;
        calculateElement.receiptLayout = receiptLayout;
        List<CalculateElement> elementList = new ArrayList<>();
        elementList.add(calculateElement);
        CalculateReceiptData<CalculateElement> result = new CalculateReceiptData<>();
        result.setElements(elementList);

        // Caption elements, if any, follow the barcode in the same result and are already shifted
        // below it.
        List<CalculateElement> dependentElements = buildContentElements(printElement, receiptLayout, params);
        if (CollectionUtil.isNotEmpty(dependentElements)) {
            result.addElements(dependentElements);
        }
        return result;
    }

    private IBitmap fitBitmap(ReceiptImage receiptImage, IBitmap barcode, int receiptWidth, int availableHeight) {
        // All widths read here are the values left by clampToReceiptWidth.
        final int requestWidth = receiptImage.imageWidth;
        final int maxWidth = receiptImage.maxWidth;
        int targetHeight = barcode.getHeight();
        // Whenever the bitmap is rescaled, its height becomes availableHeight.
        if (targetHeight != availableHeight) {
            targetHeight = availableHeight;
        }
        // An explicit width wins, and the bitmap is stretched to exactly that width and the box
        // height.
        if (requestWidth > 0) {
            return scaleToGray(barcode, requestWidth, targetHeight);
        }
        // Otherwise the width is the smallest of the generated width, the receipt width and
        // maxWidth. For example, a 500-wide bitmap with receipt 384 and maxWidth 300 is rescaled
        // to 300, while a 280-wide bitmap is returned as is with its height unchanged.
        int targetWidth = Math.min(barcode.getWidth(), receiptWidth);
        targetWidth = Math.min(targetWidth, maxWidth);
        if (targetWidth == barcode.getWidth()) {
            return barcode;
        }
        // Both remaining branches scale to availableHeight, since the last one runs only when the
        // heights already match.
        if (barcode.getHeight() != availableHeight) {
            return scaleToGray(barcode, targetWidth, availableHeight);
        }
        return scaleToGray(barcode, targetWidth, barcode.getHeight());
    }

    private void layoutBitmap(ReceiptLayout receiptLayout, final IBitmap bitmap, int rowWidth) {
        // The barcode starts at the top of its own box, and the base class adds the box y
        // afterwards.
        int measuredContentY = 0;
        receiptLayout.measuredContentY = measuredContentY;
        receiptLayout.measuredBoxY = measuredContentY;

        final int measuredContentWidth = bitmap.getWidth();
        final int measuredContentHeight = bitmap.getHeight();
        receiptLayout.measuredContentWidth = measuredContentWidth;
        receiptLayout.measuredContentHeight = measuredContentHeight;
        // The box shrinks to the bitmap height, and buildContentElements uses this value to place
        // the caption.
        receiptLayout.measuredBoxHeight = receiptLayout.measuredContentHeight;
        if (receiptLayout.layoutType == LayoutType.RELATIVE) {
            // For RELATIVE layout the box is centred in the row and the content in the box; for
            // example, row 384, box 300 and bitmap 280 give box X 42 and content X 52. Otherwise
            // only the centring inside the box applies.
            receiptLayout.measuredBoxX = (rowWidth - receiptLayout.measuredBoxWidth) / 2;
            receiptLayout.measuredContentX = receiptLayout.measuredBoxX + (receiptLayout.measuredBoxWidth - receiptLayout.measuredContentWidth) / 2;
        } else {
            receiptLayout.measuredContentX = (receiptLayout.measuredBoxWidth - receiptLayout.measuredContentWidth) / 2;
        }
    }

    private void resolveBoxWidth(PrintElement printElement, ReceiptLayout receiptLayout, int receiptWidth) {
        ReceiptImage receiptImage = printElement.receiptImage;
        final int requestWidth = receiptImage.imageWidth;
        // An explicit width also sets measuredContentWidth on the element's own layout and makes
        // the box exactly that wide.
        if (requestWidth > 0) {
            printElement.receiptLayout.measuredContentWidth = requestWidth;
            receiptLayout.measuredBoxWidth = printElement.receiptLayout.measuredContentWidth;
            return;
        }
        final int maxWidth = receiptImage.maxWidth;
        if (maxWidth > 0) {
            receiptLayout.measuredBoxWidth = maxWidth;
            return;
        }
        // Used when neither imageWidth nor maxWidth is positive.
        receiptLayout.measuredBoxWidth = receiptWidth;
    }

    /**
     * @param receiptImage 图片
     */
    private Pair<IBitmap, Integer> generateBarcode(ReceiptImage receiptImage) {
        // A null image returns null, which calculateElement treats as failure.
        if (receiptImage == null) {
            return null;
        }
        String content = receiptImage.url;
        final int imageWidth = receiptImage.imageWidth;
        final int maxWidth = receiptImage.maxWidth;
        final int moduleWidth = receiptImage.moduleWidth;
        final int imageHeight = receiptImage.imageHeight;
        final int codeMargin = receiptImage.codeMargin;
        // After clampToReceiptWidth, at most one of imageWidth and maxWidth is positive.
        return BarcodeCreator.createBarcode(content, imageWidth, maxWidth, moduleWidth, imageHeight, codeMargin);
    }

    /**
     * 把条形码转化成 条形码数字显示 以及显示在左右剧中
     *
     * @param printElement  打印元素
     * @param receiptLayout 处理完成后的坐标系统
     */
    private List<CalculateElement> buildContentElements(PrintElement printElement, ReceiptLayout receiptLayout,
                                                        PrintReceiptParams printReceiptParams) {

        List<CalculateElement> dependentElements = new ArrayList<>();
        // Without displayBarcodeContent the list stays empty and only the barcode element is
        // returned.
        if (printElement.receiptImage.displayBarcodeContent) {
            receiptLayout.feedLine = false;

            // 条形码内容作为居中文本元素，沿用条码的坐标系统
            PrintElement barcodeText = new PrintElement();
            barcodeText.receiptLayout = new ReceiptLayout(receiptLayout);
            if (receiptLayout.layoutType == LayoutType.RELATIVE) {
                barcodeText.receiptLayout.measuredBoxX = receiptLayout.measuredBoxX;
                // A RELATIVE caption shares the barcode's box X and has an unbounded height.
                barcodeText.receiptLayout.measuredBoxHeight = Integer.MAX_VALUE;
            } else {
                // 条形码文字需要独占一行
                barcodeText.receiptLayout.measuredBoxX = 0;
                barcodeText.receiptLayout.measuredContentX = 0;
                // Otherwise the caption starts at column 0, and its height is the receipt height
                // minus y and the barcode height, never below 0.
                barcodeText.receiptLayout.measuredBoxHeight =
                        Math.max(0, printReceiptParams.getPrintReceiptConfig().getReceiptHeight()
                                - receiptLayout.y - receiptLayout.measuredBoxHeight);
            }
            ReceiptText receiptText = new ReceiptText();
            receiptText.align = Align.CENTER;
            receiptText.content = printElement.receiptImage.url;
            // A barcodeFontSize of 0 picks a size from the barcode content width via
            // computeFontSize.
            int barcodeFontSize = printElement.receiptImage.barcodeFontSize == 0 ?
                    computeFontSize(receiptLayout.measuredContentWidth) : printElement.receiptImage.barcodeFontSize;
            PrintFont receiptFont = new PrintFont();
            receiptFont.fontSize = barcodeFontSize;
            receiptFont.xFontScale = 1;
            receiptFont.yFontScale = 1;
            receiptText.printFont = receiptFont;
            barcodeText.receiptText = receiptText;
            CalculateReceiptData<CalculateElement> barcodeTextData =
                    new DivCalculator().calculateElement(barcodeText, printReceiptParams);
            dependentElements = barcodeTextData.getElements();
            if (CollectionUtil.isNotEmpty(dependentElements)) {
                for (CalculateElement calculateElement : dependentElements) {
                    // 在图片高度上移动下方
                    calculateElement.receiptLayout.measuredContentY += receiptLayout.measuredBoxHeight;
                    calculateElement.receiptLayout.measuredBoxY += receiptLayout.measuredBoxHeight;
                }
            }
        }
        return dependentElements;
    }

    private void clampToReceiptWidth(PrintElement printElement, PrintReceiptConfig config) {
        ReceiptImage receiptImage = printElement.receiptImage;
        // Only x counts as the start here, and a negative x is treated as 0.
        int startX = Math.max(0, printElement.receiptLayout.x);
        final int requestWidth = receiptImage.imageWidth;
        final int maxWidth = receiptImage.maxWidth;
        final int receiptWidth = config.getReceiptWidth();
        // Explicit width mode: with receipt 384 and x 100, a width of 400 becomes min(400, 384) =
        // 384, then 484 exceeds 384 so it becomes 284. The other two fields are zeroed so later
        // steps see only this mode.
        if (requestWidth > 0) {
            receiptImage.imageWidth = Math.min(requestWidth, receiptWidth);
            if (receiptImage.imageWidth + startX > receiptWidth) {
                receiptImage.imageWidth = Math.max(0, receiptWidth - startX);
            }
            // 明确宽度走明确宽度
            receiptImage.moduleWidth = 0;
            receiptImage.maxWidth = 0;
            return;
        }
        // Maximum width mode is clamped the same way, and imageWidth and moduleWidth are zeroed.
        if (maxWidth > 0) {
            receiptImage.maxWidth = Math.min(maxWidth, receiptWidth);
            if (receiptImage.maxWidth + startX > receiptWidth) {
                receiptImage.maxWidth = Math.max(0, receiptWidth - startX);
            }
            // 最大宽度走原有逻辑
            receiptImage.moduleWidth = 0;
            receiptImage.imageWidth = 0;
            return;
        }
        // Default mode makes the maximum the receipt width minus the start, at least 0.
        receiptImage.maxWidth = receiptWidth;
        if (receiptImage.maxWidth + startX > receiptWidth) {
            // 最大宽度走原有逻辑
            receiptImage.maxWidth = Math.max(0, receiptWidth - startX);
        }
    }

    private static int computeFontSize(int elementWidthPx) {
        // Takes the width divided by 12 and keeps it between 12 and 48; for example, 300 gives 25,
        // 100 gives 12 and 700 gives 48.
        return Math.min(Math.max(elementWidthPx / 12, 12), 48);
    }

    private static IBitmap scaleToGray(IBitmap bitmap, int targetWidth, int targetHeight) {
        // Every scaled barcode is converted with WEIGHT_AVE_GRAY and the fixed argument 128.
        IBitmap scaled = ImageToolHolder.scaleBitmap(bitmap, targetWidth, targetHeight);
        return BitmapUtil.applyGrayType(GrayType.WEIGHT_AVE_GRAY, 128, scaled);
    }

    @Override
    public String getElementType() {
        // Also stored as the elementId of the barcode element.
        return "barcode";
    }
}
