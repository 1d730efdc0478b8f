/*
 * Push message model with Gson-mapped title, content, url, unique id, push type, business line,
 * data payload and extra text, plus an isHandle flag that records whether the message has been
 * processed. The no-argument constructor, which Gson and PollingPullMsg.convert use, starts with
 * an empty PushDataMsg. The copy constructor turns a TypeTokenPushExtraMessage, whose data and
 * extra may be arbitrary objects, into a PushDataMsg and a String.
 */
package com.sankuai.ng.common.push.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.commonutils.GsonUtils;

/**
 * @desc 推送消息抽象实体
 */

public final class PushExtraMessage {

    @SerializedName("title")
    private String title;

    /**
     * push文案
     */
    @SerializedName("content")
    private String content;

    /**
     * cell 跳转的url
     */
    @SerializedName("url")
    private String url;

    /**
     * push的唯一编号
     */
    @SerializedName("uniqueId")
    private String uniqueId;

    /**
     * 区分消息的类型
     */
    @SerializedName("msgPushType")
    private int msgPushType = -1;

    /**
     * 业务线
     */
    @SerializedName("businessType")
    private String businessType;

    /**
     * 业务数据
     */
    @SerializedName("data")
    private PushDataMsg data;

    /**
     * 业务拓展字段
     */
    @SerializedName("extra")
    private String extra;

    /**
     * 消息是否被处理过
     */
    private boolean isHandle = false;


    public PushExtraMessage() {
        // Keeps getData non-null for a newly built message until setData or Gson replaces it.
        data = new PushDataMsg();
    }

    public PushExtraMessage(TypeTokenPushExtraMessage exMsg) {
        this.title = exMsg.getTitle();
        this.url = exMsg.getUrl();
        this.isHandle = exMsg.isHandle();
        this.content = exMsg.getContent();
        this.uniqueId = exMsg.getUniqueId();
        this.msgPushType = exMsg.getMsgPushType();
        this.businessType = exMsg.getBusinessType();
        // A null data value gives an empty PushDataMsg. A PushDataMsg is kept as the same
        // reference, not copied. Anything else is turned into text with toString and parsed by
        // Gson, which works when that text is JSON, as it is for a JsonObject.
        if (exMsg.getData() == null) this.data = new PushDataMsg();
        else if (exMsg.getData() instanceof PushDataMsg) this.data = (PushDataMsg) exMsg.getData();
        else this.data = GsonUtils.fromJson(exMsg.getData().toString(), PushDataMsg.class);

        // A null extra stays null. A JsonObject is serialised with GsonUtils.toJson, and any other
        // value is stored as its toString text.
        if (exMsg.getExtra() == null) {
            this.extra = null;
        } else if (exMsg.getExtra() instanceof JsonObject) {
            this.extra = GsonUtils.toJson(exMsg.getExtra());
        } else {
            this.extra = exMsg.getExtra().toString();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getMsgPushType() {
        return msgPushType;
    }

    public void setMsgPushType(int msgPushType) {
        this.msgPushType = msgPushType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public PushDataMsg getData() {
        return data;
    }

    public void setData(PushDataMsg data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isHandle() {
        return isHandle;
    }

    public void setHandle(boolean handle) {
        isHandle = handle;
    }

    @Override
    public String toString() {
        return "PushExtraMessage{"
                + "title='" + title + '\''
                + ", content='" + content + '\''
                + ", url='" + url + '\''
                + ", uniqueId='" + uniqueId + '\''
                + ", msgPushType=" + msgPushType
                + ", businessType='" + businessType + '\''
                + ", data=" + data
                + ", extra=" + extra
                + ", isHandle=" + isHandle
                + '}';
    }
}
