/*
 * 客显屏命令：开关客显屏。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

public class SwitchScreenTask extends AssistantCommand {
    /**
     * true asks for the screen on and false for off; set once in the constructor.
     */
    private final boolean on;

    public SwitchScreenTask(String puid, boolean on) {
        super(puid);
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
