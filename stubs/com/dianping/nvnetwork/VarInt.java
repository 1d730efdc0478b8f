package com.dianping.nvnetwork;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the tunnel SDK's variable-length int codec (not in the tree): 7 bits per byte,
 * low bits first, high bit set on every byte but the last.
 */
public final class VarInt {

    private VarInt() {
    }

    public static byte[] encode(int value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(5);
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            out.write((rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        out.write(rest);
        return out.toByteArray();
    }

    public static int decode(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < bytes.length && i < 5; i++) {
            value |= (bytes[i] & 0x7F) << (7 * i);
            if ((bytes[i] & 0x80) == 0) {
                break;
            }
        }
        return value;
    }
}
