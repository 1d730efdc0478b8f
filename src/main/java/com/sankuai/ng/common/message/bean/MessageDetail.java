/*
 * 消息中心（站内信）单条消息详情，读取详情即标记已读
 */
package com.sankuai.ng.common.message.bean;

import com.sankuai.ng.common.annotation.Keep;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the four fields.
 */
@Data
@Keep
public class MessageDetail {
    private long messageId;
    private String title;
    private String content;
    private long createdTime;
}
