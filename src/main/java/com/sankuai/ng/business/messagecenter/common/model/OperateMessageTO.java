/*
 * 长连接 MSG_CENTER 频道下发的消息操作：操作类型与消息
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class OperateMessageTO {

    /**
     * Both fields start as null and nothing in this class validates them after deserialization.
     */
    private Operation operation;

    private MessageVO message;

    @Keep
    public enum Operation {
        ADD, UPDATE, REMOVE, UPDATE_OR_ADD, REMOVE_FORM_TODO, NOTIFY_ONLY
    }
}
