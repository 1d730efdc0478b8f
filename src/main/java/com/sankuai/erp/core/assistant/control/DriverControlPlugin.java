/*
 * Assistant plugin that runs DriverControlCommands on a driver's byte channel. EXIT_BITMAP_MODE
 * writes the ESC/POS initialize command (ESC @), which drops the printer back to command mode.
 * Other channels or controls are answered "not done".
 */
package com.sankuai.erp.core.assistant.control;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.DriverControlType;
import com.sankuai.erp.core.driver.AbstractChannel;
import com.sankuai.erp.core.driver.DataSender;

public class DriverControlPlugin implements AssistantManager.Plugin {

    private static final byte[] INIT_PRINTER = new byte[]{0x1B, 0x40};

    private static final int WRITE_TIMEOUT_MS = 1000;

    @Override
    public boolean accept(AssistantCommand command) {
        return command instanceof DriverControlCommand;
    }

    @Override
    public AssistantResult execute(AssistantCommand command, DataSender channel) throws PrinterException {
        DriverControlType type = ((DriverControlCommand) command).getType();
        if (DriverControlType.EXIT_BITMAP_MODE != type || !(channel instanceof AbstractChannel)) {
            return new AssistantResult(false);
        }
        try {
            ((AbstractChannel) channel).writeBytes(INIT_PRINTER, WRITE_TIMEOUT_MS);
            return new AssistantResult(true);
        } catch (Exception e) {
            return new AssistantResult(false);
        }
    }
}
