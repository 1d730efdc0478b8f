/*
 * Builds text-based label printer commands, each a GBK-encoded string ending in the CRLF from
 * getLineEndCommand, except the bitmap header. Numbers are concatenated directly into the text.
 * Operations this set has no form for either return an empty array or throw
 * UnsupportedOperationException, so callers must know which ones throw. The default feed line
 * count is 0.
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.utils.PrinterTextUtils;

public class TsplCommands extends BaseInstructionSet implements TsplInstructionSet {
    @Override
    public byte[] getSizeCommand(int width, int height) {
      return ("SIZE " + width + "" + height + "" + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getGapCommand(int gap) {
      return ("GAP " + gap + "" + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getBlineCommand(int gap) {
      return ("BLINE " + gap + "" + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getSpeedCommand(int speed) {
        return ("SPEED " + speed + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getDensityCommand(int density) {
      return ("DENSITY " + density + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getDirectionCommand(int direction) {
        return ("DIRECTION " + direction + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getOffsetCommand(int offset) {
      return ("OFFSET " + offset + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getReferenceCommand(int x, int y) {
      return ("REFERENCE "+ x + "," + y + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getBeepCommand(int repeat, int duration) {

      StringBuilder builder = new StringBuilder();
      // One BEEP line is emitted per repeat, so a repeat of 0 or below yields an empty array.
      for (int i = 0; i < repeat; ++i) {
        builder.append("BEEP").append(getLineEndCommand());
      }
      return builder.toString().getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getDefaultBeepCommand() {
        return getBeepCommand(1, 1);
    }

    @Override
    public byte[] getTextCommand(String text, int x, int y, int width, int height) {
        // Width and height below 1 are raised to 1 before formatting.
        width = width <= 0 ? 1 : width;
        height = height <= 0 ? 1 : height;
        // Empty text yields an empty array rather than a TEXT line.
        if (PrinterTextUtils.isEmpty(text)) {
            return new byte[0];
        } else {
            // Double quotes are removed because the text is written inside quotes; for example,
            // say "hi" becomes say hi.
            if (text.contains("\"")) {
                text = text.replace("\"", "");
            }

            return ("TEXT " + x + "," + y + "" + width + "," + height + ",\"" + text + "\"" + getLineEndCommand()).getBytes(PrinterConst.GBK);
        }
    }

    @Override
    public byte[] getEmptyCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getNoopCommand() {
        return new byte[]{};
    }

    @Override
    public byte[] getBarcodeCommand(String data, int height, int width1, int width2, int x, int y) {
      // The barcode type is fixed as "128". data is quoted as given, without the quote stripping
      // that getTextCommand does.
      return ("BARCODE " + x + "," + y + ",\"128\"," + height + ",1,0," + width1 + "," + width2 + ",\"" + data + "\"" + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    @Override
    public byte[] getBitmapCommand(int width, int height, int x, int y) {
        // The header ends with a trailing comma and no line end, unlike the other commands.
        return ("BITMAP "+ x + "," + y + "," + width + "," + height + ",0,").getBytes(PrinterConst.GBK);
    }

    @Override
    public String getLineEndCommand() {
      return "\r\n";
    }

    @Override
    public byte[] getReservedCommand() {
        // getReservedCommand, getPageModeCommand and getFormFeedCommand all throw, so callers must
        // not use them with this set.
        throw new UnsupportedOperationException("");
    }

    @Override
    public byte[] getPageModeCommand() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }

    @Override
    public byte[] getFormFeedCommand() {
        throw new UnsupportedOperationException("tspl no paper mode");
    }

    @Override
    public byte[] getOpenDrawerCommand() {
        return ("CASHDRAWER 0,16,16" + getLineEndCommand()).getBytes(PrinterConst.GBK);
    }

    /**
     * 标签纸按标签走纸，不另走行
     */
    @Override
    public int getDefaultFeedLine() {
        return 0;
    }

    /**
     * 标签指令集没有切刀、状态查询的 ESC 配置指令
     */
    @Override
    public byte[] cutPaper() {
        // cutPaper and queryStatus return the empty array from getEmptyCommand instead of
        // throwing.
        return getEmptyCommand();
    }

    @Override
    public byte[] queryStatus() {
        return getEmptyCommand();
    }
}
