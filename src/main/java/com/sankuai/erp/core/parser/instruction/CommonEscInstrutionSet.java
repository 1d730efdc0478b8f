/*
 * Builds ESC-style printer command bytes, one method per operation, which the generators send to
 * the printer. Some commands are shared static arrays returned without copying, so a caller that
 * writes into one changes what every later call returns. Several operations return an empty array,
 * which means no output, while getStatusQueryCommand and queryStatus throw. Subclasses replace the
 * style, font size, buzzer and line feed output and inherit the rest.
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.BeyondPrintType;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.bean.QrCorrection;
import com.sankuai.erp.core.bean.QrMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CommonEscInstrutionSet extends BaseInstructionSet implements EscInstructionSet {
    /** ESC指令前缀*/
    protected static final byte ESC = 0x1b;
    /** Gs指令前缀*/
    protected static final byte GS = 0x1D;
    /** Fs指令前缀*/
    protected static final byte FS = 0x1C;
    /** ONE数字*/
    protected static final byte ONE = 1;
    /** three数字*/
    protected static final byte THREE = 3;
    /** 响铃时长单位*/
    protected static final int POINTS_PER_UNIT = 50;
    /** 响铃次数上限*/
    protected static final int MAX_WIDTH_MULTIPLIER = 9;
    /** 响铃时长上限*/
    protected static final int MAX_HEIGHT_MULTIPLIER = 9;
    /** empty prefix byte[] */
    private static final byte[] EMPTY_PREFIX = {};
    /** empty suffix byte[] */
    private static final byte[] EMPTY_SUFFIX = {};
    /** empty tail byte[] */
    private static final byte[] EMPTY_TAIL = {};
    /** Page Mode On*/
    private static final byte[] PAGE_MODE_ON = {ESC, (byte) 0x4C};
    /** Feed Form */
    private static final byte[] FF_BYTE = {0x0C};
    /** 保留指令 */
    private static final byte[] EMPTY_RESERVED = {};
    /** empty footer byte[] */
    private static final byte[] EMPTY_FOOTER = {};
    /** 初始化打印机指令 */
    private static final byte[] INIT_PRINTER = {ESC, 0x40};

    /** 换行指令*/
    private static final byte[] LINE_FEED = new byte[]{0x0A};
    /** empty begin byte[] */
    private static final byte[] EMPTY_BEGIN = {};
    /** empty middle byte[] */
    private static final byte[] EMPTY_MIDDLE = {};
    /** empty end_a byte[] */
    private static final byte[] EMPTY_END_A = {};
    /** empty end_b byte[] */
    private static final byte[] EMPTY_END_B = {};
    /** 默认二维码纠错等级 */
    private static final QrCorrection DEFAULT_QR_CORRECTION = QrCorrection.L;
    /** 默认二维码模式 */
    private static final QrMode DEFAULT_QR_MODE = QrMode.MODE_2;

    /*
     * 定义设备检测的指令（DLE EOT n 实时状态查询，n 为指令编号）
     */
    public enum DetectorInstructions {
         /** Printer status test instruction */
        PRINTER_STATUS(1, new byte[]{0x10, 0x04, 1}),
        /** Printer offline test instruction */
        PRINTER_OFFLINE(2, new byte[]{0x10, 0x04, 2}),
        /** Printer faildure test instruction */
        PRINTER_FAULT(3, new byte[]{0x10, 0x04, 3}),
        /** Printer paper test instruction */
        PRINTER_PAPER(4, new byte[]{0x10, 0x04, 4});

        /** 指令编号*/
        public int index;
        /** 指令数据*/
        public byte[] data;

        /**
         * 枚举构造函数
         * @param index 指令索引
         * @param data  指令
         */
        DetectorInstructions(int index, byte[] data) {
            // Each constant's index equals the last byte of its data array.
            this.index = index;
            this.data = data;
        }
    }

    @Override
    public byte[] getInitCommand() {
        return INIT_PRINTER;
    }

    @Override
    public byte[] getPrefixCommand() {
        return EMPTY_PREFIX;
    }

    @Override
    public byte[] getSuffixCommand() {
        return EMPTY_SUFFIX;
    }

    @Override
    public byte[] getPreCommand() {
        return EMPTY_TAIL;
    }


    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        return new byte[]{};
    }

    @Override
    public byte[] getFontSizeCommand(int width, int height, boolean bold) {
        // Width and height below 1 are raised to 1, so the multipliers below never go negative.
        width = width <= 0 ? 1 : width;
        height = height <= 0 ? 1 : height;
        // The size byte packs width-1 into the high four bits and height-1 into the low four. For
        // example, width 2 and height 3 give 1*16+2 = 18. The last byte is 1 for bold and 0
        // otherwise.
        return new byte[]{0x1D, 0x21, (byte) ((width - 1) * 16 + height - 1), 0x1b, 0x45, (byte) (bold ? 1 : 0)};
    }

    @Override
    public byte[] getFooterCommand() {
        return EMPTY_FOOTER;
    }

    @Override
    public byte[] getLineFeedCommand() {
        return LINE_FEED;
    }

    @Override
    public byte[] getBuzzerCommand(int times, int duration) {

        duration = duration < 0 ? 0 : duration;

        times = times < 0 ? 0 : times;
        times = Math.min(times, MAX_WIDTH_MULTIPLIER);

        // Negative values become 0 first. Times is then capped at MAX_WIDTH_MULTIPLIER, and
        // duration is rounded to units of POINTS_PER_UNIT and capped at MAX_HEIGHT_MULTIPLIER. For
        // example, duration 120 gives round(2.4) = 2, and duration 1000 gives 20, capped to 9.
        int d = Math.min(Math.round(duration / (float) POINTS_PER_UNIT), MAX_HEIGHT_MULTIPLIER);
        // A zero count is sent as 1 and a zero duration as THREE, so the last two bytes are never
        // 0.
        return new byte[]{ESC, 0x42, times == 0 ? 1 : (byte) times, d == 0 ? THREE : (byte) d};
    }

    @Override
    public byte[] getLineSpacingCommand(int spacing) {
        // The cast keeps only the low eight bits, so spacing 300 is sent as 44.
        return new byte[]{ESC, 0x33, (byte) spacing};
    }

    @Override
    public byte[] getResetLineSpacingCommand() {
        return new byte[]{ESC, 0x32};
    }

    @Override
    public byte[] getCutCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getFeedCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getOpenDrawerCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getEmptyCommand() {
        return EMPTY_RESERVED;
    }

    @Override
    public byte[] getPageModeCommand() {
        return PAGE_MODE_ON;
    }

    @Override
    public byte[] getFormFeedCommand() {
        return FF_BYTE;
    }

    @Override
    public byte[] getPaddingCommand(int padding) {
        return new byte[]{};
    }

    @Override
    public byte[] getPaperCommand(boolean enabled) {
        // The last byte is 1 when enabled and 0 otherwise.
        return new byte[]{ESC, 0x72, (byte) (enabled ? 1 : 0)};
    }

    @Override
    public byte[] getTailCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getStatusQueryCommand() {
        // queryStatus delegates here, so both throw unless a subclass overrides them.
        throw new UnsupportedOperationException("can not query info");
    }

    @Override
    public byte[] getSpacingCommand(int spacing) {
        return new byte[]{};
    }

    @Override
    public byte[] getCodePageCommand(int codePage) {
        // codePage is cast to a byte, so only its low eight bits are sent.
        return new byte[]{ESC, 0x20, (byte) codePage};
    }

    @Override
    public byte[] getBarcodeCommand(String data, int size, int count) {
        // data must be non-null. It is encoded as GBK and placed after a fixed 12-byte header.
        byte[] barcodeBytes = data.getBytes(PrinterConst.GBK);
        byte[] barcodes = new byte[12 + barcodeBytes.length];
        barcodes[0] = GS;
        barcodes[1] = (byte) 0x68;
        // count and size go into bytes 2 and 5, each cast to a single byte.
        barcodes[2] = (byte) count;
        barcodes[3] = GS;
        barcodes[4] = (byte) 0x77;
        barcodes[5] = (byte) size;
        barcodes[6] = GS;
        barcodes[7] = (byte) 0x6b;
        barcodes[8] = (byte) 0x49;
        // The length byte counts the data plus the two-byte '{' 'B' prefix written next. For
        // example, "123" gives 5 and a 15-byte array.
        barcodes[9] = (byte) (barcodeBytes.length + 2);
        barcodes[10] = (byte) '{';
        barcodes[11] = (byte) 'B';
        System.arraycopy(barcodeBytes, 0, barcodes, 12, barcodeBytes.length);
        return barcodes;
    }

    @Override
    public byte[] getQrCodeCommand(String data, int size, QrMode qrMode, QrCorrection qrCorrection) {
        // A null mode falls back to MODE_2 and a null correction falls back to L.
        if (qrMode == null) {
            qrMode = DEFAULT_QR_MODE;
        }

        if (qrCorrection == null) {
            qrCorrection = DEFAULT_QR_CORRECTION;
        }

        byte[] contentBytes = data.getBytes(PrinterConst.GBK);
        // The content length plus 3 is split into a low and a high byte. For example, 300 content
        // bytes give 303, so length1 = 47 and length2 = 1.
        int length1 = (contentBytes.length + 3) % 256;
        int length2 = (contentBytes.length + 3) / 256;
        byte[] head =new byte[]{GS, (byte) '(', 'k', (byte) length1, (byte) length2, (byte) '1', (byte) 'P', '0'};
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        try {
            // The empty arrays add nothing, so the output is the mode bytes, the correction bytes,
            // one size byte, the header and the content, in that order.
            command.write(EMPTY_BEGIN);
            command.write(qrMode.getEsc());
            command.write(EMPTY_END_A);
            command.write(qrCorrection.getEsc());
            command.write(EMPTY_MIDDLE);
            // write(int) emits only the low eight bits of size.
            command.write(size);
            command.write(head);
            command.write(contentBytes);
            command.write(EMPTY_END_B);
        } catch (IOException e) {
        }
        return command.toByteArray();
    }

    @Override
    public byte[] alignLeft() {
        // The last byte selects the alignment: 0 in alignLeft, 1 in alignCenter and 2 in
        // alignRight.
        return new byte[]{ESC, 0x61, 0};
    }

    @Override
    public byte[] alignCenter() {
        return new byte[]{ESC, 0x61, 1};
    }

    @Override
    public byte[] alignRight() {
        return new byte[]{ESC, 0x61, 2};
    }

    /**
     * 与 getSpacingCommand 一致：通用指令集不调字距
     */
    @Override
    public byte[] kanjiRightPitch(int pitch) {
        return new byte[]{};
    }

    /**
     * 通用指令集按单色打印
     */
    @Override
    public boolean supportsColorSwitch() {
        return false;
    }

    @Override
    public boolean supportsBeep() {
        return true;
    }

    @Override
    public int getBitmapMode() {
        return 1;
    }

    @Override
    public int getGratingHeight() {
        return 24;
    }

    @Override
    public byte[] getBitmapLineEnd() {
        return LINE_FEED;
    }

    @Override
    public int getDefaultFeedLine() {
        return 4;
    }

    /**
     * cutPaper delegates to getCutCommand, so a subclass that overrides getCutCommand changes
     * both.
     */
    @Override
    public byte[] cutPaper() {
        return getCutCommand();
    }

    @Override
    public byte[] queryStatus() {
        return getStatusQueryCommand();
    }

    @Override
    public BeyondPrintType getLayoutConfig() {
        // Both config getters return null here, so callers must handle a missing layout config and
        // font config.
        return null;
    }

    @Override
    public FontType getFontConfig() {
        return null;
    }

    /**
     * 通用指令集图片逐个单独输出
     */
    @Override
    public boolean supportCodeAndBitmap() {
        return false;
    }

    @Override
    public float getCodeSplitHeight() {
        return 8;
    }

    @Override
    public int getBitmapSplitHeight() {
        return 20;
    }
}
