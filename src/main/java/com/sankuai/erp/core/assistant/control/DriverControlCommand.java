/*
 * An assistant command that carries one printer control (DriverControlType); the driver's
 * DriverControlPlugin runs it on the channel.
 */
package com.sankuai.erp.core.assistant.control;

import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.bean.DriverControlType;

public class DriverControlCommand extends AssistantCommand {
    private final DriverControlType type;

    public DriverControlCommand(String puid, DriverControlType type) {
        super(puid);
        this.type = type;
    }

    public DriverControlType getType() {
        return type;
    }
}
