/*
 * Builds and parses BER-style tag-length-value items. Each instance keeps the full encoded bytes
 * in raw. The getters decode tag, length and value from raw on demand and cache them. The factory
 * methods call all three getters, so malformed input fails at construction. Static helpers measure
 * the tag and length headers and bound-check every read, throwing IllegalArgumentException on
 * anything that does not fit.
 */
package com.landicorp.android.eptapi.utils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class Tlv {
    private byte[] raw;
    private String tag;
    private int valueLength = -1;
    private byte[] value;

    /**
     * Private, so instances come only from the factory methods, and each of them sets raw.
     */
    private Tlv() {

    }

    /**
     * The tag and length header are read from raw at off1, while the value bytes come from a
     * separate array at off2; both are range-checked, copied and joined into one encoding.
     */
    public static Tlv fromSplitBytes(byte[] raw, int off1, byte[] value, int off2) {
        int tagSize = readTagSize(raw, off1);
        int lengthHeaderSize = readLengthHeaderSize(raw, off1 + tagSize);
        int valueSize = readUnsigned(raw, off1 + tagSize, lengthHeaderSize);
        checkRange(value, off2, valueSize);
        Tlv tlv = new Tlv();
        tlv.raw = ByteUtils.concatBytes(ByteUtils.subBytes(raw, off1, tagSize + lengthHeaderSize),
                ByteUtils.subBytes(value, off2, valueSize));
        tlv.getTag();
        tlv.getLength();
        tlv.getValue();
        return tlv;
    }

    /**
     * The tag string is read as hex and stored as given, so its letter case is what getTag returns
     * and what TlvList.find compares.
     */
    public static Tlv create(String tag, byte[] value) {
        byte[] tagBytes = ByteUtils.hexToBytes(tag);
        // Lengths up to 127 take one byte; longer ones use the 0x80-prefixed long form built by
        // encodeLength.
        byte[] sizeBytes = encodeLength(value.length);
        Tlv tlv = new Tlv();
        tlv.raw = ByteUtils.concatBytes(new byte[][]{tagBytes, sizeBytes, value});
        tlv.tag = tag;
        tlv.valueLength = value.length;
        tlv.value = value;
        return tlv;
    }

    /**
     * Copies exactly one item starting at off; totalSize has already checked that the whole value
     * lies inside bytes.
     */
    public static Tlv parse(byte[] bytes, int off) {
        int totalSize = totalSize(bytes, off);
        Tlv tlv = new Tlv();
        tlv.raw = ByteUtils.subBytes(bytes, off, totalSize);
        tlv.getTag();
        tlv.getLength();
        tlv.getValue();
        return tlv;
    }

    public String getTag() {
        if (tag != null) {
            return tag;
        } else {
            int tagSize = readTagSize(raw, 0);
            byte[] tag = ByteUtils.subBytes(raw, 0, tagSize);
            this.tag = ByteUtils.bytesToHex(tag);
            return this.tag;
        }
    }

    /**
     * Short form: the single length byte is the length, so 05 gives 5, and it is re-read on each
     * call. Long form: 82 01 2C gives a header of 3 bytes and length 0x012C = 300, which is
     * cached.
     */
    public int getLength() {
        if (valueLength > -1) {
            return valueLength;
        } else {
            int tagSize = readTagSize(raw, 0);
            int lengthHeaderSize = readLengthHeaderSize(raw, tagSize);
            int valueSize;
            if (lengthHeaderSize == 1) {
                valueSize = (int) raw[tagSize] & 0xff;
            } else {
                valueSize = 0;
                for (int i = 1; i < lengthHeaderSize; ++i) {
                    valueSize = valueSize << 8 | (int) raw[tagSize + i] & 0xff;
                }
                valueLength = valueSize;
            }
            return valueSize;
        }
    }

    /**
     * The header size is raw minus the value: tag 9F 02, length 06 and six value bytes give 3.
     */
    public int getHeaderLength() {
        return raw == null ? -1 : raw.length - getValue().length;
    }

    public String getValueAsString() {
        byte[] bytes = getValue();
        if (bytes == null) {
            bytes = new byte[0];
        }
        return ByteUtils.bytesToHex(bytes);
    }

    public byte getFirstByte() {
        // An empty value throws ArrayIndexOutOfBoundsException.
        return getValue()[0];
    }

    public String getValueGbkString() {
        try {
            return new String(getValue(), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以十进制数字串返回tag的值（去掉前导零）
     */
    public String getValueAsLongString() {
        String value = getValueAsString();
        // The hex text is parsed as a decimal number, so value bytes 00 01 23 give "000123" and
        // then "123". A hex digit above 9, or a number beyond the long range, makes Long.parseLong
        // throw NumberFormatException.
        return value == null ? null : String.valueOf(Long.parseLong(value));
    }

    public byte[] getValueDigitsGbkBytes() {
        try {
            String asLongString = getValueAsLongString();
            return asLongString == null ? null : asLongString.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
        }

        return null;
    }

    /**
     * The value is read as GBK text and that text is then parsed as hex, so a value holding the
     * characters "1A2B" gives the bytes 1A 2B.
     */
    public byte[] getValueAsStringBytes() {
        String str = getValueGbkString();
        return str == null ? null : ByteUtils.hexToBytes(str);
    }

    public byte[] getRawBytes() {
        return raw;
    }

    public byte[] getValue() {
        if (value != null) {
            return value;
        } else {
            int len = getLength();
            // The value is the last getLength() bytes of raw, since every factory builds raw with
            // the value at the end.
            byte[] value = ByteUtils.subBytes(raw, raw.length - len, len);
            this.value = value;
            return value;
        }
    }

    public boolean isValid() {
        return raw != null;
    }

    private static int readTagSize(byte[] bytes, int offset) {
        checkRange(bytes, offset, 1);
        // When the low five bits are all set (e.g. 9F or DF), the tag continues: the following
        // bytes with the top bit set are counted until one without it. So 9F 02 is two bytes and
        // DF 81 01 is three.
        return (bytes[offset] & 0x1f) == 0x1f ? readLengthOctets(bytes, offset + 1, 2) : 1;
    }

    private static int readLengthOctets(byte[] bytes, int offset, int sum) {
        checkRange(bytes, offset, 1);
        while ((bytes[offset] & 0x80) == 0x80) {
            offset++;
            sum++;
            checkRange(bytes, offset, 1);
        }
        return sum;
    }

    private static int readLengthHeaderSize(byte[] bytes, int offset) {
        checkRange(bytes, offset, 1);
        // A clear top bit means a one-byte length; otherwise the low seven bits give the number of
        // length bytes that follow, so 81 means a two-byte header.
        return (bytes[offset] & 0x80) == 0x0 ? 1 : (bytes[offset] & 0x7f) + 1;
    }

    private static int totalSize(byte[] bytes, int off) {
        int tagSize = readTagSize(bytes, off);
        int lengthHeaderSize = readLengthHeaderSize(bytes, off + tagSize);
        int valueSize = readUnsigned(bytes, off + tagSize, lengthHeaderSize);
        checkRange(bytes, off + tagSize + lengthHeaderSize, valueSize);
        return tagSize + lengthHeaderSize + valueSize;
    }

    private static int readUnsigned(byte[] bytes, int off, int size) {
        checkRange(bytes, off, size);
        // In the multi-byte case only the bytes after the first are combined, since the first
        // holds the count. More than four following bytes are rejected, as is a result that turns
        // negative, such as 84 80 00 00 00.
        if (size == 1) {
            return (int) bytes[off] & 0xff;
        } else {
            if (size > 5) {
                throw new IllegalArgumentException("tlv is not valid!");
            }
            int result = 0;
            for (int i = 1; i < size; ++i) {
                result = result << 8 | (int) bytes[off + i] & 0xff;
            }
            if (result < 0) {
                throw new IllegalArgumentException("tlv is not valid!");
            }
            return result;
        }
    }

    private static void checkRange(byte[] bytes, int off, int len) {
        // off > bytes.length - len is the form of off + len > bytes.length that cannot overflow.
        if (bytes == null || off < 0 || len < 0 || off > bytes.length - len) {
            throw new IllegalArgumentException("tlv is not valid!");
        }
    }

    private static byte[] encodeLength(int length) {
        // For lengths over 127, skip is the index of the first non-zero byte of the big-endian
        // form, and the prefix byte is 0x80 ORed with the number of length bytes kept.
        if (length > 0x7f) {
            byte[] indexBytes = ByteUtils.intToBytesBigEndian(length);
            int skip = 0;
            for (int i = 0; i < indexBytes.length; i++) {
                if (indexBytes[i] != 0) {
                    skip = i;
                    break;
                }
            }
            indexBytes = ByteUtils.subBytes(indexBytes,
                    skip, -1);
            return ByteUtils.concatBytes(new byte[]{(byte)(indexBytes.length | 0x80)}, indexBytes);
        } else {
            return new byte[]{(byte) length};
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if (!(o instanceof Tlv)) {
            return false;
        } else {
            // Equality is by the encoded bytes, so the same tag and value with different length
            // encodings are not equal; an item without raw equals only itself.
            return raw != null && ((Tlv) o).raw != null ? Arrays.equals(raw, ((Tlv) o).raw) : false;
        }
    }

    @Override
    public String toString() {
        return raw == null ? super.toString() : ByteUtils.bytesToHex(raw);
    }
}
