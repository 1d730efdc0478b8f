/*
 * 指令集基类：ESC 指令集（CommonEscInstrutionSet）与 TSPL 指令集（TsplCommands）的共同父类。
 */
package com.sankuai.erp.core.parser.instruction;

public abstract class BaseInstructionSet implements InstructionSet {
}
