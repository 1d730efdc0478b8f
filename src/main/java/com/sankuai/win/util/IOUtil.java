/*
 * Reads input streams into byte arrays or BinaryBuffer objects, fetches HTTP responses as bytes,
 * computes CRC32 checksums, and encodes arrays as count-prefixed binary through ByteWriter and
 * ByteReader. The network methods read their bodies through readStreamBytes, readFullyArray or the
 * progress readers, and the string decoders run Base64, then decompression, then a matching
 * read*Array method. Each write*Array method has a reader that expects the same layout: an int
 * count, then the elements. Data written with one variant must be read with its partner. No
 * mutable state is shared; TAG only labels the Logger2 output.
 */
package com.sankuai.win.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.win.util.io.ByteReader;
import com.sankuai.win.util.io.ByteWriter;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.Selector;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

/**
 * Stream, network and binary array helpers.
 */
public class IOUtil {

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "IOTool";

    /**
     * Reads one line decoded as UTF-8; see readLineWithCharset for the null, terminator and
     * truncation rules.
     */
    public static String readLine(InputStream input, byte[] buf) {
        return readLineWithCharset(input, buf, "UTF-8");
    }

    /**
     * Collects bytes into buf until a newline, a carriage return or end of stream, then decodes
     * them; the terminator is never stored. A line longer than buf keeps only its first buf.length
     * bytes and logs once for each byte dropped. Null comes back only when the stream ends before
     * any byte was read, so a blank line yields an empty string. A read exception is logged and
     * the bytes gathered so far are still decoded.
     */
    public static String readLineWithCharset(InputStream input, byte[] buf, String charsetName) {
        // nRead keeps the last byte read after the loop, so it can tell end of stream apart from a
        // line terminator.
        int len = 0, nRead = -1;
        int MAX_LEN = buf.length;

        try {
            // The label lets the switch cases leave the while loop and not only the switch.
            l:
            while (true) {

                nRead = input.read();

                switch (nRead) {
                    case -1:
                        break l;
                    case '\n':
                        break l;
                    case '\r':
                        // The byte after a carriage return is read and thrown away, whatever it
                        // is, so a CRLF pair ends the line as one terminator; a lone CR also
                        // consumes the first byte of the next line.
                        input.read();
                        break l;
                }

                if (len < MAX_LEN) {
                    buf[len++] = (byte) nRead;
                } else {
                    // bytes beyond the buffer are dropped until the line ends
                    Logger2.error(TAG, "readLine buf size too small");
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }

        // End of stream with nothing collected means no more lines; end of stream after some bytes
        // still returns that last unterminated line.
        if (nRead == -1 && len == 0) {
            return null;
        } else {
            String line;

            try {
                line = new String(buf, 0, len, charsetName);
            } catch (Throwable e) {
                Logger2.error(TAG, e);
                line = new String(buf, 0, len);
            }

            return line;
        }
    }

    /**
     * Loops until exactly len bytes have been stored from offset onward. It returns true only when
     * all of them arrived, so a zero len returns true without reading. Early end of stream or an
     * exception stops the loop and returns false, and the bytes already copied stay in inBuf.
     * offset and len are local copies, so the caller cannot see how far the read got.
     */
    public static boolean readFully(InputStream input, byte[] inBuf, int offset, int len) {
        boolean read = false;
        while (len > 0) {
            try {
                int count = input.read(inBuf, offset, len);
                if (count == -1) {
                    Logger2.warn(TAG, "readFully size=" + len);
                    break;
                } else {
                    // read may return fewer bytes than asked, so the window moves forward by count
                    // and the loop asks for the rest; for example len 100 with reads of 60 and 40
                    // finishes on the second pass.
                    offset += count;
                    len -= count;
                }
            } catch (Exception e) {
                Logger2.error(TAG, e);
                break;
            }
        }
        if (len <= 0) {
            read = true;
        }
        return read;
    }

    /**
     * Fills the whole array from offset 0, with the same true or false result as readFully.
     */
    public static boolean readFullyArray(InputStream input, byte[] inBuf) {
        return readFully(input, inBuf, 0, inBuf.length);
    }

    /**
     * Drains the stream to its end into a pooled buffer and closes the input stream, which this
     * method takes ownership of. It returns null when no buffer can be obtained or a read fails. A
     * null input gives the bytes of a buffer that nothing was written to.
     */
    public static byte[] readStreamBytes(InputStream input) {
        BinaryBuffer out = BinaryBuffer.obtain();
        if (out != null) {
            try {
                if (input != null) {
                    try {
                        byte buf[] = new byte[1024];
                        int len;

                        // The loop ends on any result of zero or less, not only on -1.
                        while ((len = input.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (Throwable e) {
                        Logger2.error(TAG, e);
                        // The return value is fixed here, but the finally block below still runs
                        // and closes both streams first.
                        return null;
                    } finally {
                        if (out != null) {
                            try {
                                out.flush();
                                closeQuietly(out);
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        closeQuietly(input);
                    }
                }
                return out.toBytes();
            } finally {
                closeQuietly(out);
            }
        }
        return null;
    }

    /**
     * Drains the stream in 1024-byte chunks and stops early once the listener reports cancelled,
     * returning the bytes read so far. The listener is never sent onProgress here, because the
     * total length is unknown. The input is always closed; a null input or a read error returns
     * null.
     */
    public static byte[] readStreamBytesWithProgress(InputStream input, ProgressListener listener) {
        int len;

        BinaryBuffer out = new BinaryBuffer(1024);
        byte buf[] = new byte[1024];

        try {
            while ((len = input.read(buf)) > 0) {
                out.write(buf, 0, len);

                // Cancellation is checked after each chunk is stored, so a cancelled read still
                // returns that chunk.
                if (listener != null && listener.isCancelled()) {
                    break;
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    closeQuietly(out);
                } catch (Exception e) {
                    // ignore
                }
            }

            closeQuietly(input);
        }

        return out.toBytes();
    }

    /**
     * Allocates exactly size bytes and reads until they are all filled, calling onProgress with
     * the byte count of each chunk, not a running total. On cancel it returns the whole array at
     * once, so any unfilled tail is left as zeros. End of stream before size bytes returns null. A
     * negative size throws during allocation and is logged, giving null. The input is always
     * closed.
     */
    public static byte[] readStreamBytesWithLength(InputStream input, ProgressListener listener, int size) {
        int len;

        try {
            byte buf[] = new byte[size];
            int offset = 0;

            while (size > 0) {
                len = input.read(buf, offset, size);
                // A short body is treated as failure, so callers never get a partly filled array
                // unless the listener cancelled.
                if (len <= 0) {
                    return null;
                } else {
                    offset += len;
                    size -= len;
                }

                if (listener != null) {
                    listener.onProgress(len);

                    if (listener.isCancelled()) {
                        return buf;
                    }
                }
            }

            return buf;
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        } finally {
            closeQuietly(input);
        }

        return null;
    }

    /**
     * Reads until end of stream and swallows any exception, returning whatever was collected,
     * possibly an empty array. A null input therefore gives an empty result rather than null.
     * Unlike readStreamBytes, the input stream is left open for the caller to close.
     */
    public static byte[] readBytesSafely(InputStream input) {
        BinaryBuffer out = new BinaryBuffer(1024);
        byte buf[] = new byte[1024];
        int len;

        try {
            while ((len = input.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            // ignore
        } finally {
            closeQuietly(out);
        }
        return out.toBytes();
    }

    /**
     * Returns the filled pooled buffer still open, so the caller owns it and must close it; the
     * input stream is not closed. Read errors are swallowed and the buffer holds the bytes read
     * before the failure.
     */
    public static BinaryBuffer readToBuffer(InputStream input) {
        BinaryBuffer out = BinaryBuffer.obtain();
        int len;
        byte buf[] = new byte[1024];

        try {
            while ((len = input.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (Throwable e) {
            // ignore
        }

        return out;
    }

    /**
     * Closes c if it is non-null and swallows every Throwable, Errors included, so the call never
     * throws.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Same quiet close as closeQuietly, written out for Socket.
     */
    public static void closeSocketQuietly(Socket c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Same quiet close as closeQuietly, written out for ZipFile.
     */
    public static void closeZipQuietly(ZipFile c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Same quiet close as closeQuietly, written out for Selector.
     */
    public static void closeSelectorQuietly(Selector c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Values of zero or below return at once. An interrupt ends the sleep early and is swallowed;
     * since Thread.sleep clears the interrupt flag when it throws, the caller cannot see that it
     * happened.
     */
    public static void sleep(long ms) {
        if (ms > 0) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                // ignore
            }
        }
    }

    /**
     * Sends senData as an HTTP POST body and returns the response body, or null on any failure.
     * Only a 10-second read timeout is set; the connect timeout is left at the connection default.
     * Both the request and response streams are closed in the finally block.
     */
    public static byte[] postForBytes(String url, byte[] senData) {
        InputStream in = null;
        byte buffer[] = null;
        boolean isSuccess = false;

        OutputStream out = null;

        try {
            URL url2 = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            out = connection.getOutputStream();
            out.write(senData);
            out.flush();

            // getContentLength returns -1 when the server sends no length, and that case falls
            // back to reading until the stream ends.
            int len = connection.getContentLength();
            if (len < 0) {
                buffer = readStreamBytes(connection.getInputStream());
                // Success is set without checking the result; if readStreamBytes fails, buffer is
                // null and null is still returned.
                isSuccess = true;
            } else {
                in = connection.getInputStream();
                // A known length allows one exact allocation; a body shorter than announced makes
                // readFullyArray return false, and the method returns null.
                buffer = new byte[len];
                isSuccess = readFullyArray(in, buffer);
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger2.error(TAG, e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        if (isSuccess) {
            return buffer;
        } else {
            return null;
        }
    }

    /**
     * Fetches url with a GET request, using the same rules as postForBytes: a 10-second read
     * timeout, a browser-style User-Agent, and null on any failure or short body. The failure is
     * logged with a fixed message prefix followed by the exception.
     */
    public static byte[] downloadBytes(String url) {
        InputStream in = null;
        byte buffer[] = null;

        boolean isSuccess = false;

        try {
            URL url2 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setReadTimeout(10000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            // Reading the content length here is what sends the request, since nothing is written
            // to the connection first.
            int len = connection.getContentLength();

            if (len < 0) {
                buffer = readStreamBytes(connection.getInputStream());
                isSuccess = true;
            } else {
                in = connection.getInputStream();
                buffer = new byte[len];
                isSuccess = readFullyArray(in, buffer);
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "通过URL下载图片：" + e);
        } finally {
            closeQuietly(in);
        }

        if (isSuccess) {
            return buffer;
        } else {
            return null;
        }
    }

    /**
     * Fetches url like downloadBytes but reports progress to the listener and honours its cancel
     * flag. An unknown length uses readStreamBytesWithProgress, which sends no progress calls. A
     * known length sends onContentLength once and then onProgress for each chunk. The result is
     * null on failure and may be a partial or zero-padded array after a cancel.
     */
    public static byte[] downloadBytesWithProgress(String url, ProgressListener listener) {
        InputStream in = null;
        byte buffer[] = null;

        try {
            URL url2 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setReadTimeout(10000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36");
            int len = connection.getContentLength();

            if (len < 0) {
                buffer = readStreamBytesWithProgress(connection.getInputStream(), listener);
            } else {
                if(listener != null) {
                    listener.onContentLength(len);
                }

                in = connection.getInputStream();
                // readStreamBytesWithLength closes in itself, so the closeQuietly in the finally
                // block finds it already closed.
                buffer = readStreamBytesWithLength(in, listener, len);
                connection.disconnect();
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        } finally {
            closeQuietly(in);
        }

        return buffer;
    }

    /**
     * Returns the unsigned 32-bit checksum cast to int, so values above 0x7FFFFFFF turn negative;
     * for example a checksum of 0xFFFFFFFF comes back as -1.
     */
    public static int crc32(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return (int) crc32.getValue();
    }

    /**
     * Checksums only data[offset, offset + size), with the same int cast as crc32.
     */
    public static int crc32Range(byte[] data, int offset, int size) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, size);
        return (int) crc32.getValue();
    }

    /**
     * Returns the checksum as a non-negative long in the range 0 to 0xFFFFFFFF, so no value
     * changes sign.
     */
    public static long crc32Value(byte[] data, int offset, int size) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, size);
        return crc32.getValue();
    }

    /**
     * Writes an int length followed by the raw bytes. Null and empty arrays both write a count of
     * 0, and readByteArray turns that back into null, so an empty array comes back as null.
     */
    public static void writeByteArray(ByteWriter writer, byte[] data) throws IOException {
        if (data != null && data.length > 0) {
            writer.putInt(data.length);
            writer.write(data, 0, data.length);
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Writes only the first len bytes of data under a len prefix; len is not checked against
     * data.length. A null array or a len of zero or below writes a bare 0.
     */
    public static void writeByteArrayLen(ByteWriter writer, byte[] data, int len) throws IOException {
        if (data != null && len > 0) {
            writer.putInt(len);
            writer.write(data, 0, len);
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Reads a count and then that many bytes. A zero or negative count returns null without
     * reading further. A count larger than reader.remaining() throws IOException before anything
     * is allocated, so a corrupt length cannot trigger a huge allocation.
     */
    public static byte[] readByteArray(ByteReader reader) throws IOException {
        int length = reader.getInt();
        byte[] data = null;

        if (length > 0) {
            if (length > reader.remaining()) {
                throw new IOException("byte array length " + length + " exceeds remaining " + reader.remaining());
            }
            data = new byte[length];
            reader.readBytes(data);
        }

        return data;
    }

    /**
     * Writes the element count and then one int per element; null and empty arrays both write a
     * count of 0.
     */
    public static void writeIntArray(ByteWriter writer, int[] data) throws IOException {
        if (data != null && data.length > 0) {
            writer.putInt(data.length);

            for (int i = 0; i < data.length; i++) {
                writer.putInt(data[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Each long is cut to its low 32 bits, so 4294967297L is written as 1. readLongArray is the
     * matching reader.
     */
    public static void writeLongArrayAsInt(ByteWriter writer, long[] data) throws IOException {
        if (data != null && data.length > 0) {
            writer.putInt(data.length);

            for (int i = 0; i < data.length; i++) {
                writer.putInt((int) data[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Writes a count and then each value as a full long; readLongArrayVar reads this layout.
     */
    public static void writeLongArray(ByteWriter writer, long[] data) throws IOException {
        if (data != null && data.length > 0) {
            writer.putInt(data.length);

            for (int i = 0; i < data.length; i++) {
                writer.putLong(data[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Same layout as writeLongArray. Each element is unboxed, so a null element throws
     * NullPointerException after the count has already been written.
     */
    public static void writeLongObjArray(ByteWriter writer, Long[] data) throws IOException {
        if (data != null && data.length > 0) {
            writer.putInt(data.length);

            for (int i = 0; i < data.length; i++) {
                writer.putLong(data[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Returns null unless reader is non-null and the count is positive and strictly less than
     * reader.remaining(). For example, a count of 3 with exactly 3 remaining returns null, and in
     * that case the count has been consumed but no elements have been read.
     */
    public static int[] readIntArray(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                int[] data = new int[length];

                for (int i = 0; i < length; i++) {
                    data[i] = reader.getInt();
                }

                return data;
            }
        }

        return null;
    }

    /**
     * Reads each element with getInt and widens it to long with its sign kept, matching
     * writeLongArrayAsInt; a stored 0xFFFFFFFF comes back as -1L. The null rules are the same as
     * readIntArray.
     */
    public static long[] readLongArray(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                long[] data = new long[length];

                for (int i = 0; i < length; i++) {
                    data[i] = reader.getInt();
                }

                return data;
            }
        }

        return null;
    }

    /**
     * Reads full 8-byte-style longs with getLong, matching writeLongArray; the null rules are the
     * same as readIntArray.
     */
    public static long[] readLongArrayVar(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                long[] data = new long[length];

                for (int i = 0; i < length; i++) {
                    data[i] = reader.getLong();
                }

                return data;
            }
        }

        return null;
    }

    /**
     * Same as readLongArrayVar but boxes each value, matching writeLongObjArray.
     */
    public static Long[] readLongObjArray(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                Long[] data = new Long[length];

                for (int i = 0; i < length; i++) {
                    data[i] = reader.getLong();
                }

                return data;
            }
        }

        return null;
    }

    /**
     * Serialises the array with writeStringArray into a pooled buffer and returns it as Base64
     * text. Null or empty input returns an empty string. If writing fails partway, the error is
     * logged and whatever was written is still encoded. decodeStringArray is the matching reader.
     */
    public static String encodeStringArray(String[] array) {
        String binary = "";

        if (array != null && array.length != 0) {
            BinaryBuffer output = BinaryBuffer.obtain();

            try {
                try {
                    writeStringArray(output, array);
                } catch (Throwable e) {
                    Logger2.error(TAG, e);
                }

                binary = Base64Util.encodeStreamToString(output);
            } finally {
                closeQuietly(output);
            }
        }

        return binary;
    }

    /**
     * Same as encodeStringArray but writes each element with putPlainString; decodeAltStringArray
     * is the matching reader.
     */
    public static String encodeStringArrayPlain(String[] array) {
        String binary = "";

        if (array != null && array.length != 0) {
            BinaryBuffer output = BinaryBuffer.obtain();

            try {
                try {
                    writeStringArrayPlain(output, array);
                } catch (Throwable e) {
                    Logger2.error(TAG, e);
                }

                binary = Base64Util.encodeStreamToString(output);
            } finally {
                closeQuietly(output);
            }
        }

        return binary;
    }

    /**
     * Never returns null. For null or empty input it returns a new buffer with nothing written
     * into it, not even a zero count. Otherwise the caller owns the returned buffer, and a write
     * failure leaves it partly filled.
     */
    public static BinaryBuffer encodeStringArrayBuffer(String[] array) {
        BinaryBuffer output = null;

        if (array != null && array.length != 0) {
            output = new BinaryBuffer(512);

            try {
                writeStringArray(output, array);
            } catch (Throwable e) {
                Logger2.error(TAG, e);
            }
        } else {
            output = new BinaryBuffer(8);
        }

        return output;
    }

    /**
     * Writes the count and ints, compresses the written bytes with BytesCodec, then Base64-encodes
     * them. No input returns an empty string.
     */
    public static String encodeIntArray(int... array) {
        String binary = "";

        if (array != null && array.length != 0) {
            // The starting capacity is four bytes per element plus eight, so 3 values start at 20.
            int totalSize = array.length * 4 + 8;
            BinaryBuffer output = new BinaryBuffer(totalSize);

            try {
                writeIntArray(output, array);
            } catch (Throwable e) {
                Logger2.error(TAG, e);
            }

            binary = Base64Util.encodeToString(BytesCodec.compress(output.getBuffer(), 0, output.getLength()));
        }

        return binary;
    }

    /**
     * Reads strings with getString, with the same null rules as readIntArray; writeStringArray is
     * the matching writer.
     */
    public static String[] readStringArray(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                String[] array = new String[length];

                for (int i = 0; i < length; i++) {
                    array[i] = reader.getString();
                }

                return array;
            }
        }

        return null;
    }

    /**
     * Reads strings with getPlainString instead of getString; writeStringArrayPlain is the
     * matching writer.
     */
    public static String[] readStringArrayAlt(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                String[] array = new String[length];

                for (int i = 0; i < length; i++) {
                    array[i] = reader.getPlainString();
                }

                return array;
            }
        }

        return null;
    }

    /**
     * Reads an outer count and then one readStringArray per row. Rows written as empty or null
     * come back as null entries, not empty arrays.
     */
    public static String[][] readStringArray2D(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                String[][] array = new String[length][];

                for (int i = 0; i < length; i++) {
                    array[i] = readStringArray(reader);
                }

                return array;
            }
        }

        return null;
    }

    /**
     * Reads each string as a short byte length followed by GBK bytes, matching
     * writeStringArrayGbk. A zero length gives an empty string. A negative short throws
     * NegativeArraySizeException, which is not caught here.
     */
    public static String[] readGbkStringArray(ByteReader reader) throws IOException {
        if (reader != null) {
            int length = reader.getInt();

            if (length > 0 && length < reader.remaining()) {
                String[] array = new String[length];

                for (int i = 0; i < length; i++) {
                    byte[] bytes = new byte[reader.getShort()];
                    reader.readBytes(bytes);
                    array[i] = new String(bytes, "GBK");
                }

                return array;
            }
        }

        return null;
    }

    /**
     * Writes the count and each element with putString; null and empty arrays write a count of 0.
     */
    public static void writeStringArray(ByteWriter writer, String[] array) throws IOException {
        if (array != null && array.length > 0) {
            writer.putInt(array.length);

            for (int i = 0; i < array.length; i++) {
                writer.putString(array[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    public static void writeStringArrayPlain(ByteWriter writer, String[] array) throws IOException {
        if (array != null && array.length > 0) {
            writer.putInt(array.length);

            for (int i = 0; i < array.length; i++) {
                writer.putPlainString(array[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Writes the outer count and then each row through writeStringArray, so a null row is stored
     * as a count of 0.
     */
    public static void writeStringArray2D(ByteWriter writer, String[][] array) throws IOException {
        if (array != null && array.length > 0) {
            writer.putInt(array.length);

            for (int i = 0; i < array.length; i++) {
                writeStringArray(writer, array[i]);
            }
        } else {
            writer.putInt(0);
        }
    }

    /**
     * Null and empty elements are both written as a zero length and read back as empty strings.
     * The length prefix is a short holding the GBK byte count, not the character count.
     */
    public static void writeStringArrayGbk(ByteWriter writer, String[] array) throws IOException {
        if (array != null && array.length > 0) {
            writer.putInt(array.length);

            for (int i = 0; i < array.length; i++) {
                if (array[i] == null || array[i].length() < 1) {
                    writer.putShort(0);
                } else {
                    byte[] bytes = array[i].getBytes("GBK");
                    writer.putShort(bytes.length);
                    writer.write(bytes);
                }
            }
        } else {
            writer.putInt(0);
        }
    }

    public static BinaryBuffer decodeGzipBuffer(String binary) {
        // Input without this fixed prefix is rejected without decoding, and null is returned.
        if (binary != null && binary.startsWith("H4sIAA")) {
            byte[] data = Base64Util.decodeBase64(binary);
            if (data != null) {
                return BytesCodec.decompressToBuffer(data);
            }
        }
        return null;
    }

    /**
     * Undoes the encoding: Base64 decode, then decompress into a buffer, then readStringArray. The
     * decompressed buffer is always closed. Any failure at any stage is logged and yields null, as
     * do a null or empty input.
     */
    public static String[] decodeStringArray(String binary) {
        String[] array = null;

        try {
            if (StringUtils2.isNotEmpty(binary)) {
                byte[] data = Base64Util.decodeBase64(binary);
                if (data != null) {
                    BinaryBuffer input = BytesCodec.decompressToBuffer(data);

                    if (input != null) {
                        try {
                            array = readStringArray(input);
                        } catch (Throwable e) {
                            Logger2.error(TAG, e);
                        } finally {
                            closeQuietly(input);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }

        return array;
    }

    /**
     * Same steps as decodeStringArray but reads the elements with readStringArrayAlt.
     */
    public static String[] decodeAltStringArray(String binary) {
        String[] array = null;

        try {
            if (StringUtils2.isNotEmpty(binary)) {
                byte[] data = Base64Util.decodeBase64(binary);
                if (data != null) {
                    BinaryBuffer input = BytesCodec.decompressToBuffer(data);

                    if (input != null) {
                        try {
                            array = readStringArrayAlt(input);
                        } catch (Throwable e) {
                            Logger2.error(TAG, e);
                        } finally {
                            closeQuietly(input);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }

        return array;
    }

    /**
     * Base64-decodes and decompresses to a byte array; null or empty text, or an undecodable
     * string, returns null.
     */
    public static byte[] decompressBase64(String binary) {
        if (binary != null && !binary.isEmpty()) {
            byte[] data = Base64Util.decodeBase64(binary);
            if (data != null) {
                return BytesCodec.decompress(data);
            }
        }
        return null;
    }

    /**
     * Builds a slice over the unread part of the stream without copying it, by reading the buf,
     * pos and count fields that ByteArrayInputStream declares as protected. The stream's position
     * is not moved.
     */
    public static ByteArraySlice toByteSlice(ByteArrayInputStream input) {
        if (input != null) {
            try {
                // getDeclaredField looks only at the runtime class, so a subclass of
                // ByteArrayInputStream raises NoSuchFieldException, which is logged and gives
                // null.
                Class cls = input.getClass();
                Field field = cls.getDeclaredField("buf");
                Field fieldPos = cls.getDeclaredField("pos");
                Field fieldCount = cls.getDeclaredField("count");

                field.setAccessible(true);
                fieldPos.setAccessible(true);
                fieldCount.setAccessible(true);

                int pos = (int) fieldPos.get(input);
                int total = (int) fieldCount.get(input);

                // The stream's own backing array is passed in, so later writes to that array show
                // through the slice. The length covers only what is left to read; for example, pos
                // 10 and count 50 give offset 10 and length 40.
                ByteArraySlice slice = new ByteArraySlice((byte[]) field.get(input), pos, total - pos);
                return slice;
            } catch (Throwable e) {
                Logger2.error(TAG, e);
            }
        }

        return null;
    }

}
