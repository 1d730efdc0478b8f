/*
 * Start and stop controls for a channel status monitor.
 */
package com.sankuai.erp.core.driver;

public interface ChannelMonitorControl {

    void start();

    void stop();
}
