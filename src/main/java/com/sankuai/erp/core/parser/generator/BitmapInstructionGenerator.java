/*
 * 位图生成器：把一页小票的文字和图片画到运行环境提供的画布（ConverterHolder 的 RotatableGenerator）上，
 * 取出的数据是这一页的位图。每次 init 取一块新画布，宽高为页面的宽和高。
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.ConverterHolder;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

public class BitmapInstructionGenerator extends InstructionGenerator<IBitmap> {

    /**
     * Set only by init; calling writeText, writeImage, getData or close before init throws
     * NullPointerException.
     */
    protected RotatableGenerator converter;

    @Override
    public void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter receiptInitParameter, int width, int height) {
        // Fetched again on every init, so each page uses whatever converter the holder has at that
        // moment.
        converter = ConverterHolder.getConverter();
        converter.init(receiptInitParameter, width, height);
    }

    @Override
    public void writeText(ReceiptText text, ReceiptLayout layout) {
        converter.addText(text, layout);
    }

    @Override
    public void writeImage(ReceiptImage image, ReceiptLayout layout) {
        converter.addImage(image, layout);
    }

    @Override
    public Object getData() {
        // Returned as Object; EscBitmapGenerator casts it to IBitmap.
        return converter.getData();
    }

    @Override
    public void close() {
        // reset clears the page on the converter; the field still points to it until the next
        // init.
        converter.reset();
    }
}
