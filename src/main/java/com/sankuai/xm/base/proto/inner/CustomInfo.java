/*
 * Carries a templated message as five strings: template name, title, body, link label and link.
 * marshall pushes them in that order and unmarshall pops them in the same order.
 * ProtoPacket.marshall returns the finished bytes, and ProtoPacket.unmarshall receives the bytes
 * before any field is read.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class CustomInfo extends ProtoPacket {
    public String templateName;
    public String contentTitle;
    public String content;
    public String linkName;
    public String link;

    @Override
    public byte[] marshall() {
        // The five strings are written in declaration order, and unmarshall depends on this exact
        // sequence.
        this.pushString(this.templateName);
        this.pushString(this.contentTitle);
        this.pushString(this.content);
        this.pushString(this.linkName);
        this.pushString(this.link);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.templateName = popString();
        this.contentTitle = popString();
        this.content = popString();
        this.linkName = popString();
        this.link = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PCustomInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("templateName='").append(this.templateName).append('\'');
        sb.append(", contentTitle='").append(this.contentTitle).append('\'');
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", linkName='").append(this.linkName).append('\'');
        sb.append(", link='").append(this.link).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
