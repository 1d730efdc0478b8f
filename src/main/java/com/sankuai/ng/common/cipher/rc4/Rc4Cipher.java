/*
 * RC4 流加密：设备发现广播（DeviceBroadcaster/DeviceDiscoverer）用同一把密钥加密、解密 UDP 报文。
 * RC4 加解密是同一运算，crypt 的 encrypt 参数只标明方向。
 */
package com.sankuai.ng.common.cipher.rc4;

import java.nio.charset.StandardCharsets;

public final class Rc4Cipher {

    private Rc4Cipher() {
    }

    /**
     * 把文本按 UTF-8 加密
     */
    public static byte[] encrypt(String text, String key) {
        return crypt(text.getBytes(StandardCharsets.UTF_8), key, true);
    }

    /**
     * 加密或解密 data，返回新数组
     */
    public static byte[] crypt(byte[] data, String key, boolean encrypt) {
        // The key must not be empty: k.length would be zero and the modulo below would throw
        // ArithmeticException.
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key schedule: & 0xff reads key bytes as unsigned, so byte -1 counts as 255.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        // The state is rebuilt on every call, so the keystream always starts fresh; running crypt
        // on the output with the same key gives back the input.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
