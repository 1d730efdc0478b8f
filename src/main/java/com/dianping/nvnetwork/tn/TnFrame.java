/*
 * Holds one tunnel frame and serializes it to wire bytes. Senders fill a TnFrameBuilder, whose
 * stream id and length setters also store VarInt-encoded forms. build() blanks whichever header or
 * body sections the flags byte marks as absent. encodeFrame then writes type, streamFlags and
 * flags, then the varint stream id and lengths, then the header and body content. On the receiving
 * side the parser fills the public fields directly through the no-argument constructor.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.VarInt;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TnFrame {
    public byte version;
    public byte frameType;
    public byte streamFlags;
    //决定header和body的长度
    public byte flags;
    public int streamId;
    /**
     * encodeFrame writes these encoded byte arrays, never the int fields beside them.
     */
    public byte[] streamIdBytes;
    public int headerLength;
    public byte[] headerLengthBytes;
    public ByteBuffer headerBuffer;
    public int bodyLength;
    public byte[] bodyLengthBytes;
    public ByteBuffer bodyBuffer;
    public static final int TYPE_PING = 0x0;
    public static final int TYPE_SETTINGS = 0x1;
    public static final int TYPE_DATA = 0x2;
    public static final int TYPE_ACK = 0x3;
    public static final byte FLAG_2 = 2;
    public static final byte FLAG_3 = 3;
    public static final byte FLAG_4 = 4;
    public static final byte FLAG_5 = 5;
    public static final byte FLAG_6 = 6;
    /**
     * Both empties are shared by every frame that lacks a section; the buffer has zero capacity.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);

    public TnFrame() {
    }

    public TnFrame(TnFrameBuilder builder) {
        this.frameType = builder.frameType;
        this.streamFlags = builder.streamFlags;
        this.flags = builder.flags;
        this.streamId = builder.streamId;
        this.streamIdBytes = builder.streamIdBytes;
        this.headerLength = builder.headerLength;
        this.headerLengthBytes = builder.headerLengthBytes;
        this.headerBuffer = builder.headerBuffer;
        this.bodyLength = builder.bodyLength;
        this.bodyLengthBytes = builder.bodyLengthBytes;
        this.bodyBuffer = builder.bodyBuffer;
    }

    /**
     * A null frame yields an empty buffer. Sizes come from the backing arrays, so the header and
     * body buffers must be array-backed, and their whole array is written regardless of position
     * or limit. If each VarInt field encodes to one byte, a 3-byte header and a 5-byte body give 3
     * + 3 + 3 + 5 = 14 bytes. The version field is not written. The result is flipped, ready to
     * read.
     */
    static ByteBuffer encodeFrame(TnFrame frame) {
        ByteBuffer buffer;
        if (frame == null) {
            buffer = ByteBuffer.allocate(0);
        } else {
            //frame.headerBuffer经过了压缩处理，可能为零，
            byte[] header = frame.headerBuffer.array();
            byte[] body =frame.bodyBuffer.array();
            buffer = ByteBuffer.allocate(1 /* type */ + 1 /* streamFlags */
                    + 1 /* flag */
                    + frame.streamIdBytes.length /* streamId */
                    + frame.headerLengthBytes.length /* header length */
                    + frame.bodyLengthBytes.length /* body length */
                    + header.length /* header content bytes */
                    + body.length /* body content bytes*/);
            //order: frameType->streamFlags->flags->streamId->headerLength->bodyLength->header->body.
            buffer.put(frame.frameType).put(frame.streamFlags).put(frame.flags);
            buffer.put(frame.streamIdBytes).put(frame.headerLengthBytes).put(frame.bodyLengthBytes);
            buffer.put(header).put(body);
            ((Buffer) buffer).flip();
        }
        return buffer;
    }

    public static final class TnFrameBuilder {
        byte version;
        byte frameType;
        byte streamFlags;
        byte flags;
        int streamId;
        byte[] streamIdBytes;
        int headerLength;
        byte[] headerLengthBytes;
        ByteBuffer headerBuffer;
        int bodyLength;
        byte[] bodyLengthBytes;
        ByteBuffer bodyBuffer;

        public TnFrameBuilder() {
        }

        /**
         * The arrays and buffers are shared with the source frame, not copied, so changing their
         * contents affects both.
         */
        public TnFrameBuilder(TnFrame frame) {
            this.frameType = frame.frameType;
            this.streamFlags = frame.streamFlags;
            this.flags = frame.flags;
            this.version = frame.version;
            this.streamId = frame.streamId;
            this.streamIdBytes = frame.streamIdBytes;
            this.headerLength = frame.headerLength;
            this.headerLengthBytes = frame.headerLengthBytes;
            this.headerBuffer = frame.headerBuffer;
            this.bodyLength = frame.bodyLength;
            this.bodyLengthBytes = frame.bodyLengthBytes;
            this.bodyBuffer = frame.bodyBuffer;
        }

        TnFrameBuilder setFrameType(byte type) {
            this.frameType = type;
            return this;
        }

        TnFrameBuilder setStreamFlags(byte streamFlags) {
            this.streamFlags = streamFlags;
            return this;
        }

        TnFrameBuilder setFlags(byte flag) {
            this.flags = flag;
            return this;
        }

        /**
         * Keeps the int and its VarInt bytes in step; setHeaderLengthBytes and setBodyLengthBytes
         * replace only the byte form and leave the int unchanged.
         */
        TnFrameBuilder setStreamId(int streamId) {
            this.streamId = streamId;
            this.streamIdBytes = VarInt.encode(streamId);
            return this;
        }

        TnFrameBuilder setHeaderLength(int headerLength) {
            this.headerLength = headerLength;
            this.headerLengthBytes = VarInt.encode(headerLength);
            return this;
        }

        TnFrameBuilder setHeaderLengthBytes(byte[] bytes) {
            this.headerLengthBytes = bytes;
            return this;
        }

        TnFrameBuilder setHeaderBuffer(ByteBuffer headerBuffer) {
            this.headerBuffer = headerBuffer;
            return this;
        }

        TnFrameBuilder setBodyLength(int bodyLength) {
            this.bodyLength = bodyLength;
            this.bodyLengthBytes = VarInt.encode(bodyLength);
            return this;
        }

        TnFrameBuilder setBodyLengthBytes(byte[] bytes) {
            this.bodyLengthBytes = bytes;
            return this;
        }

        TnFrameBuilder setBodyBuffer(final ByteBuffer bodyBuffer) {
            this.bodyBuffer = bodyBuffer;
            return this;
        }

        /**
         * Only the flags byte decides which sections survive. For FLAG_2 or FLAG_3 the header
         * length bytes and buffer become empties, so neither is written, while the length ints
         * stay as set. Any flag outside 2–6, such as a ping's 0, drops both sections, leaving an
         * encoded frame of the three leading bytes plus the stream id bytes.
         */
        public TnFrame build() {
            switch (flags) {
                case TnFrame.FLAG_6:
                    // all
                    break;
                case TnFrame.FLAG_2:
                case TnFrame.FLAG_3:
                    //body only request or response
                    headerLengthBytes = TnFrame.EMPTY_BYTES;
                    headerBuffer = TnFrame.EMPTY_BUFFER;
                    break;
                case TnFrame.FLAG_4:
                case TnFrame.FLAG_5:
                    //header only request or response
                    bodyLengthBytes = TnFrame.EMPTY_BYTES;
                    bodyBuffer = TnFrame.EMPTY_BUFFER;
                    break;
                default:
                    headerLengthBytes = TnFrame.EMPTY_BYTES;
                    bodyLengthBytes = TnFrame.EMPTY_BYTES;
                    headerBuffer = TnFrame.EMPTY_BUFFER;
                    bodyBuffer = TnFrame.EMPTY_BUFFER;
                    break;
            }
            return new TnFrame(this);
        }
    }
}
