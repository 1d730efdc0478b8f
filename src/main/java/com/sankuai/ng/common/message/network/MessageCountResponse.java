/*
 * Gson model of the count reply: a single int total, read from the total key, which MessageApi
 * returns as the count.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 获取消息数量返回结果
 */
public class MessageCountResponse {

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MessageCountResponse{");
        // Prints the number inside single quotes; for example, a total of 5 prints as total='5'.
        sb.append("total='").append(total).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
