/*
 * 发给某台打印机的辅助命令（如客显屏操作），按 puid 找到驱动后由驱动的辅助能力执行。
 */
package com.sankuai.erp.core.assistant.command;

public abstract class AssistantCommand {
    /**
     * Selects the target driver; ControlCommandFactory passes null because its command goes
     * straight to the driver that runs it.
     */
    private final String puid;

    protected AssistantCommand(String puid) {
        this.puid = puid;
    }

    public String getPuid() {
        return puid;
    }
}
