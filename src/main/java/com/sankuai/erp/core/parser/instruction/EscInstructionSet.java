/*
 * ESC/POS 小票指令集：初始化、字体样式、换行、蜂鸣、切纸、走纸、钱箱、条码、二维码等指令的字节。
 */
package com.sankuai.erp.core.parser.instruction;

import com.sankuai.erp.core.bean.BeyondPrintType;
import com.sankuai.erp.core.bean.FontType;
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

    byte[] alignLeft();

    byte[] alignCenter();

    byte[] alignRight();

    /**
     * 汉字右间距，与 getSpacingCommand（字符右间距）同值写出
     */
    byte[] kanjiRightPitch(int pitch);

    /**
     * 是否支持红/黑双色切换（切换指令为 getPaperCommand）
     */
    boolean supportsColorSwitch();

    boolean supportsBeep();

    /**
     * 位图输出方式：1 光栅（GS v 0，每段 getGratingHeight 行）、2 24 点条带（每条以 getBitmapLineEnd 结束）、
     * 3 GS * 定义位图、4 双密度 16 点条带
     */
    int getBitmapMode();

    int getGratingHeight();

    byte[] getBitmapLineEnd();

    /**
     * 排版配置：文字超出排版区域时的处理方式，null 时按缩放（ZOOM）
     */
    BeyondPrintType getLayoutConfig();

    /**
     * 字体配置：指令打印使用的字体类型，null 时按模板
     */
    FontType getFontConfig();

    /**
     * 是否支持文字与条码/图片按批混合输出（EscCodeAndBitmapSplitPlugin），否则图片逐个单独输出
     */
    boolean supportCodeAndBitmap();

    /**
     * 混合输出时的打印密度（点/毫米），用于估算每批的长度
     */
    float getCodeSplitHeight();

    /**
     * 混合输出时每批最多的元素个数
     */
    int getBitmapSplitHeight();
}
