/*
 * Builds TSPL label bytes in an in-memory buffer. init writes the label header (size, gap or black
 * line, sound, speed, density, direction, offset, reference, clear), and then writeImage and
 * writeText add bitmap and text commands at layout coordinates. flushData appends the print
 * command and returns the whole buffer, and only close empties it.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TsplDataConverter extends InstructionGenerator<byte[]> {

    private static final Logger2 LOG = LoggerFactory2.getLogger("TsplDataConverter");
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final TsplInstructionSet instructionSet;

    @Override
    public Object getData() {
        return flushData();
    }

    public TsplDataConverter(TsplInstructionSet tsplInstructionSet) {
        this.instructionSet = tsplInstructionSet;
    }

    @Override
    public void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter printerParams, int sourceType, int connectType) {
        // The header order is fixed, and clear is last, so every drawing command follows a fully
        // set-up label.
        write(this.instructionSet.size(printerParams.getWidth(), printerParams.getHeight()));
        // A gap or black-line value of 0 skips that command.
        if (printerParams.getGap() != 0) {
            write(this.instructionSet.gap(printerParams.getGap()));
        }
        if (printerParams.getBline() != 0) {
            write(this.instructionSet.blackLine(printerParams.getBline()));
        }
        // Sound uses the printer's beep count with 0 as the second argument.
        write(this.instructionSet.sound(printerParams.beepCount, 0));
        write(this.instructionSet.speed(printerParams.getSpeed()));
        write(this.instructionSet.density(printerParams.getDensity()));
        write(this.instructionSet.direction(printerParams.getDirection()));
        write(this.instructionSet.offset(printerParams.getOffset()));
        write(this.instructionSet.reference(printerParams.getX(), printerParams.getY()));
        write(this.instructionSet.clear());
    }

    //写入二进制指令数据
    public void write(byte[] data) {
        if (ByteUtil.isEmptyBytes(data)) {
            return;
        }
        try {
            this.buffer.write(data);
        } catch (IOException e) {
            LOG.error("ByteArrayOutputStream write fault");
        }
    }

    //刷新数据
    public byte[] flushData() {
        // The print command is appended each time, and the buffer is not reset, so the returned
        // array holds everything written since the last close.
        write(this.instructionSet.printCommand());
        return buffer.toByteArray();
    }

    //重置缓冲区
    @Override
    public void close() {
        // Resetting empties the buffer so the next label starts from nothing.
        buffer.reset();
    }

    @Override
    public void writeImage(ReceiptImage image, ReceiptLayout layout) {
        IBitmap bitmap = image.bitmap;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // Width is rounded up to whole bytes, e.g. 203 pixels gives 203/8 = 25 plus 1 for the
        // remainder, so 26 bytes per row.
        int xWidth = imageWidth / 8 + (imageWidth % 8 > 0 ? 1 : 0);
        write(instructionSet.bitmap(xWidth, imageHeight, layout.measuredContentX, layout.measuredContentY));
        write(BitmapUtil.convertToTsplData(bitmap, imageHeight));
        // bitmapEnd returns a String, and getBytes encodes it with the platform default charset.
        write(instructionSet.bitmapEnd().getBytes());
    }

    @Override
    public void writeText(ReceiptText text, ReceiptLayout layout) {
        //获取字体大小倍率
        PrintFont printFont = text.printFont;
        String stringContent = text.content;
        // Font scales are cast to int, so fractions are dropped, e.g. 1.9 becomes 1, and no upper
        // limit is applied here.
        write(instructionSet.text(stringContent, layout.measuredContentX, layout.measuredContentY, (int) printFont.xFontScale, (int) printFont.yFontScale));
    }
}
