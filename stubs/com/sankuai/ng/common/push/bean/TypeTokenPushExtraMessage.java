/*
 * 推送 SDK 的替身（stand-in）：通道收到的原始推送消息，data/extra 按解析时给的类型（D、E）取值；PushExtraMessage 由它构造。
 */
package com.sankuai.ng.common.push.bean;

public class TypeTokenPushExtraMessage<D, E> {

    private String title;
    private String url;
    private boolean handle;
    private String content;
    private String uniqueId;
    private int msgPushType;
    private String businessType;
    private D data;
    private E extra;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHandle() {
        return handle;
    }

    public String getContent() {
        return content;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getMsgPushType() {
        return msgPushType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public D getData() {
        return data;
    }

    public E getExtra() {
        return extra;
    }
}
