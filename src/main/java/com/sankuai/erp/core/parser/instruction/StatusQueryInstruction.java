/*
 * 监控端口上的打印机状态查询指令：GS a n 开启状态回传，打印机回 4 个状态字节，
 * 由 DriverStatusParser.parseDriverStatusBasic 解析。
 */
package com.sankuai.erp.core.parser.instruction;

public class StatusQueryInstruction {

    private static final byte[] COMMAND = new byte[]{0x1D, 0x61, 0x0F};

    public byte[] getCommand() {
        return COMMAND.clone();
    }
}
