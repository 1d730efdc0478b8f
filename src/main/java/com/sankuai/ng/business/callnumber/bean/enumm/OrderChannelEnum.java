/*
 * 叫号订单的 SAAS 渠道：RMS 为本地服务下发的餐饮订单（本地服务推送 KDS 订单时写入 channelCode 2）。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

public enum OrderChannelEnum {
    RMS(2);

    private final Integer channel;

    OrderChannelEnum(Integer channel) {
        this.channel = channel;
    }

    public Integer getChannel() {
        return channel;
    }
}
