/*
 * 客显屏命令：显示文字。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

public class DisplayMessageTask extends AssistantCommand {
    /**
     * The text to display, stored as given with no null or length check; fixed once the task is
     * built.
     */
    private final String message;

    public DisplayMessageTask(String puid, String message) {
        super(puid);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
