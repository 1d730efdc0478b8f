/*
 * 一台驱动的连接配置：连接参数、一级流控（图片数据）、二级流控（指令数据）和字宽参数，由驱动工厂按类型、品牌和型号查出后交给驱动。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;

/**
 * This is an immutable holder: the constructor stores the four parts, and each getter returns its
 * field unchanged, including null.
 */
public class DriverParameter implements ChannelParamsProvider {
    private final ConnectionParameter connectionParameter;
    private final FlowControlParameter primaryFlowControl;
    private final FlowControlParameter secondaryFlowControl;
    private final FontWidthParameter fontWidthParameter;

    /**
     * Arguments are stored without null checks, so a null part shows up only when a caller uses
     * it.
     */
    public DriverParameter(ConnectionParameter connectionParameter, FlowControlParameter primaryFlowControl,
                           FlowControlParameter secondaryFlowControl, FontWidthParameter fontWidthParameter) {
        this.connectionParameter = connectionParameter;
        this.primaryFlowControl = primaryFlowControl;
        this.secondaryFlowControl = secondaryFlowControl;
        this.fontWidthParameter = fontWidthParameter;
    }

    @Override
    public FlowControlParameter getPrimaryFlowControl() {
        return primaryFlowControl;
    }

    @Override
    public FlowControlParameter getSecondaryFlowControl() {
        return secondaryFlowControl;
    }

    @Override
    public ConnectionParameter getConnectionParameter() {
        return connectionParameter;
    }

    @Override
    public FontWidthParameter getFontWidthParameter() {
        return fontWidthParameter;
    }

    @Override
    public String toString() {
        // The font width parameter is left out of this text, and each included part prints through
        // its own toString.
        return "DriverParameter{" + connectionParameter + ", " + primaryFlowControl + ", " + secondaryFlowControl + "}";
    }
}
