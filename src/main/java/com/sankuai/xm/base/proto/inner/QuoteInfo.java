/*
 * Carries a quote as three strings: selected message, quoted messages and search text. marshall
 * writes them and unmarshall reads them in that order after ProtoPacket.unmarshall has taken the
 * bytes.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class QuoteInfo extends ProtoPacket {
    public String selectedMessage;
    public String quotedMessages;
    public String searchText;

    @Override
    public byte[] marshall() {
        this.pushString(this.selectedMessage);
        this.pushString(this.quotedMessages);
        this.pushString(this.searchText);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Runs before the pops so that they read from data.
        super.unmarshall(data);
        this.selectedMessage = popString();
        this.quotedMessages = popString();
        this.searchText = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PQuoteInfo{");
        sb.append("selectedMessage=").append(this.selectedMessage);
        sb.append(", quotedMessages='").append(this.quotedMessages);
        sb.append(", searchText='").append(this.searchText);
        sb.append('}');
        return sb.toString();
    }
}
