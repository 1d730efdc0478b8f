/*
 * 客显屏命令：客显屏翻转。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

/**
 * Carries only the target puid; the task's type alone names the action.
 */
public class ReverseScreenTask extends AssistantCommand {
    public ReverseScreenTask(String puid) {
        super(puid);
    }
}
