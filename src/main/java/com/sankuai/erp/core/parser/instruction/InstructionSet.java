/*
 * 打印指令集的公共部分：ESC 小票指令集与 TSPL 标签指令集都提供的指令（保留、页模式、走纸到页首、开钱箱），
 * 以及机型的指令配置（InstructionConfig）。
 */
package com.sankuai.erp.core.parser.instruction;

public interface InstructionSet extends InstructionConfig {

    /**
     * 保留（空）指令
     */
    byte[] getEmptyCommand();

    /**
     * 页模式指令
     */
    byte[] getPageModeCommand();

    /**
     * 走纸到下一页指令
     */
    byte[] getFormFeedCommand();

    /**
     * 开钱箱指令
     */
    byte[] getOpenDrawerCommand();

    /**
     * 任务未指定走纸行数（-1）时，打印结束后走纸的行数
     */
    int getDefaultFeedLine();
}
