package com.sankuai.erp.core.parser.instruction;

/**
 * escpos 基础指令集
 */
public interface EscPosCommands extends InstructionConfig {


    /**
     * 指令初始化
     */
    byte[] reset();


    /**
     * 设置行间距
     *
     * @param lineSpacing 行间隔
     * @return 指令
     */
    byte[] setLineSpacing(int lineSpacing);


    /**
     * 设置字间隔
     *
     * @param size 大小
     * @param distance 距离
     * @return 指令
     */
    byte[] setSpacing(int size, int distance);


    /**
     * 设置字号
     *
     * @param xSize  x方向
     * @param ySize  y方向
     * @param isBold 粗体
     * @return 指令
     */
    byte[] textSize(int xSize, int ySize, boolean isBold);


    /**
     * the method of text style
     *
     * @param isDoubleWidth  宽度
     * @param isDoubleHeight 高度
     * @param isBold         粗体
     * @return 指令
     */
    byte[] textStyle(boolean isDoubleWidth, boolean isDoubleHeight, boolean isBold);


    /**
     * 靠左
     *
     * @return 指令
     */
    byte[] alignLeft();


    /**
     * 设置字号倍数
     *
     * @param scale 缩放系数
     * @return 指令
     */
    byte[] setFontScale(int scale);


    /**
     * 居中
     *
     * @return 指令
     */
    byte[] alignCenter();


    /**
     * 靠右
     *
     * @return 指令
     */
    byte[] alignRight();


    /**
     * 换行
     *
     * @return 指令
     */
    byte[] lineFeed();


    /**
     * 恢复默认行间距
     *
     * @return 指令
     */
    byte[] setDefaultLineSpacing();


    /**
     * 刷新缓冲区
     *
     * @return byte数组
     */
    byte[] flushBuffer();


    /**
     * 查询打印机信息
     */
    byte[] queryPrinterInfo();


    /**
     * 设置打印模式
     */
    InstructionConfig setPrintMode(int printMode);


    /**
     * 设置每行字符宽度
     */
    InstructionConfig setLineWidth(int lineWidth);
}
