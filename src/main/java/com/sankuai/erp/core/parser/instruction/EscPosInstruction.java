/*
 * Builds the general ESC/POS receipt commands as ready byte arrays: alignment, text style and
 * size, spacing, line feed, cut, cash drawer and status query. Fixed commands are shared static
 * arrays returned by reference, so writing into a returned array changes every later call. The
 * get...Command methods forward to reset, lineFeed, cutPaper, openCashDrawer and queryStatus. A
 * subclass overriding one of those therefore also changes the generic getter. Subclasses in this
 * package override single methods such as textStyle, setSpacing or lineFeed.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * escpos 通用
 * 机型指令配置同时是 ESC 小票指令集：初始化、换行、切刀、钱箱、状态查询取本机型的指令
 */
public class EscPosInstruction extends CommonEscInstrutionSet implements EscPosCommands {

    /**
     * ESC NUL ESC是每条指令的打头字符，它的ASCII值是27。
     */
    protected static final byte ESC = 0x1B;
    /**
     * GS NUL GS键使控制热敏打印机的命令跟随着以新的方式来进行打印。GS的ASCII码是29。
     */
    protected static final byte GS = 0x1D;
    /**
     * FS NUL Set page print mode, set chinese mode, 汉子模式设置
     */
    protected static final byte FS = 0x1c;
    /**
     * SOH
     */
    protected static final byte SOH = 0x01;
    /**
     * ETX
     */
    protected static final byte ETX = 0x03;
    /**
     * 1mm = 50点
     */
    protected static final int DOTS_PER_MM = 50;
    /**
     * escpos 命令 字符宽度最大值
     */
    protected static final int MAX_WIDTH = 9;
    /**
     * escpos 命令 字符高度最大值
     */
    protected static final int MAX_HEIGHT = 9;
    private static final byte[] ALIGN_LEFT_CMD = {ESC, 'a', 0};
    private static final byte[] ALIGN_CENTER_CMD = {ESC, 'a', 1};
    private static final byte[] ALIGN_RIGHT_CMD = {ESC, 'a', 2};
    private static final byte[] PAGE_MODE_CMD = {ESC, 'L'};
    private static final byte[] STATUS_QUERY_CMD = {(byte) 0xFF};
    private static final byte[] CUT_CMD = {GS, 'V', 1};
    private static final byte[] CASH_DRAWER_CMD = {ESC, 'p', 0x00, 0x10, 0x10};
    private static final byte[] INIT_CMD = {ESC, '@'};
    private static final byte[] LINE_FEED_CMD = {0xA};


    /**
     * 指令初始化
     */
    @Override
    public byte[] reset() {
        return INIT_CMD;
    }


    /**
     * 设置文字靠左
     */
    @Override
    public byte[] alignLeft() {
        return ALIGN_LEFT_CMD;
    }


    /**
     * 设置文字居中
     *
     * @return 指令
     */
    @Override
    public byte[] alignCenter() {
        return ALIGN_CENTER_CMD;
    }


    /**
     * 设置文字靠右
     *
     * @return 指令
     */
    @Override
    public byte[] alignRight() {
        return ALIGN_RIGHT_CMD;
    }


    /**
     * 设置文字样式
     *
     * @param isDoubleWidth  宽度
     * @param isDoubleHeight 高度
     * @param isBold         粗体
     * @return 指令
     */
    @Override
    public byte[] textStyle(boolean isDoubleWidth, boolean isDoubleHeight, boolean isBold) {
        // Height sets bit 0x01 and width sets bit 0x10 of the GS ! byte, while bold goes in a
        // separate ESC E byte. Double width and height with bold gives GS ! 0x11, then ESC E 1.
        return new byte[]{GS, '!', (byte) ((isDoubleHeight ? 0x01 : 0) + (isDoubleWidth ? 0x10 : 0)),
                ESC, 'E', (byte) (isBold ? 1 : 0)};
    }


