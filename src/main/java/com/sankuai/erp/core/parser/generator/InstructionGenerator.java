/*
 * 指令生成器：把排好版的文本、图片、条码、二维码依次写成一种打印数据（ESC 字节、TSPL 指令等），
 * 由 getData 取出本次写入的结果。EscDataConverter、TsplDataConverter 继承它，元素生成器（ElementGenerator）调用它。
 * 没有条码、二维码指令的生成器按图片输出它们。
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

public abstract class InstructionGenerator<R> {

    /**
     * The subclasses shown read the last two arguments as page width and height, whatever they are
     * named here; DataGenerator passes width and height.
     */
    public abstract void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter receiptInitParameter, int sourceType, int connectType);

    public abstract void writeText(ReceiptText text, ReceiptLayout layout);

    public abstract void writeImage(ReceiptImage image, ReceiptLayout layout);

    public void writeBarcode(ReceiptImage image, ReceiptLayout layout) {
        // The default draws the barcode as an image; generators with their own barcode commands
        // override it.
        writeImage(image, layout);
    }

    public void writeQrCode(ReceiptImage image, ReceiptLayout layout) {
        // QrElement calls this, and the default falls back to writeImage with the same layout.
        writeImage(image, layout);
    }

    /**
     * 切纸；没有切纸指令的生成器不写
     */
    public void writeCut() {
    }

    /**
     * 取出并清空已生成的数据（类型为 R）
     */
    public abstract Object getData();

    /**
     * DataGenerator calls this after getData; BitmapInstructionGenerator resets its converter
     * here.
     */
    public abstract void close();
}
