package com.sankuai.xm.base.proto.protobase;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 替身（stand-in）：代替 IM SDK 的协议包基类 ProtoPacket（SDK 本身不在树里）。
 * 子类先按顺序 push 各字段，再调 super.marshall() 得到 [uri(int)][各字段] 的字节；
 * unmarshall(data) 读出 uri，之后子类按同样顺序 pop。整数为大端；字符串为 UTF-8，前置 short 长度；
 * 字节串与数组前置 int 长度。marshallTo(dest) 之后 push 的字段直接写进 dest（不带 uri），unmarshallFrom(src) 之后从 src 读。
 */
public class ProtoPacket {

    private int uri;
    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;
    private ByteBuffer dest;
    /** SDK 从收到的包头里取发送方 appId；本替身的包头只有 uri，所以总是 0 */
    private short packetAppId;

    public int getUri() {
        return uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public byte[] marshall() {
        byte[] body = out.toByteArray();
        out = new ByteArrayOutputStream();
        return ByteBuffer.allocate(4 + body.length).putInt(uri).put(body).array();
    }

    public void unmarshall(byte[] data) {
        in = ByteBuffer.wrap(data);
        uri = in.getInt();
    }

    public void marshallTo(ByteBuffer dest) {
        this.dest = dest;
    }

    public void unmarshallFrom(ByteBuffer src) {
        in = src;
    }

    public short getPacketAppId() {
        return packetAppId;
    }

    private void write(ByteBuffer buffer) {
        put(buffer.array(), buffer.position());
    }

    private void put(byte[] bytes, int length) {
        if (dest != null) {
            dest.put(bytes, 0, length);
        } else {
            out.write(bytes, 0, length);
        }
    }

    public void pushByte(byte value) {
        put(new byte[]{value}, 1);
    }

    public void pushBool(boolean value) {
        pushByte((byte) (value ? 1 : 0));
    }

    public void pushShort(short value) {
        write(ByteBuffer.allocate(2).putShort(value));
    }

    public void pushInt(int value) {
        write(ByteBuffer.allocate(4).putInt(value));
    }

    public void pushLong(long value) {
        write(ByteBuffer.allocate(8).putLong(value));
    }

    public void pushInt64(long value) {
        pushLong(value);
    }

    public void pushString(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        pushShort((short) bytes.length);
        put(bytes, bytes.length);
    }

    public void pushBytes(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        pushInt(bytes.length);
        put(bytes, bytes.length);
    }

    public void pushBytesArray(byte[][] value) {
        int size = value == null ? 0 : value.length;
        pushInt(size);
        for (int i = 0; i < size; i++) {
            pushBytes(value[i]);
        }
    }

    public void pushLongArray(long[] value) {
        int size = value == null ? 0 : value.length;
        pushInt(size);
        for (int i = 0; i < size; i++) {
            pushLong(value[i]);
        }
    }

    /** 键、值按其类型（Byte/Short/Integer/Long/String）写入 */
    public void pushMap(Map<?, ?> value) {
        int size = value == null ? 0 : value.size();
        pushInt(size);
        if (size == 0) {
            return;
        }
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            pushObject(entry.getKey());
            pushObject(entry.getValue());
        }
    }

    /** 元素按其类型写入，同 pushMap */
    public void pushSet(Set<?> value) {
        int size = value == null ? 0 : value.size();
        pushInt(size);
        if (size == 0) {
            return;
        }
        for (Object element : value) {
            pushObject(element);
        }
    }

    private void pushObject(Object value) {
        if (value instanceof Byte) {
            pushByte((Byte) value);
        } else if (value instanceof Short) {
            pushShort((Short) value);
        } else if (value instanceof Integer) {
            pushInt((Integer) value);
        } else if (value instanceof Long) {
            pushLong((Long) value);
        } else if (value instanceof String) {
            pushString((String) value);
        } else {
            throw new IllegalArgumentException("unsupported map element: " + value);
        }
    }

    public byte popByte() {
        return in.get();
    }

    public boolean popBool() {
        return in.get() != 0;
    }

    public short popShort() {
        return in.getShort();
    }

    public int popInt() {
        return in.getInt();
    }

    public long popLong() {
        return in.getLong();
    }

    public long popInt64() {
        return popLong();
    }

    public String popString() {
        byte[] bytes = new byte[popShort() & 0xFFFF];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public byte[] popBytes() {
        byte[] bytes = new byte[popInt()];
        in.get(bytes);
        return bytes;
    }

    public byte[][] popBytesArray() {
        byte[][] value = new byte[popInt()][];
        for (int i = 0; i < value.length; i++) {
            value[i] = popBytes();
        }
        return value;
    }

    public long[] popLongArray() {
        long[] value = new long[popInt()];
        for (int i = 0; i < value.length; i++) {
            value[i] = popLong();
        }
        return value;
    }

    /** keySample / valueSample 只用来选元素类型 */
    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> popMap(K keySample, V valueSample) {
        int size = popInt();
        Map<K, V> value = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            K key = (K) popObject(keySample);
            value.put(key, (V) popObject(valueSample));
        }
        return value;
    }

    /** sample 只用来选元素类型 */
    @SuppressWarnings("unchecked")
    public <E> Set<E> popSet(E sample) {
        int size = popInt();
        Set<E> value = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            value.add((E) popObject(sample));
        }
        return value;
    }

    private Object popObject(Object sample) {
        if (sample instanceof Byte) {
            return popByte();
        } else if (sample instanceof Short) {
            return popShort();
        } else if (sample instanceof Integer) {
            return popInt();
        } else if (sample instanceof Long) {
            return popLong();
        } else if (sample instanceof String) {
            return popString();
        }
        throw new IllegalArgumentException("unsupported map element: " + sample);
    }
}
