/*
 * 驱动的连接配置来源：一级、二级流控，连接参数和字宽参数。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;

/**
 * There is one getter per configuration part, and DriverParameter returns its constructor values.
 * DefaultNetworkDriverV2 reads the font width and connection parameters from it to build its
 * channel.
 */
public interface ChannelParamsProvider {
    FlowControlParameter getPrimaryFlowControl();

    FlowControlParameter getSecondaryFlowControl();

    ConnectionParameter getConnectionParameter();

    FontWidthParameter getFontWidthParameter();
}
