/*
 * Holds a connection's parameters together with two flow-control settings, one for bitmap data and
 * one for text data. The constructor sets all three values, and afterwards they are only read.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.FlowControlParameter;

public class ConnectionSettings {
    private ConnectionParameter connectionParameter;
    /**
     * Kept apart from textFlowControl so bitmap and text payloads can be paced with different
     * settings.
     */
    private FlowControlParameter bitmapFlowControl;
    private FlowControlParameter textFlowControl;

    public ConnectionSettings(ConnectionParameter connectionParameter, FlowControlParameter bitmapFlowControl
            , FlowControlParameter textFlowControl) {
        this.connectionParameter = connectionParameter;
        this.bitmapFlowControl = bitmapFlowControl;
        this.textFlowControl = textFlowControl;
    }

    public ConnectionParameter getConnectionParameter() {
        return connectionParameter;
    }

    public FlowControlParameter getBitmapFlowControl() {
        return bitmapFlowControl;
    }

    public FlowControlParameter getTextFlowControl() {
        return textFlowControl;
    }
}
