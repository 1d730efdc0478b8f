/*
 * Produces TSPL label printer commands as newline-terminated text, one command per method, encoded
 * in GBK so Chinese text survives. The caller concatenates these into a job. In TSPL, CLS clears
 * the image buffer and PRINT outputs it, so those calls go before and after the drawing commands
 * for text, barcodes and bitmaps. Cutting, page mode and status query throw
 * UnsupportedOperationException, while the cash drawer maps to a CASHDRAWER line.
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.utils.StringUtils2;

public class TsplInstruction extends TsplCommands implements TsplLabelCommands {

    /**
     * 设置标签尺寸
     *
     * @param width  宽度 mm
     * @param height 高度 mm
     * @return
     */
    @Override
    public byte[] setLabelSize(int width, int height) {
        StringBuilder sb = new StringBuilder();
        // Width 40 and height 30 give "SIZE 40 mm,30 mm" followed by a newline.
        sb.append("SIZE ").append(width).append(" mm,").append(height).append(" mm\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * 设置间隙
     *
     * @param height 间隙mm
     * @return
     */
    @Override
    public byte[] setGap(int height) {
        StringBuilder sb = new StringBuilder();
        // The second value is fixed at 0 mm: height 2 gives "GAP 2 mm,0 mm".
        sb.append("GAP ").append(height).append(" mm,0 mm\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    @Override
    public byte[] setBlineOffset(int offset) {
        StringBuilder sb = new StringBuilder();
        // The second value is fixed at 1 mm: offset 3 gives "BLINE 3 mm,1 mm".
        sb.append("BLINE ").append(offset).append(" mm,").append(1).append(" mm\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * Speed, and likewise density, direction, offset and reference below, are written as given
     * with no range check.
     */
    @Override
    public byte[] setSpeed(int speed) {
        StringBuilder sb = new StringBuilder();
        sb.append("SPEED ").append(speed).append("\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    @Override
    public byte[] setDensity(int grade) {
        StringBuilder sb = new StringBuilder();
        sb.append("DENSITY ").append(grade).append("\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    @Override
    public byte[] setDirection(int direction) {
        StringBuilder sb = new StringBuilder();
        sb.append("DIRECTION ").append(direction).append("\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    @Override
    public byte[] setOffset(int offset) {
        StringBuilder sb = new StringBuilder();
        sb.append("OFFSET ").append(offset).append("\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    @Override
    public byte[] setReference(int x, int y) {
        StringBuilder sb = new StringBuilder();
        sb.append("REFERENCE ").append(x).append(",").append(y).append("\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * 蜂鸣 beepTimes次
     *
     * @param beepTimes  次数
     * @param beepTimeMs 时间间隔
     * @return
     */
    @Override
    public byte[] beepTimes(final int beepTimes, int beepTimeMs) {
        StringBuilder sb = new StringBuilder();
        // Writes one BEEP line per repetition. beepTimeMs is not used, and zero or negative
        // beepTimes yields an empty array.
        for (int i = 0; i < beepTimes; i++) {
            sb.append("BEEP\n");
        }
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * 蜂鸣 默认 一次
     *
     * @return
     */
    @Override
    public byte[] beep() {
        return beepTimes(1, 1);
    }


    /**
     * TEXT X,Y,"字库序号",旋转角度,X 方向放大倍率,Y 方向放大倍率,"欲打印之内容"
     *
     * @param text        文本
     * @param xPos        x
     * @param yPos        y
     * @param xMultiplier x放大
     * @param yMultiplier y放大
     * @return
     */
    @Override
    public byte[] printText(String text, int xPos, int yPos, int xMultiplier, int yMultiplier) {
        // Multipliers of zero or less fall back to 1.
        int mx = xMultiplier <= 0 ? 1 : xMultiplier;
        int my = yMultiplier <= 0 ? 1 : yMultiplier;
        // Empty text returns an empty array, so the caller can append the result without adding a
        // blank TEXT command.
        if (StringUtils2.isEmpty(text)) {
            return new byte[0];
        }
        StringBuilder sb = new StringBuilder();
        // Font TSS24.BF2 and rotation 0 are fixed, and the text goes between double quotes as
        // given. For example, ("A", 10, 20, 0, 2) gives TEXT 10,20,"TSS24.BF2",0,1,2,"A".
        sb.append("TEXT ").append(xPos).append(",").append(yPos).append(",").append("\"TSS24.BF2\",0,").append(mx).append(",").append(my).append(",\"")
                .append(text).append("\"\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * 打印 1份 1 标签
     *
     * @return
     */
    @Override
    public byte[] printLabel() {
        // PRINT 1,1 then EOP, each on its own line, written directly as ASCII bytes.
        return new byte[]{'P', 'R', 'I', 'N', 'T', ' ', '1', ',', '1', '\n', 'E', 'O', 'P', '\n'};
    }


    /**
     * 清除打印机缓存的格式数据
     *
     * @return
     */
    @Override
    public byte[] clearBuffer() {
        // CLS must come before drawing commands, or content left in the printer's buffer prints
        // with the new label.
        return new byte[]{'C', 'L', 'S', '\n'};
    }


    /**
     * BARCODE X,Y, "code type",高度,human readable,旋转角度,窄单位宽度,宽单位宽度,"字符内容"
     * code type ：128,
     * 高度 -标签纸高度
     * human readable 可读字符 0 不打印；1 打印
     *
     * @return
     */

    @Override
    public byte[] printBarcode(String barCode, int height, int narrowWidth, int wideWidth, int x, int y) {
        StringBuilder sb = new StringBuilder();
        // Code type 128, readable text on and rotation 0 are fixed. For example, ("123", 80, 2, 4,
        // 10, 10) gives BARCODE 10,10,"128",80,1,0,2,4,"123".
        sb.append("BARCODE ").append(x).append(",").append(y).append(",\"128\",").append(height).append(",1,0,").append(narrowWidth).append(",").append(wideWidth).append
                (",\"").append(barCode).append("\"\n");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /***
     * @param width      图片宽
     * @param height     图片高
     * @param xPos       x坐标
     * @param yPos       y坐标
     */
    @Override
    public byte[] printBitmap(int width, int height, int xPos, int yPos) {
        StringBuilder sb = new StringBuilder();
        // Ends after the fixed 0 field with a comma and no newline, so the image bytes sent next
        // complete this same command.
        sb.append("BITMAP ").append(xPos).append(",").append(yPos).append(",").append(width).append(",").append(height).append(",").append(0).append(",");
        return sb.toString().getBytes(PrinterConst.GBK);
    }


    /**
     * Cutting, page mode and status query are not available on this class; each of these methods
     * throws UnsupportedOperationException.
     */
    @Override
    public byte[] cutPaper() {
        throw new UnsupportedOperationException("tspl no cut paper");
    }


    @Override
    public byte[] enterPageMode() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }


    @Override
    public byte[] queryStatus() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }


    @Override
    public byte[] openCashDrawer() {
        return "CASHDRAWER 0,16,16\n".getBytes(PrinterConst.GBK);
    }
}
