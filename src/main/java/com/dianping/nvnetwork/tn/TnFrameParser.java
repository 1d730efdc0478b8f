/*
 * Reassembles tunnel frames from byte chunks that may split a frame anywhere. Each stream id gets
 * its own FrameAssembler, a resumable state machine whose boolean flags record which fields of the
 * current frame have been read. parse consumes as much of a chunk as it can, queues each finished
 * frame and resets for the next; a partial frame waits for the next chunk. Varint fields collect
 * their bytes in a per-assembler buffer until a byte without the high bit arrives. Callers feed
 * data with parseStreamData and then drain getFrameQueue for the same id.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryData;
import com.dianping.nvnetwork.VarInt;
import com.dianping.nvtunnelkit.logger.LogTags;
import com.dianping.nvtunnelkit.logger.Logger;
import com.dianping.nvtunnelkit.utils.BufferUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class TnFrameParser {
    private static final String LOG_TAG = LogTags.tag("TNFrameParser");

    /**
     * Keyed by stream id; an entry is created on the first chunk for that id and keeps its
     * partial-frame state between calls.
     */
    private final Map<Integer, FrameAssembler> frameAssemblers = new HashMap<>();

    void parseStreamData(BinaryData buffer, int streamId) throws Exception {
        FrameAssembler assembler;
        if (frameAssemblers.containsKey(streamId)) {
            assembler = frameAssemblers.get(streamId);
        } else {
            assembler = new FrameAssembler();
            frameAssemblers.put(streamId, assembler);
        }
        assembler.parse(buffer);
    }

    /**
     * Requires an earlier parseStreamData for this id; otherwise the lookup returns null and the
     * call throws NullPointerException.
     */
    Queue<TnFrame> getFrameQueue(int streamId) {
        return frameAssemblers.get(streamId).getFrames();
    }

    /**
     * Discards the stream's queued frames; the assembler is kept only while it holds a half-read
     * frame.
     */
    void removeStream(int streamId) {
        FrameAssembler frameAssembler = frameAssemblers.get(streamId);
        if (frameAssembler != null) {
            frameAssembler.frames.clear();
            if (frameAssembler.currentFrame == null) {
                frameAssemblers.remove(streamId);
            }
        }
    }

    /**
     * The flags turn true in field order and are all cleared by reset once a frame is queued;
     * currentFrame is null between frames.
     */
    static class FrameAssembler {
        private final Queue<TnFrame> frames = new LinkedList<>();
        private ByteArrayOutputStream varintBuffer;
        private TnFrame currentFrame;
        private boolean typeRead;
        private boolean flagsRead;
        private boolean flagRead;
        private boolean streamIdRead;
        private boolean headerLengthRead;
        private boolean bodyLengthRead;
        private boolean headerDone;
        private boolean bodyDone;
        private boolean versionRead;
        private boolean lengthPending;
        private boolean frameReady;

        FrameAssembler() {
            this.varintBuffer = new ByteArrayOutputStream();
            reset();
        }

        void parse(BinaryData buffer) throws Exception {
            ByteBuffer content = buffer.getBuffer();
            // Loops until the chunk is used up, so one chunk may yield several frames, the last
            // possibly incomplete. The type byte is read only while typeRead is false, so a
            // resumed frame continues where it stopped.
            while (true) {
                if (!typeRead && content.hasRemaining()) {
                    //type
                    short type = (short) (content.get() & 0xff);
                    // A ping is only its type byte: it is marked ready at once and queued in this
                    // same iteration.
                    if (type == 0) {
                        //心跳报文
                        Logger.debug(LOG_TAG, "ping frame");
                        currentFrame = new TnFrame();
                        currentFrame.frameType = TnFrame.TYPE_PING;
                        frameReady = true;

                    } else if (type == 3) {
                        //ACK报文
                        Logger.debug(LOG_TAG, "ack frame");
                        currentFrame = new TnFrame();
                        currentFrame.frameType = TnFrame.TYPE_ACK;
                        typeRead = true;

                    } else if (type == 2) {
                        //负载报文
                        Logger.debug(LOG_TAG, "data frame");
                        currentFrame = new TnFrame();
                        currentFrame.frameType = TnFrame.TYPE_DATA;
                        typeRead = true;

                    } else {
                        // Any other type aborts the rest of the chunk; frames already queued stay
                        // in the queue.
                        throw new Exception("Unexpected frame type: " + type);
                    }
                }

                if (currentFrame.frameType == TnFrame.TYPE_ACK) {
                    parseFrameHeader(content);

                } else if (currentFrame.frameType == TnFrame.TYPE_DATA) {
                    parseDataFrame(content);
                }

                // The frame is queued before reset nulls currentFrame, so this assembler never
                // touches the queued object again.
                if (frameReady) {
                    frames.add(currentFrame);
                    reset();
                }
                if (!content.hasRemaining()) {
                    break;
                }
            }
        }

        /**
         * 解析ACK报文  read ack frame streamId and version
         */
        private void parseFrameHeader(ByteBuffer contentByteBuffer) throws Exception {
            //read streamId.
            readStreamId(contentByteBuffer);
            //read version.
            readVersion(contentByteBuffer);
        }

        /**
         * 解析数据报文
         */
        private void parseDataFrame(ByteBuffer contentByteBuffer) throws Exception {
            if (contentByteBuffer == null) {
                return;
            }
            //read streamFlags
            if (!flagsRead && contentByteBuffer.hasRemaining()) {
                currentFrame.streamFlags = (byte) (contentByteBuffer.get() & 0xff);
                flagsRead = true;
            }
            //1 byte read flag.
            if (!flagRead && contentByteBuffer.hasRemaining()) {
                currentFrame.flags = (byte) (contentByteBuffer.get() & 0xff);
                flagRead = true;
            }
            //read streamId->header length->body length->header string(buffer)->body string(buffer).
            readStreamId(contentByteBuffer);

            // A step that runs out of bytes leaves the buffer empty, so the later steps do nothing
            // until the next chunk resumes them. Flag 6 reads both lengths before either content.
            if (currentFrame.flags == TnFrame.FLAG_4 || currentFrame.flags == TnFrame.FLAG_5) {
                readHeaderLength(contentByteBuffer);
                readHeaderBytes(contentByteBuffer);

            } else if (currentFrame.flags == TnFrame.FLAG_3 || currentFrame.flags == TnFrame.FLAG_2) {
                readBodyLength(contentByteBuffer);
                readBodyBytes(contentByteBuffer);

            } else if (currentFrame.flags == TnFrame.FLAG_6) {
                readHeaderLength(contentByteBuffer);
                readBodyLength(contentByteBuffer);
                readHeaderBytes(contentByteBuffer);
                readBodyBytes(contentByteBuffer);

            } else {
                // Flags outside 2–6 stop parsing of this chunk with an exception.
                throw new Exception("Unexpected flag");
            }
        }

        /**
         * Varint bytes may arrive over several chunks; only once the terminating byte is in is the
         * value decoded and stored, and the collection buffer emptied for the next field.
         */
        private void readStreamId(ByteBuffer buffer) throws Exception {
            if (buffer == null) {
                return;
            }

            if (!streamIdRead && buffer.hasRemaining()) {
                readVarintByte(buffer);
                if (lengthPending) {
                    lengthPending = false;

                    int streamId = VarInt.decode(varintBuffer.toByteArray());
                    currentFrame.streamId = streamId;
                    Logger.debug(LOG_TAG, "streamId->" + currentFrame.streamId);

                    varintBuffer.reset();
                    streamIdRead = true;

                }
            }
        }

        private void readHeaderLength(ByteBuffer buffer) throws Exception {
            if (buffer == null) {
                return;
            }

            if (!headerLengthRead && buffer.hasRemaining()) {
                readVarintByte(buffer);
                if (lengthPending) {
                    lengthPending = false;

                    int hLength = VarInt.decode(varintBuffer.toByteArray());
                    // A negative decoded length is rejected here instead of reaching
                    // ByteBuffer.allocate.
                    if (hLength < 0) {
                        throw new Exception("Unexpected header length: " + hLength);
                    }
                    currentFrame.headerLength = hLength;
                    Logger.debug(LOG_TAG, "header length->" + currentFrame.headerLength);

                    varintBuffer.reset();
                    // The content buffer starts no larger than the bytes now available. For
                    // example, a header length of 1000 with 200 bytes left allocates 200.
                    // readHeaderBytes grows the buffer through ensureCapacity as more data
                    // arrives, so a large declared length does not allocate its full size up
                    // front.
                    ByteBuffer headerByteBuffer = ByteBuffer.allocate(Math.min(currentFrame.headerLength, buffer.remaining()));
                    currentFrame.headerBuffer = headerByteBuffer;
                    headerLengthRead = true;
                }
            }
        }

        private void readBodyLength(ByteBuffer buffer) throws Exception {
            if (buffer == null) {
                return;
            }

            if (!bodyLengthRead && buffer.hasRemaining()) {
                readVarintByte(buffer);
                if (lengthPending) {
                    lengthPending = false;

                    int bLength = VarInt.decode(varintBuffer.toByteArray());
                    if (bLength < 0) {
                        throw new Exception("Unexpected body length: " + bLength);
                    }
                    currentFrame.bodyLength = bLength;
                    Logger.debug(LOG_TAG, "body length->" + currentFrame.bodyLength);

                    varintBuffer.reset();
                    ByteBuffer bodyByteBuffer = ByteBuffer.allocate(Math.min(currentFrame.bodyLength, buffer.remaining()));
                    currentFrame.bodyBuffer = bodyByteBuffer;
                    ((Buffer) currentFrame.bodyBuffer).clear();
                    bodyLengthRead = true;
                }
            }
        }

        private void readHeaderBytes(ByteBuffer buffer) {
            if (buffer == null) {
                return;
            }

            // Completion is detected by the buffer position reaching the declared length. A
            // flag-4 or flag-5 frame is marked ready here, while a flag-6 frame waits for its
            // body.
            if (!headerDone && buffer.hasRemaining()) {
                currentFrame.headerBuffer = ensureCapacity(currentFrame.headerBuffer,
                        currentFrame.headerLength, buffer.remaining());
                BufferUtils.transferData(buffer, currentFrame.headerBuffer);

                if (currentFrame.headerBuffer.position() == currentFrame.headerLength) {
                    Logger.debug(LOG_TAG, "parse header done, flag->" + (int) currentFrame.flags);
                    //flip重置游标位置，以便读取headerBuffer的内容
                    ((Buffer) currentFrame.headerBuffer).flip();
                    headerDone = true;
                    if (currentFrame.flags == TnFrame.FLAG_4 || currentFrame.flags == TnFrame.FLAG_5) {
                        frameReady = true;
                    }

                }
            }
        }

        private void readBodyBytes(ByteBuffer buffer) {
            if (buffer == null) {
                return;
            }

            if (!bodyDone && buffer.hasRemaining()) {
                currentFrame.bodyBuffer = ensureCapacity(currentFrame.bodyBuffer,
                        currentFrame.bodyLength, buffer.remaining());
                BufferUtils.transferData(buffer, currentFrame.bodyBuffer);

                if (currentFrame.bodyBuffer.position() == currentFrame.bodyLength) {
                    //flip重置游标位置，以便读取bodyBuffer的内容
                    ((Buffer) currentFrame.bodyBuffer).flip();
                    Logger.debug(LOG_TAG, "parse done, flag->" + (int) currentFrame.flags);
                    bodyDone = true;
                    frameReady = true;
                }
            }
        }

        /**
         * needed is what the data so far plus this chunk can fill, capped by total and computed in
         * long so large sums do not overflow. If needed fits, the buffer is returned as is.
         * Otherwise the new capacity is max(needed, double the old), capped by total, and the
         * bytes written so far are copied over. Example: a full buffer of capacity 10 with 3 bytes
         * incoming and total 100 gives needed 13 and a new capacity of 20.
         */
        private static ByteBuffer ensureCapacity(ByteBuffer target, int total, int incoming) {
            int needed = (int) Math.min((long) total, (long) target.position() + incoming);
            if (needed <= target.capacity()) {
                return target;
            }
            int grownCapacity = (int) Math.min((long) total, Math.max((long) needed, target.capacity() * 2L));
            ByteBuffer grown = ByteBuffer.allocate(grownCapacity);
            ((Buffer) target).flip();
            grown.put(target);
            return grown;
        }

        /**
         * The version byte is the last field of an ACK frame, so reading it marks the frame ready.
         */
        private void readVersion(ByteBuffer buffer) throws Exception {
            if (buffer == null) {
                return;
            }

            if (!versionRead && buffer.hasRemaining()) {
                currentFrame.version = (byte) (buffer.get() & 0xff);
                versionRead = true;
                frameReady = true;
            }
        }

        private void readVarintByte(ByteBuffer buffer) {
            if (buffer == null && !buffer.hasRemaining()) {
                return;
            }

            // Collects bytes while each has the high bit set, stopping at a byte with the bit
            // clear or at the end of the buffer. Example: 0x96 0x01 stops after 0x01 with two
            // bytes collected, while a chunk ending after 0x96 leaves one byte collected and
            // lengthPending false.
            byte b;
            do {
                b = buffer.get();
                varintBuffer.write(b);

            } while (buffer.hasRemaining() && (b & 0x80) != 0);

            if ((b & 0x80) == 0) {
                lengthPending = true;
            }
        }

        /**
         * varintBuffer is not cleared here; each field reader empties it right after decoding.
         */
        private void reset() {
            typeRead = false;
            flagsRead = false;
            flagRead = false;
            streamIdRead = false;
            headerLengthRead = false;
            bodyLengthRead = false;
            headerDone = false;
            bodyDone = false;
            versionRead = false;
            lengthPending = false;
            frameReady = false;
            currentFrame = null;
        }

        Queue<TnFrame> getFrames() {
            return frames;
        }
    }
}
