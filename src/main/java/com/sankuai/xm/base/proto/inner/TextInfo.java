/*
 * Carries a text message along with its font name, font size, a bold flag and a short cipherType.
 * marshall pushes these five values in declaration order, and unmarshall pops them back in the
 * same order after handing the bytes to ProtoPacket.unmarshall.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class TextInfo extends ProtoPacket {
    public String text;
    public String fontName;                    // 字体名字
    public int fontSize;                        // 字体大小
    public boolean bold;                        // 是否bold
    /**
     * Written as a 16-bit value and placed last in the sequence.
     */
    public short cipherType;

    @Override
    public byte[] marshall() {
        this.pushString(this.text);
        this.pushString(this.fontName);
        this.pushInt(this.fontSize);
        // The primitive is boxed with Boolean.valueOf before pushBool. In unmarshall, the result
        // of popBool is assigned straight back to the primitive field.
        this.pushBool(Boolean.valueOf(this.bold));
        this.pushShort(this.cipherType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.text = popString();
        this.fontName = popString();
        this.fontSize = popInt();
        this.bold = popBool();
        this.cipherType = popShort();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMTextInfo{");
        sb.append("text=").append(this.text);
        sb.append(", font_name='").append(this.fontName).append('\'');
        sb.append(", font_size=").append(this.fontSize);
        sb.append(", bold=").append(this.bold);
        sb.append(", cipher_type=").append(this.cipherType);
        sb.append('}');
        return sb.toString();
    }
}
