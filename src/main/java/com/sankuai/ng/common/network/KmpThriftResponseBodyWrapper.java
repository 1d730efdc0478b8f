/*
 * KMP 网络层的 Thrift 应答：应答体原始字节，由 KMP 一侧按目标结构反序列化。
 */
package com.sankuai.ng.common.network;

public class KmpThriftResponseBodyWrapper {

    private final byte[] rawBytes;

    public KmpThriftResponseBodyWrapper(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    /**
     * Returns the held array itself, not a copy, so changes made by the caller show in later
     * reads.
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }
}
