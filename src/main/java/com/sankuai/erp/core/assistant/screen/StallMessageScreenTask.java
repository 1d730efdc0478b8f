/*
 * 客显屏命令：显示档口信息。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

public class StallMessageScreenTask extends AssistantCommand {
    /**
     * The stall text to show, stored as given with no null check; fixed once the task is built.
     */
    private final String message;

    public StallMessageScreenTask(String puid, String message) {
        super(puid);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
