/*
 * TSPL 标签指令集：纸张尺寸、间隙、速度、浓度、方向、文本、条码、位图、蜂鸣等指令。
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * As an InstructionSet it also has to provide the shared empty, page-mode, form-feed and cash
 * drawer commands and the default feed lines.
 */
public interface TsplInstructionSet extends InstructionSet {

    byte[] getSizeCommand(int width, int height);

    byte[] getGapCommand(int gap);

    byte[] getBlineCommand(int gap);

    byte[] getSpeedCommand(int speed);

    byte[] getDensityCommand(int density);

    byte[] getDirectionCommand(int direction);

    byte[] getOffsetCommand(int offset);

    byte[] getReferenceCommand(int x, int y);

    byte[] getBeepCommand(int repeat, int duration);

    byte[] getDefaultBeepCommand();

    byte[] getTextCommand(String text, int x, int y, int width, int height);

    byte[] getNoopCommand();

    byte[] getBarcodeCommand(String data, int height, int width1, int width2, int x, int y);

    byte[] getBitmapCommand(int width, int height, int x, int y);

    /**
     * The line ending is the only member returned as a String; every other command is given as
     * bytes.
     */
    String getLineEndCommand();

    byte[] getReservedCommand();
}
