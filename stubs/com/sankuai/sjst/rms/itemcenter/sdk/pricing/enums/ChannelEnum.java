/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价渠道。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums;

public enum ChannelEnum {
    SHOU_YIN
}