    /**
     * 单独固定字号
     *
     * @param width  倍宽
     * @param height 倍高
     * @param isBold 粗体
     * @return 指令
     */
    @Override
    public byte[] textSize(int width, int height, boolean isBold) {
        // Non-positive multipliers become 1. Both are then lowered by one because the byte stores
        // each multiplier minus one, with width in the high nibble: width 2 and height 3 give (1
        // << 4) + 2 = 0x12.
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        width--;
        height--;
        return new byte[]{GS, '!', (byte) ((width << 4) + height), ESC, 'E', (byte) (isBold ? 1 : 0),};
    }


    /**
     * 钱箱
     *
     * @return 指令
     */
    @Override
    public byte[] openCashDrawer() {
        return CASH_DRAWER_CMD;
    }


    /**
     * 换行
     *
     * @return 指令
     */
    @Override
    public byte[] lineFeed() {
        return LINE_FEED_CMD;
    }


    /**
     * 设置字间距
     *
     * @param size  2byte
     * @param distance 字间距 dot
     */
    @Override
    public byte[] setSpacing(final int size, int distance) {
        int dis = distance < 0 ? 0 : distance;
        int s = size < 0 ? 0 : Math.min(size, MAX_WIDTH);

        // Distance arrives in dots and is rounded to whole millimetres at 50 dots each, then
        // capped at 9. For example, 120 dots gives 2.4, rounded to 2, while 20 dots rounds to 0
        // and is sent as 3. A size of zero or less is sent as 1.
        dis = Math.round((float) dis / DOTS_PER_MM);
        dis = Math.min(dis, MAX_WIDTH);
        return new byte[]{ESC, 'B', s == 0 ? 0x01 : (byte) (s & 0xff), (byte) (dis == 0 ? 3 : dis & 0xff)};
    }


    /**
     * 设置行间距
     *
     * @param spacing 行间距 byte
     * @return
     */
    @Override
    public byte[] setLineSpacing(int spacing) {
        // Only the low eight bits of spacing are kept, so 300 is sent as 44.
        return new byte[]{ESC, '3', (byte) (spacing & 0xff)};
    }


    /**
     * 恢复默认行间距
     *
     * @return
     */
    @Override
    public byte[] setDefaultLineSpacing() {
        return new byte[]{ESC, '2'};
    }


    /**
     * 切刀
     */
    @Override
    public byte[] cutPaper() {
        return CUT_CMD;
    }


    /**
     * 页模式
     */
    @Override
    public byte[] enterPageMode() {
        return PAGE_MODE_CMD;
    }


    /**
     * 查询打印机状态
     */
    @Override
    public byte[] queryStatus() {
        return STATUS_QUERY_CMD;
    }


    /**
     * 0 恢复默认字号，高四位为横向倍数，低四位为纵向倍数
     */
    @Override
    public byte[] setFontScale(int scale) {
        //重置 默认 初始值 0
        if (scale <= 0) {
            return new byte[]{GS, '!', 0x00};
        }
        // The same scale goes into both nibbles unchanged: scale 1 gives 0x11 and scale 3 gives
        // 0x33.
        return new byte[]{GS, '!', (byte) (scale | (scale << 4))};
    }


    /**
     * 刷新缓冲区
     */
    @Override
    public byte[] flushBuffer() {
        return new byte[]{ESC, 0x4A, 0x00};
    }


    /**
     * 查询信息
     *
     * @return 指令
     */
    @Override
    public byte[] queryPrinterInfo() {
        // Throws on every call, so callers must expect UnsupportedOperationException unless a
        // subclass supplies the query.
        throw new UnsupportedOperationException("can not query info");
    }

    @Override
    public byte[] getInitCommand() {
        return reset();
    }

    @Override
    public byte[] getLineFeedCommand() {
        return lineFeed();
    }

    @Override
    public byte[] getCutCommand() {
        return cutPaper();
    }

    @Override
    public byte[] getOpenDrawerCommand() {
        return openCashDrawer();
    }

    @Override
    public byte[] getStatusQueryCommand() {
        return queryStatus();
    }
}
