package com.sankuai.sjst.local.server.push.message;

import lombok.Builder;
import lombok.Data;

/**
 * 本地服务推给各设备的消息：消息类型 (MessageEnum / KDS 事件的 type)、json 数据、发送设备、
 * 目标设备类型 (DeviceType 位或) 或目标设备、是否也发给自己、门店，以及失败重试方式与超时 (毫秒)
 */
@Data
@Builder
public class Message {

    private String msgType;

    private String data;

    private Integer fromDeviceId;

    private Integer targetDeviceType;

    private Integer targetDeviceId;

    private Boolean includeSelf;

    private Integer poiId;

    private RetryType retryType;

    private Long timeout;
}
