/*
 * Secondary-screen network driver that builds on SnbcNetworkDriver with the same constructor
 * arguments, overriding just the assistant it creates and the logger it supplies.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.assistant.Assistant;
import com.sankuai.erp.core.assistant.screen.ScreenAssistantPlugin;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 副屏
 */
public class SnbcScreenNetworkDriver extends SnbcNetworkDriver {
    /**
     * One static logger is shared by every instance, and createLogger returns it rather than
     * building a new one.
     */
    private static final Logger logger = LoggerFactory.getLogger("SNBCScreenNetworkDriver");

    public SnbcScreenNetworkDriver(String deviceId, DriverParams params, ConnectionSettings settings,
                                   DriverType driverType, DriverInstructionSet instructionSet) {
        super(deviceId, params, settings, driverType, instructionSet);
    }

    @Override
    protected Assistant createAssistant() {
        // Each call builds a fresh Assistant and adds a ScreenAssistantPlugin to it.
        Assistant assistant = new Assistant();
        assistant.addPlugin(new ScreenAssistantPlugin());
        return assistant;
    }

    @Override
    public Logger createLogger() {
        return logger;
    }
}
