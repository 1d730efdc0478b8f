/*
 * Gson model of one polled message. convert turns it into a PushExtraMessage with push type 1, the
 * business type as text, and the data parsed into a PushDataMsg.
 */
package com.sankuai.ng.common.push.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.commonutils.GsonUtils;

public class PollingPullMsg {
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("businessType")
    private int businessType;
    @SerializedName("data")
    private JsonElement data;

    public PushExtraMessage convert(boolean isHandle) {
        PushExtraMessage message = new PushExtraMessage();
        // For example, businessType 12 becomes "12", since PushExtraMessage keeps the business
        // type as a String.
        message.setBusinessType(String.valueOf(businessType));
        message.setUniqueId(uniqueId);
        message.setMsgPushType(1);
        // Data arrives either as a JSON object or as a string holding JSON. {"k":1} is serialised
        // back to its text, while the string "{\"k\":1}" is unwrapped with getAsString. Both are
        // then parsed the same way.
        message.setData(GsonUtils.fromJson(data.isJsonObject() ? data.toString() : data.getAsString(), PushDataMsg.class));
        message.setHandle(isHandle);
        return message;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PollingPullMsg{" +
                "uniqueId='" + uniqueId + '\'' +
                ", businessType=" + businessType +
                ", data=" + data +
                '}';
    }
}
