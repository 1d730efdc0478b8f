/*
 * Byte buffer that escapes 0xFC to 0xFF as 0xFE followed by the byte masked with 0x5F. The two
 * marker methods write raw bytes without escaping.
 */
package com.sankuai.erp.wx.io;

import java.io.ByteArrayOutputStream;

/**
 * 对0xFC~0xFF字节进行转义的输出流。
 */
public class EscapingOutputStream extends ByteArrayOutputStream {
    public EscapingOutputStream(int size) {
        super(size);
    }
    public byte[] getBuffer(){
        return this.buf;
    }
    @Override
    public void write(int b) {
        // Masking lets a negative byte from the array write match the cases; for example, (byte)
        // 0xFE arrives as -2.
        b = b & 0x000000FF;
        switch (b) {
            case 0xFC:
            case 0xFD:
            case 0xFE:
            case 0xFF:
                super.write(0xFE);
                // For example, 0xFD is written as FE 5D, and 0xFF as FE 5F.
                b = b & 0x5F;
                break;
            default:
        }
        super.write(b);
    }

    public void writeFFMarker() {
        super.write(0xFF);
    }

    public void writeFDMarker() {
        super.write(0xFD);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        int count = off + len;
        for (int i = off; i < count; i++) {
            write(b[i]);
        }
    }
}
