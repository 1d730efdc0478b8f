/*
 * Gson model of the delete reply: one boolean result field with a getter, a setter and toString.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 删除消息返回结果
 */
public class DeleteMsgResponse {
    /**
     * A missing result key leaves false, which MessageApi.deleteMessages then returns.
     */
    @SerializedName("result")
    private boolean result;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeleteMsgResponse{");
        sb.append("result=").append(result);
        sb.append('}');
        return sb.toString();
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
