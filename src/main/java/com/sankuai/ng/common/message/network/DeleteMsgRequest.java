/*
 * Request body for the delete endpoint, serialized by Gson as a single messageIds array.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 删除消息请求体
 */
public class DeleteMsgRequest {

    @SerializedName("messageIds")
    private List<Long> messageIds;

    /**
     * A default instance starts with an empty mutable list instead of null.
     */
    public DeleteMsgRequest() {
        messageIds = new ArrayList<Long>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show in the
     * request; null is stored as is.
     */
    public DeleteMsgRequest(List<Long> msgIds) {
        this.messageIds = msgIds;
    }

    public List<Long> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(List<Long> messageIds) {
        this.messageIds = messageIds;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeleteMsgRequest{");
        sb.append("msgIds=").append(messageIds);
        sb.append('}');
        return sb.toString();
    }
}
