/*
 * 指令集基类：ESC 指令集（CommonEscInstrutionSet）与 TSPL 指令集（TsplCommands）的共同父类。
 * 带机型的指令配置（超时、重试、最大长度、份数等，见 BaseInstruction）；钱箱、页模式的配置指令与指令集中的同一条指令一致。
 */
package com.sankuai.erp.core.parser.instruction;

public abstract class BaseInstructionSet extends BaseInstruction implements InstructionSet {

    /**
     * Cash drawer and page mode reuse the set's own commands, so a subclass defines each of these
     * bytes only once.
     */
    @Override
    public byte[] openCashDrawer() {
        return getOpenDrawerCommand();
    }

    @Override
    public byte[] enterPageMode() {
        return getPageModeCommand();
    }
}
