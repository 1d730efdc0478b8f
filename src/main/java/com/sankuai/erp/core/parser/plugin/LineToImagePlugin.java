/*
 * Turns "line" placeholder elements into image elements when the receipt is printed as a bitmap.
 * apply reads the gray type from the receipt's init parameter and walks the element tree
 * depth-first. Each qualifying element gets a line bitmap from ImageTools and a ReceiptImage built
 * from its text styling. It is then moved down and loses its receiptText.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;

/**
 * 将line占位元素转换为图片元素
 */
public class LineToImagePlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData, PrintReceiptParams printReceiptParams)
            throws Exception {
        if (!printReceiptParams.isBitmap() || CollectionUtil.isAnyEmpty(receiptData.getElements())) {
            return;
        }

        GrayType grayType = receiptData.getInitParameter().getGrayType();
        convertLines(receiptData.getElements(), grayType);
    }

    /**
     * 遍历所有元素，将占位行转换为图片
     */
    private void convertLines(List<CalculateElement> calculateElements, GrayType grayType) {
        for (CalculateElement calculateElement : calculateElements) {
            // Only lines with a positive measured width are converted; zero-width placeholders
            // keep their elementId and text. Children are visited either way, so lines nested at
            // any depth are reached.
            if ("line".equals(calculateElement.elementId)
                    && calculateElement.receiptLayout.measuredContentWidth > 0) {
                convertLine(calculateElement, grayType);
            }

            // 处理子元素
            if (CollectionUtil.isNotEmpty(calculateElement.childElements)) {
                convertLines(calculateElement.childElements, grayType);
            }
        }
    }

    private void convertLine(CalculateElement calculateElement, GrayType grayType) {
        // Renaming to "img" makes later stages treat the element as graphic. The bitmap's width is
        // the measured content width, and its thickness and style come from the text border
        // settings.
        calculateElement.elementId = "img";
        IBitmap bitmap = ImageTools.createLineBitmap(calculateElement.receiptLayout.measuredContentWidth,
                calculateElement.receiptText.borderWidth, calculateElement.receiptText.borderStyle);
        ReceiptImage receiptImage = new ReceiptImage();
        receiptImage.bitmap = bitmap;
        receiptImage.color = calculateElement.receiptText.color;
        receiptImage.imageHeight = bitmap.getHeight();
        receiptImage.imageWidth = bitmap.getWidth();
        receiptImage.lineStyle = calculateElement.receiptText.borderStyle;
        receiptImage.grayType = grayType;
        receiptImage.align = Align.LEFT;
        calculateElement.receiptImage = receiptImage;
        // 按占位高度与图片高度差的一半下移元素
        int offsetLine = (calculateElement.receiptLayout.measuredContentHeight - bitmap.getHeight()) / 2;
        calculateElement.receiptLayout.measuredContentY += offsetLine;
        calculateElement.receiptLayout.measuredContentHeight -= offsetLine;
        // 移除receiptText
        calculateElement.receiptText = null;
    }

}
