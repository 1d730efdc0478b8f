/*
 * 客显屏命令：查询客显屏状态。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

/**
 * No payload beyond the puid; the type itself asks for the screen's state.
 */
public class ScreenQueryTask extends AssistantCommand {
    public ScreenQueryTask(String puid) {
        super(puid);
    }
}
