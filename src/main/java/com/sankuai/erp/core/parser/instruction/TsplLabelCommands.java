/*
 * TSPL 标签指令（设置/打印形式）：尺寸、间隙、黑标、速度、浓度、方向、偏移、参考点、蜂鸣、文本、打印、清缓存、条码、位图。
 * 每个方法返回一条完整的 TSPL 指令字节；TsplInstruction 按 GBK 编码实现。
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * Does not extend InstructionSet, so an implementer provides only these fifteen label commands,
 * with no shared configuration.
 */
public interface TsplLabelCommands {

    byte[] setLabelSize(int width, int height);

    byte[] setGap(int height);

    byte[] setBlineOffset(int offset);

    byte[] setSpeed(int speed);

    byte[] setDensity(int grade);

    byte[] setDirection(int direction);

    byte[] setOffset(int offset);

    byte[] setReference(int x, int y);

    byte[] beepTimes(int beepTimes, int beepTimeMs);

    byte[] beep();

    /**
     * Takes x and y multipliers, unlike TsplInstructionSet.getTextCommand, which takes a width and
     * height.
     */
    byte[] printText(String text, int xPos, int yPos, int xMultiplier, int yMultiplier);

    byte[] printLabel();

    byte[] clearBuffer();

    byte[] printBarcode(String barCode, int height, int narrowWidth, int wideWidth, int x, int y);

    byte[] printBitmap(int width, int height, int xPos, int yPos);
}
