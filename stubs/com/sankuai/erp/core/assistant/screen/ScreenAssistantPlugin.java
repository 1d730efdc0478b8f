/*
 * STAND-IN for the MT printers' customer-screen plugin: the screen's command protocol belongs to
 * the device maker and is not in this tree. It takes the screen commands (query, switch, reverse,
 * display, QR, stall message) so they never reach another plugin, and reports each as not done.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.driver.DataSender;

public class ScreenAssistantPlugin implements AssistantManager.Plugin {

    @Override
    public boolean accept(AssistantCommand command) {
        return command instanceof ScreenQueryTask || command instanceof SwitchScreenTask
                || command instanceof ReverseScreenTask || command instanceof DisplayMessageTask
                || command instanceof QrMessageTask || command instanceof StallMessageScreenTask;
    }

    @Override
    public AssistantResult execute(AssistantCommand command, DataSender channel) {
        return new AssistantResult(false);
    }
}
