/*
 * Represents a link card as four strings: title, image, content and link. marshall pushes them and
 * unmarshall pops them in that order, with the base class producing the output bytes and taking
 * the input bytes first.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class LinkInfo extends ProtoPacket {

    public String title;
    public String image;
    public String content;
    public String link;

    @Override
    public byte[] marshall() {
        this.pushString(this.title);
        this.pushString(this.image);
        this.pushString(this.content);
        this.pushString(this.link);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Loads the bytes before the four sequential pops.
        super.unmarshall(data);
        this.title = popString();
        this.image = popString();
        this.content = popString();
        this.link = popString();
    }

    @Override
    public String toString() {
        // Prints no uri, unlike CustomInfo and EventInfo.
        StringBuilder sb = new StringBuilder("PIMLinkInfo{");
        sb.append("title='").append(this.title).append('\'');
        sb.append(", image='").append(this.image).append('\'');
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", link='").append(this.link).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
