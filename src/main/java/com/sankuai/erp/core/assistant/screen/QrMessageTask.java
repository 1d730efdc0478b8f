/*
 * 客显屏命令：显示二维码。
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.command.AssistantCommand;

public class QrMessageTask extends AssistantCommand {
    /**
     * The QR content, stored unchanged with no null check; fixed once the task is built.
     */
    private final String message;

    public QrMessageTask(String puid, String message) {
        super(puid);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
