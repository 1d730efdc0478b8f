/*
 * Lays out a picture element inside the box prepared by the base class, leaving bitmap creation to
 * subclasses through createBitmap and createBitmapWithMaxWidth. The requested image width, capped
 * by the box width, decides which of the two runs. The bitmap is then squeezed to the box height
 * if it is too tall and aligned horizontally. It is written back to printElement.receiptImage
 * along with the measured layout. A RELATIVE image is finally centred on the receipt and given the
 * full receipt width as its box.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.BeyondPrintType;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    private static final Logger logger = LoggerFactory.getLogger("ImageCalculator");

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams params) {
        PrintReceiptConfig config = params.getPrintReceiptConfig();
        ReceiptLayout receiptLayout = new ReceiptLayout(printElement.receiptLayout);

        final int availableWidth = receiptLayout.measuredBoxWidth;
        final int availableHeight = receiptLayout.measuredBoxHeight;
        if (availableWidth <= 0 || availableHeight <= 0) {
            logger.error("calculateElement() -> bitmap maxWidth or maxHeight <= 0; maxWidth = {}, maxHeight = {}",
                    availableWidth, availableHeight);
            return new CalculateReceiptData<>();
        }

        // For example, imageWidth 500 in a 384 box gives 384, while an unset or negative
        // imageWidth stays at 0 or below and sends the element to createBitmap with
        // config.getImageWidth().
        final int imageMaxWidth = limitImageWidth(printElement, availableWidth);
        IBitmap resizeBitmap = hasWidth(imageMaxWidth)
                ? ImageTools.scaleBitmap(createBitmapWithMaxWidth(printElement.receiptImage, imageMaxWidth),
                Math.min((config.getReceiptWidth() - imageMaxWidth) / 2, printElement.receiptImage.margin))
                : createBitmap(printElement.receiptImage, config.getImageWidth());

        if (resizeBitmap == null) {
            logger.error("calculateElement() -> createBitmapWithMaxWidth failure ");
            return new CalculateReceiptData<>();
        }
        int measuredContentY = 0;
        final int boxHeight = availableHeight;
        IBitmap printBitmap = resizeBitmap;
        // Only a bitmap taller than the box is changed, so when the base class left the height
        // unbounded at Integer.MAX_VALUE nothing is scaled.
        if (boxHeight < resizeBitmap.getHeight() && boxHeight > 0) {
            // 缩放图片
            BeyondPrintType beyondPrintType = receiptLayout.beyondPrint == null ? BeyondPrintType.ZOOM : receiptLayout.beyondPrint;
            switch (beyondPrintType) {
                case ZOOM:
                default:
                    printBitmap = ImageToolHolder.scaleBitmap(resizeBitmap, resizeBitmap.getWidth(), boxHeight);
                    break;
            }
        }
        final int measuredContentHeight = printBitmap.getHeight();
        final int measuredContentWidth = printBitmap.getWidth();
        // Alignment is computed in availableWidth, the box width before the RELATIVE adjustment
        // below.
        final int measuredContentX = computeAlignedX(availableWidth, measuredContentWidth, printElement.receiptImage);

        ReceiptImage receiptImage = printElement.receiptImage;
        receiptLayout.measuredContentY = measuredContentY;
        receiptLayout.measuredContentX = measuredContentX;
        receiptLayout.measuredContentWidth = measuredContentWidth;
        receiptLayout.measuredContentHeight = measuredContentHeight;
        receiptImage.bitmap = printBitmap;
        // The stored image size is the final printed size, after any zoom.
        receiptImage.imageWidth = measuredContentWidth;
        receiptImage.imageHeight = measuredContentHeight;
        if (receiptLayout.layoutType == LayoutType.RELATIVE) {
            // Shifts the layout by half the gap between receipt and box, for example by 42 for
            // receipt 384 and box 300, then widens the box to the full receipt.
            receiptLayout.translateX((config.getReceiptWidth() - receiptLayout.measuredBoxWidth) / 2);
            receiptLayout.measuredBoxWidth = config.getReceiptWidth();
        }
        CalculateElement image = new CalculateElement();
        image.elementId = getElementType();
        image.receiptImage = receiptImage;
        image.receiptLayout = receiptLayout;
        List<CalculateElement> elementList = new ArrayList<>();
        elementList.add(image);
        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        calculateReceiptData.setElements(elementList);
        return calculateReceiptData;
    }

    private int computeAlignedX(int availableWidth, int contentWidth, ReceiptImage receiptImage) {
        int startX = 0;
        // LEFT gives 0, RIGHT gives the remaining space, and anything else centres. For example, a
        // 384 box with 200 content gives 184 for RIGHT and 92 otherwise, and content wider than
        // the box gives 0.
        if (receiptImage.align != Align.LEFT) {
            if (receiptImage.align == Align.RIGHT) {
                startX = Math.max(availableWidth - contentWidth, 0);
            } else {
                startX = Math.max((availableWidth - contentWidth) / 2, 0);
            }
        } else {
            startX = 0;
        }
        return startX;
    }

    /**
     * Builds the bitmap when no positive width was requested, and receives config.getImageWidth()
     * as maxWidth.
     */
    protected abstract IBitmap createBitmap(ReceiptImage printElement, int maxWidth);

    /**
     * Builds the bitmap for a requested width that is already capped by the box width.
     */
    protected abstract IBitmap createBitmapWithMaxWidth(ReceiptImage printElement, int maxWidth);

    private int limitImageWidth(PrintElement printElement, int availableWidth) {
        return Math.min(printElement.receiptImage.imageWidth, availableWidth);
    }

    private boolean hasWidth(int imageMaxWidth) {
        return imageMaxWidth > 0;
    }
}
