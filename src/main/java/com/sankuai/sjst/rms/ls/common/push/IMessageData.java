/*
 * Single method; content is chosen per DeviceType, so one message can differ from device to
 * device.
 */
package com.sankuai.sjst.rms.ls.common.push;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

/**
 * 推送消息的数据：按接收设备类型给出消息内容（没有内容时为 null）
 */
public interface IMessageData {

    String getData(DeviceType deviceType);
}
