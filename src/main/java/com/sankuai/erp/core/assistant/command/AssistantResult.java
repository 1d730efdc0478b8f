/*
 * 辅助命令的执行结果。
 */
package com.sankuai.erp.core.assistant.command;

public class AssistantResult {
    /**
     * Only a success flag; AssistantManager returns null instead when no plugin takes the command.
     */
    private final boolean success;

    public AssistantResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
