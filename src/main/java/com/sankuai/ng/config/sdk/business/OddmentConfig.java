/*
 * 抹零配置：抹零支付方式（1 为现金）、抹零类型（OddmentEnum 的值）、规则类型与适用渠道（OddmentChannelEnum 的值），
 * 与订单上保存的抹零规则 OddmentTO 一一对应；结账计算抹零和券可用张数时读取
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds four integer codes that checkout reads. The constructor takes payment type, oddment type
 * and channel, in that order.
 */
public class OddmentConfig {
    /**
     * 抹零支付方式
     */
    int paymentType;
    /**
     * 抹零类型
     */
    int oddmentType;
    /**
     * 规则类型
     */
    int ruleType;
    /**
     * 适用渠道
     */
    int channel;

    /**
     * ruleType is not a constructor argument and stays 0 unless it is assigned within the package.
     * The argument order differs from the field order, so swapping oddmentType and channel would
     * compile without any error.
     */
    public OddmentConfig(int paymentType, int oddmentType, int channel) {
        this.paymentType = paymentType;
        this.oddmentType = oddmentType;
        this.channel = channel;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getOddmentType() {
        return oddmentType;
    }

    public int getRuleType() {
        return ruleType;
    }

    public int getChannel() {
        return channel;
    }
}
