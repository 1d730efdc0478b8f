/*
 * ESC 位图生成器：页面先按 BitmapInstructionGenerator 画成位图，再按模板的灰度算法与阈值转黑白，
 * 最后按指令集的位图方式（BitmapUtil.convertByMode）转成 ESC 字节；支持红/黑双色的打印机先写出这一页的颜色（getPaperCommand）。
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;

public class EscBitmapGenerator extends InstructionGenerator<byte[]> {

    private final EscInstructionSet instructionSet;
    /**
     * Delegate that owns the page canvas; every write and close is passed to it.
     */
    private final BitmapInstructionGenerator bitmapGenerator = new BitmapInstructionGenerator();
    /**
     * Kept from init for the gray conversion and the color choice in getData; when null, neither
     * is applied.
     */
    private ReceiptInitParameter initParameter;

    public EscBitmapGenerator(EscInstructionSet instructionSet) {
        this.instructionSet = instructionSet;
    }

    @Override
    public void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter receiptInitParameter, int width, int height) {
        // Stored before the delegate's init, so getData uses this call's parameters.
        initParameter = receiptInitParameter;
        bitmapGenerator.init(printReceiptParams, receiptInitParameter, width, height);
    }

    @Override
    public void writeText(ReceiptText text, ReceiptLayout layout) {
        bitmapGenerator.writeText(text, layout);
    }

    @Override
    public void writeImage(ReceiptImage image, ReceiptLayout layout) {
        bitmapGenerator.writeImage(image, layout);
    }

    @Override
    public Object getData() {
        IBitmap bitmap = (IBitmap) bitmapGenerator.getData();
        if (bitmap == null) {
            // No bitmap gives an empty array, not null, and no color prefix either.
            return new byte[0];
        }
        if (initParameter != null) {
            bitmap = BitmapUtil.applyGrayType(initParameter.grayType, initParameter.threshold, bitmap);
        }
        // The width comes from the bitmap after gray conversion, not from the width given to init.
        byte[] data = BitmapUtil.convertByMode(bitmap, instructionSet, bitmap.getWidth());
        // A color prefix is added only when init parameters exist and the instruction set supports
        // color switching.
        if (initParameter == null || !instructionSet.supportsColorSwitch()) {
            return data;
        }
        // Color first, then data: e.g. a 3-byte color command and 100 data bytes give a 103-byte
        // result.
        byte[] color = instructionSet.getPaperCommand(initParameter.isColor());
        byte[] result = new byte[color.length + data.length];
        System.arraycopy(color, 0, result, 0, color.length);
        System.arraycopy(data, 0, result, color.length, data.length);
        return result;
    }

    @Override
    public void close() {
        // Only the delegate holds page state; initParameter stays set until the next init.
        bitmapGenerator.close();
    }
}
