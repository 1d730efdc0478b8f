/*
 * Carries the reply to a disconnect request as a map from byte keys to short values. marshall sets
 * the uri and pushes the whole map, unmarshall pops it back with its element types chosen by
 * sample values, and toString prints the map only when one is present.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Map;

/**
 * 踢操作响应
 */
public class PDisconnectRes extends ProtoPacket {

    // Result codes
    public static class Codes {
        /**
         * Named short values 0, 1 and 2, the same type as the map's values.
         */
        public static final short CODE_0 = 0;
        public static final short CODE_1 = 1;
        public static final short CODE_2 = 2;
    }

    /**
     * Stays null until unmarshall fills it, and toString leaves it out while null.
     */
    private Map<Byte, Short> res;

    @Override
    public byte[] marshall() {
        setUri(0x3006D);
        pushMap(res);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // the sample key and value select the map's element types
        res = popMap(Byte.valueOf((byte)0), Short.valueOf((short)0));
    }

    public Map<Byte, Short> getRes() {
        return res;
    }

    @Override
    public String toString() {
        StringBuilder typeBuilder = new StringBuilder("PDisconnect={");
        if (res != null) {
            typeBuilder.append("res = ");
            typeBuilder.append(res.toString());
        }

        typeBuilder.append('}');
        return typeBuilder.toString();
    }
}
