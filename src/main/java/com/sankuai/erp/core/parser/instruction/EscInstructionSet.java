/*
 * ESC/POS 小票指令集：初始化、字体样式、换行、蜂鸣、切纸、走纸、钱箱、条码、二维码等指令的字节。
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.QrCorrection;
import com.sankuai.erp.core.bean.QrMode;

public interface EscInstructionSet extends InstructionSet {

    byte[] getInitCommand();

    byte[] getPrefixCommand();

    byte[] getSuffixCommand();

    byte[] getPreCommand();

    byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight);

    byte[] getFontSizeCommand(int width, int height, boolean bold);

    byte[] getFooterCommand();

    byte[] getLineFeedCommand();

    byte[] getBuzzerCommand(int times, int duration);

    byte[] getLineSpacingCommand(int spacing);

    byte[] getResetLineSpacingCommand();

    byte[] getCutCommand();

    byte[] getFeedCommand();

    byte[] getPaddingCommand(int padding);

    byte[] getPaperCommand(boolean enabled);

    byte[] getTailCommand();

    byte[] getStatusQueryCommand();

    byte[] getSpacingCommand(int spacing);

    byte[] getCodePageCommand(int codePage);

    byte[] getBarcodeCommand(String data, int size, int count);

    byte[] getQrCodeCommand(String data, int size, QrMode qrMode, QrCorrection qrCorrection);
}
