/*
 * 本地服务 WAIMAI 推送的数据：云端外卖消息原样转来，WaiMaiMessageHandler 只读其中的外卖消息类型 type
 */
package com.sankuai.ng.deal.common.sdk.message.handler.bean;

public class WaiMaiMessageData {

    /**
     * 外卖消息类型，见 WaiMaiMessageTypeEnum
     */
    public int type;
}
