/*
 * Image calculator tagged img that loads the image URL through ImageTool into a bitmap bounded by
 * a maximum height or a maximum width; a null image gives a null bitmap.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.ImageToolHolder;

/**
 * img元素计算
 */
public class ImgCalculator extends ImageCalculator {

    @Override
    public String getElementType() {
        return "img";
    }

    /**
     * 加载bitmap对象
     */
    @Override
    protected IBitmap createBitmap(final ReceiptImage receiptImage, final int maxHeight) {
        return receiptImage == null ? null : ImageToolHolder.loadBitmap(receiptImage.url, maxHeight);
    }

    /**
     * 加载bitmap对象
     */
    @Override
    protected IBitmap createBitmapWithMaxWidth(final ReceiptImage receiptImage, final int maxWidth) {
        return receiptImage == null ? null : ImageToolHolder.loadThumbnail(receiptImage.url, maxWidth);
    }

}
