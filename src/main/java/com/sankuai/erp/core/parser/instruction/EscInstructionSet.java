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

    /**
     * 自动状态回传（GS a n）：分别开启联机/脱机、错误、纸张状态的回传，全为 false 时关闭回传
     */
    default byte[] buildStatusQuery(boolean online, boolean error, boolean paper) {
        // Each flag sets one bit: online 0x02, error 0x04, paper 0x08; e.g. online and paper only
        // give 0x02 | 0x08 = 0x0A.
        int n = (online ? 0x02 : 0) | (error ? 0x04 : 0) | (paper ? 0x08 : 0);
        // 0x1D 0x61 is GS a, and n is sent as a single byte.
        return new byte[]{0x1D, 0x61, (byte) n};
    }

    /**
     * 防丢单查询前的指令：关闭自动状态回传，之后读到的只有查询的应答
     */
    default byte[] getPreQueryCommand() {
        // All flags off gives the bytes 1D 61 00.
        return buildStatusQuery(false, false, false);
    }

    /**
     * 打印完成反馈查询（GS r 1）
     */
    default byte[] getFeedbackQueryCommand() {
        // Fixed bytes 1D 72 01, built as a new array on each call, so a caller may change it
        // freely.
        return new byte[]{0x1D, 'r', 0x01};
    }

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

    /**
     * 位图打印时一页的最大高度（像素），超出时分页输出；默认不限页高，位图按内容高度整页输出
     */
    default int getMaxPageHeight() {
        // Integer.MAX_VALUE means no page is ever split by height.
        return Integer.MAX_VALUE;
    }

    /**
     * 剩余内容按最后一个元素的颜色打印（双色打印机）；默认按单色打印
     */
    default boolean isFollowLastColor() {
        // Single-color sets keep this default; only a set that overrides it carries the last
        // element's color on.
        return false;
    }

    /**
     * 有开钱箱指令的指令集才支持钱箱
     */
    default boolean isCashBoxSupported() {
        // Derived from the open-drawer command: an empty array means no cash box, and a null
        // return would throw NullPointerException here.
        return getOpenDrawerCommand().length > 0;
    }
}
