/*
 * 二维码元素（qr）的输出：交给指令生成器写成二维码指令，或在不支持时按图片写出。
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public class QrElement implements ElementGenerator<CalculateElement> {
    @Override
    public String getType() {
        return "qr";
    }

    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        // A null element or generator, or a QR element without an image, writes nothing.
        if (element != null && generator != null) {
            ReceiptImage receiptImage = element.receiptImage;
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptImage != null) {
                // The layout is passed unchecked, even when null; the generator picks a native QR
                // command, or the default writeImage fallback in InstructionGenerator.
                generator.writeQrCode(receiptImage, receiptLayout);
            }
        }
    }
}
