/*
 * Base for objects that serialise themselves to a binary stream, with helpers that turn single
 * objects, arrays and lists into buffers or Base64 strings and read them back. Subclasses supply
 * readFrom, writeTo and the factories newInstance and newArray. Every reading helper creates a
 * fresh instance through newInstance and asks it to fill itself from the reader, so any instance
 * of a subclass also serves as a factory for its own type. Collections carry an int count before
 * their elements, nullable values a one-byte flag, and versioned forms an int version that is
 * passed on as maxDepth to the Depth variants. Most helpers log failures under TAG and return null
 * or a partial result instead of throwing, and none write a type tag, so a reader must mirror the
 * writer that made the bytes.
 */
package com.sankuai.win.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.win.util.io.ByteReader;
import com.sankuai.win.util.io.ByteWriter;
import com.sankuai.win.util.json.JsonArray2;
import com.sankuai.win.util.json.JsonObject2;
import com.sankuai.win.util.json.JsonValue;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is the subclass itself, so newInstance, newArray and the array helpers return
 * the concrete type without casts.
 */
public abstract class PadCheckoutController<T extends PadCheckoutController<T>> {
    /**
     * Log tag passed to Logger2 by every catch block below.
     */
    private static final String TAG = "Saveable";

    /**
     * The base version returns false for every name, null included.
     */
    public boolean matchesName(String name) {
        return false;
    }

    public static void clearList(ArrayList<?> list) {

    }

    /**
     * In this code toJsonObject is the direction that fills this object from a JSON tree, as
     * fromJson and fromJsonArray use it; the base version ignores parent and returns null.
     */
    public JsonObject2 toJsonObject(JsonObject2 parent) {
        return null;
    }

    /**
     * fromJsonObject is the direction that writes this object's fields into the given tree, as
     * toString and toJsonTree use it; the base version adds nothing and returns null.
     */
    public JsonObject2 fromJsonObject(JsonObject2 parent) {
        return null;
    }

    /**
     * Must consume the bytes writeTo produced and return false on failure; readObject and the list
     * and array readers treat false as a stop signal, and readArrayUntilNull relies on it to find
     * the end of the data.
     */
    public abstract boolean readFrom(ByteReader reader);

    public abstract boolean writeTo(ByteWriter writer);

    /**
     * The base version ignores maxDepth, so a subclass that does not override it writes the same
     * bytes as writeTo. Versioned helpers pass their version number here as maxDepth.
     */
    public boolean writeToDepth(ByteWriter writer, int maxDepth) {
        return writeTo(writer);
    }

    /**
     * The base version forwards indexStart as the depth and does not use indexEnd.
     */
    public boolean writeToRange(ByteWriter writer, int indexStart, int indexEnd) {
        return writeToDepth(writer, indexStart);
    }

    /**
     * Mirror of writeToDepth; the base version ignores maxDepth.
     */
    public boolean readFromDepth(ByteReader reader, int maxDepth) {
        return readFrom(reader);
    }

    /**
     * Clears list first, so after any failure the caller's previous contents are gone. Reading
     * stops at the first element that fails and keeps those before it: count 3 with the second
     * element failing leaves one element and still returns true. False comes only from a null
     * argument or a thrown exception.
     */
    public boolean readList(ArrayList<T> list, ByteReader reader) {
        boolean res = false;
        if ((reader != null) && (list != null)) {
            try {
                list.clear();
                int count = reader.readInt();
                // The count must be positive and smaller than reader.available(); with 8 bytes
                // left a count of 10, 0 or -1 leaves the list empty and the method still returns
                // true.
                if ((count > 0) && (count < reader.available())) {
                    T element;
                    for (int i = 0; i < count; i++) {
                        element = readObject(reader);
                        if (element != null) {
                            list.add(element);
                        } else {
                            break;
                        }
                    }
                }
                res = true;
            } catch (Throwable ignore) {
            }
        }
        return res;
    }

    /**
     * Same rules as readList, with each element read through readFromDepth using maxDepth.
     */
    public boolean readListDepth(ArrayList<T> list, ByteReader reader, int maxDepth) {
        boolean res = false;
        if ((reader != null) && (list != null)) {
            try {
                list.clear();
                int count = reader.readInt();
                if ((count > 0) && (count < reader.available())) {
                    T element;
                    for (int i = 0; i < count; i++) {
                        element = readObjectDepth(reader, maxDepth);
                        if (element != null) {
                            list.add(element);
                        } else {
                            break;
                        }
                    }
                }
                res = true;
            } catch (Throwable ignore) {
            }
        }
        return res;
    }

    /**
     * Called by every reader below; each call must return a new, empty instance, because readers
     * fill it and hand it out directly.
     */
    public abstract T newInstance();

    /**
     * Must return an array with exactly size slots; concat, insertAt and the array readers index
     * it up to size.
     */
    public abstract T[] newArray(int size);

    /**
     * Reads the flag written by writeNullable: 1 means an object follows, any other value returns
     * null without reading further. An IOException from the flag read reaches the caller, while a
     * failed readFrom yields null.
     */
    public T readFlagged(ByteReader reader) throws IOException {
        T value = null;
        if (reader != null) {
            int notNull = reader.readByte();
            if (notNull == 1) {
                value = newInstance();
                if (!value.readFrom(reader)) {
                    value = null;
                }
            }
        }
        return value;
    }

    /**
     * Depth counterpart of readFlagged, pairing with writeNullableDepth.
     */
    public T readFlaggedDepth(ByteReader reader, int maxDepth) throws IOException {
        T value = null;
        if (reader != null) {
            int notNull = reader.readByte();
            if (notNull == 1) {
                value = newInstance();
                if (!value.readFromDepth(reader, maxDepth)) {
                    value = null;
                }
            }
        }
        return value;
    }

    /**
     * Returns null when readFrom reports failure, so callers cannot tell a malformed element from
     * the end of the data; the half-filled instance is dropped.
     */
    public T readObject(ByteReader reader) {
        T value = null;
        if (reader != null) {
            value = newInstance();
            if (!value.readFrom(reader)) {
                value = null;
            }
        }
        return value;
    }

    /**
     * Depth counterpart of readObject; maxDepth goes to readFromDepth unchanged.
     */
    public T readObjectDepth(ByteReader reader, int maxDepth) {
        T value = null;
        if (reader != null) {
            value = newInstance();
            if (!value.readFromDepth(reader, maxDepth)) {
                value = null;
            }
        }
        return value;
    }

    /**
     * Reads the int written by toVersionedString or toBufferVersioned and hands it to
     * readFromDepth as maxDepth, letting subclasses branch on the format version. A failed version
     * read returns null.
     */
    public T readVersioned(ByteReader reader) {
        T value = null;
        if (reader != null) {
            int version;
            try {
                version = reader.readInt();
            } catch (IOException e) {
                return value;
            }
            T data = newInstance();
            if (data.readFromDepth(reader, version)) {
                value = data;
            } else {
                value = null;
            }
        }
        return value;
    }

    /**
     * Decodes the string with IOUtil.decodeGzipBuffer and reads a versioned object from it; the
     * reader is closed either way, and any Throwable, one from decoding included, is logged and
     * turned into null.
     */
    public T loadFrom(String encoded) {
        try {
            ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
            try {
                return readVersioned(reader);
            } finally {
                IOUtil.closeQuietly((Closeable) reader);
            }
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
            return null;
        }
    }

    /**
     * Like loadFrom but rejects versions below minVersion without reading the body: data written
     * with version 3 and minVersion 4 gives null, while version 5 is read with 5 as maxDepth.
     * IOExceptions from the version read are swallowed without logging; other Throwables are
     * logged.
     */
    public T loadVersioned(String encoded, int minVersion) {
        T value = null;
        try {
            ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
            if (reader != null) {
                try {
                    try {
                        int versionNumber = reader.readInt();
                        if (versionNumber >= minVersion) {
                            T data = newInstance();
                            if (data.readFromDepth(reader, versionNumber)) {
                                value = data;
                            } else {
                                value = null;
                            }
                        }
                    } catch (IOException e) {
                    }
                } finally {
                    IOUtil.closeQuietly((Closeable) reader);
                }
            } else {
                IOUtil.closeQuietly((Closeable) reader);
            }
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return value;
    }

    /**
     * Reader-based counterpart of loadVersioned; a version below minVersion returns null and
     * leaves the body unread in the stream.
     */
    public T readVersionedMin(ByteReader reader, int minVersion) {
        T value = null;
        if (reader != null) {
            int versionNumber;
            try {
                versionNumber = reader.readInt();
                if (versionNumber < minVersion) {
                    return value;
                }
            } catch (IOException e) {
                return value;
            }
            T data = newInstance();
            if (data.readFromDepth(reader, versionNumber)) {
                value = data;
            } else {
                value = null;
            }
        }
        return value;
    }

    /**
     * Expects the writeArray layout, a count followed by elements. There is no catch here, so
     * anything thrown by decodeGzipBuffer reaches the caller; readArray catches its own failures.
     */
    public T[] loadArray(String encoded) {
        ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
        try {
            return readArray(reader);
        } finally {
            IOUtil.closeQuietly((Closeable) reader);
        }
    }

    /**
     * Goes through readArrayLimited, so a count not smaller than the bytes left gives null.
     */
    public T[] loadArrayDepth(String encoded, int maxDepth) {
        ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
        try {
            return readArrayLimited(reader, maxDepth);
        } finally {
            IOUtil.closeQuietly((Closeable) reader);
        }
    }

    /**
     * Returns an input unchanged when the other adds nothing, so the result may be the very array
     * first or next rather than a copy, and two nulls give null. Lengths 2 and 3 give a new array
     * of 5 with first's items at 0..1 and next's at 2..4.
     */
    public T[] concat(T[] first, T[] next) {
        T[] res = first;
        if ((first == null) || (first.length < 1)) {
            res = next;
        } else if ((next != null) && (next.length >= 1)) {
            res = newArray(first.length + next.length);
            System.arraycopy(first, 0, res, 0, first.length);
            System.arraycopy(next, 0, res, first.length, next.length);
        }
        return res;
    }

    /**
     * Builds one fresh instance per JSON entry and fills it through toJsonObject; entries whose
     * type() is not 7 keep the unfilled instance, so the result always has array.size() slots. For
     * entries [object, 5, object] the middle slot holds a default instance.
     */
    public T[] fromJsonArray(JsonArray2 array) {
        T[] table = null;
        if (array != null) {
            int size = array.size();
            table = newArray(size);
            JsonValue value;
            ArrayList<JsonValue> childs = array.values();
            for (int i = 0; i < size; i++) {
                value = childs.get(i);
                table[i] = newInstance();
                if (value.type() == 7) { // expecting json object, hence ignore value types
                    table[i].toJsonObject((JsonObject2) value);
                }
            }
        }
        return table;
    }

    /**
     * Creates an instance and fills it from json through toJsonObject; what that call returns is
     * ignored.
     */
    public T fromJson(JsonObject2 json) {
        T res = newInstance();
        res.toJsonObject(json);
        return res;
    }

    /**
     * Clamps index into 0..length: for a three-element array, index -2 inserts at 0 and index 7
     * appends at 3. A null or empty array gives a new one-element array whatever the index.
     */
    public T[] insertAt(T[] array, int index, T element) {
        T[] res;
        if ((array == null) || (array.length < 1)) {
            res = newArray(1); // single element
            res[0] = element;
        } else {
            int fixedIdx = index;
            if (fixedIdx < 0) {
                fixedIdx = 0;
            }
            if (fixedIdx > array.length) {
                fixedIdx = array.length;
            }
            res = newArray(array.length + 1); // enlarged array is needed
            System.arraycopy(array, 0, res, 0, fixedIdx); // slice before
            System.arraycopy(array, fixedIdx, res, fixedIdx + 1, array.length - fixedIdx); // element and slice after
            res[fixedIdx] = element;
        }
        return res;
    }

    /**
     * Reads an int count, then that many elements; unlike readArrayLimited the count is not
     * compared with reader.available(). A failing element stops the loop and leaves later slots
     * null: count 4 with the third failing returns [a, b, null, null]. Zero or negative counts and
     * exceptions return null.
     */
    public T[] readArray(ByteReader reader) {
        T[] table = null;
        if (reader != null) {
            try {
                int size = reader.readInt();
                if (size > 0) {
                    table = newArray(size);
                    T element;
                    for (int i = 0; i < size; i++) {
                        element = readObject(reader);
                        if (element != null) {
                            table[i] = element;
                        } else {
                            break;
                        }
                    }
                }
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * Reads elements with no count prefix until readObject returns null, so the end of the data
     * must make readFrom return false; the failing element is dropped. The result is packed
     * through the ArrayList, so it has no null slots and is empty rather than null when the first
     * read fails. An exception mid-way discards everything read and returns null.
     */
    public T[] readArrayUntilNull(ByteReader reader) {
        T[] table = null;
        if (reader != null) {
            try {
                ArrayList<T> list = new ArrayList<T>();
                T element;
                while (true) {
                    element = readObject(reader);
                    if (element != null) {
                        list.add(element);
                    } else {
                        break;
                    }
                }
                table = list.toArray(newArray(list.size()));
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * Depth counterpart of readArrayUntilNull with the same stop and exception rules.
     */
    public T[] readArrayUntilNullDepth(ByteReader reader, int maxDepth) {
        T[] table = null;
        if (reader != null) {
            try {
                ArrayList<T> list = new ArrayList<T>();
                T element;
                while (true) {
                    element = readObjectDepth(reader, maxDepth);
                    if (element != null) {
                        list.add(element);
                    } else {
                        break;
                    }
                }
                table = list.toArray(newArray(list.size()));
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * For data without a count prefix, such as writeArrayElements output, the caller supplies
     * count. A count of zero or less returns null, and a failing element leaves the later slots
     * null.
     */
    public T[] readArrayCount(ByteReader reader, int maxDepth, int count) {
        T[] table = null;
        if ((reader != null) && (count > 0)) {
            try {
                table = newArray(count);
                T element;
                for (int i = 0; i < count; i++) {
                    element = readObjectDepth(reader, maxDepth);
                    if (element != null) {
                        table[i] = element;
                    } else {
                        break;
                    }
                }
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * Like readArray but requires 0 < count < reader.available(): with 8 bytes left, a count of 8
     * or more and a count of 0 both give null.
     */
    public T[] readArrayLimited(ByteReader reader, int maxDepth) {
        T[] table = null;
        if (reader != null) {
            try {
                int count = reader.readInt();
                if ((count > 0) && (count < reader.available())) {
                    table = newArray(count);
                    T element;
                    for (int i = 0; i < count; i++) {
                        element = readObjectDepth(reader, maxDepth);
                        if (element != null) {
                            table[i] = element;
                        } else {
                            break;
                        }
                    }
                }
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * Same as readArrayLimited except that a count of 0 yields an empty array instead of null,
     * provided at least one byte remains after the count, since 0 < available() must still hold.
     */
    public T[] readArrayAllowEmpty(ByteReader reader, int maxDepth) {
        T[] table = null;
        if (reader != null) {
            try {
                int count = reader.readInt();
                if ((count >= 0) && (count < reader.available())) {
                    table = newArray(count);
                    T element;
                    for (int i = 0; i < count; i++) {
                        element = readObjectDepth(reader, maxDepth);
                        if (element != null) {
                            table[i] = element;
                        } else {
                            break;
                        }
                    }
                }
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
        }
        return table;
    }

    /**
     * Writes this object with writeTo and Base64-encodes what BytesCodec.combine returns for the
     * empty result buffer and the written buffer. A failing writeTo is only logged, so bytes
     * written before the failure are still encoded. No version header is written, unlike
     * toVersionedString; both buffers are closed after encoding.
     */
    public String toEncodedString() {
        String res;
        BinaryBuffer buffer = BinaryBuffer.create();
        BinaryBuffer result = BinaryBuffer.create();
        try {
            writeTo(buffer);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        try {
            res = Base64Util.encodeToString(BytesCodec.combine(result, buffer));
        } finally {
            IOUtil.closeQuietly((Closeable) buffer);
            IOUtil.closeQuietly((Closeable) result);
        }
        return res;
    }

    /**
     * Same as toEncodedString but writes through writeToDepth with maxDepth.
     */
    public String toEncodedStringDepth(int maxDepth) {
        String res;
        BinaryBuffer buffer = BinaryBuffer.create();
        BinaryBuffer result = BinaryBuffer.create();
        try {
            writeToDepth(buffer, maxDepth);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        try {
            res = Base64Util.encodeToString(BytesCodec.combine(result, buffer));
        } finally {
            IOUtil.closeQuietly((Closeable) buffer);
            IOUtil.closeQuietly((Closeable) result);
        }
        return res;
    }

    /**
     * Writes the int versionNumber first and then the body with writeToDepth using the same number
     * as maxDepth, the layout readVersioned and readVersionedMin expect.
     */
    public String toVersionedString(int versionNumber) {
        BinaryBuffer buffer = BinaryBuffer.create();
        String res;
        BinaryBuffer result = BinaryBuffer.create();
        try {
            buffer.writeInt(versionNumber);
            writeToDepth(buffer, versionNumber);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        try {
            res = Base64Util.encodeToString(BytesCodec.combine(result, buffer));
        } finally {
            IOUtil.closeQuietly((Closeable) buffer);
            IOUtil.closeQuietly((Closeable) result);
        }
        return res;
    }

    /**
     * Returns an unclosed buffer holding whatever writeTo produced; a write failure is logged and
     * the partial buffer is still returned.
     */
    public BinaryBuffer toBuffer() {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            writeTo(res);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * Bytes come from toBuffer, so they carry no count, flag or version header.
     */
    public byte[] toByteArray() {
        return toBuffer().toByteArray();
    }

    /**
     * Reads a plain object with no version header, the layout writeTo produces; a null reader from
     * decoding gives null.
     */
    public T loadObject(String encoded) {
        T value = null;
        ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
        if (reader != null) {
            try {
                value = readObject(reader);
            } finally {
                IOUtil.closeQuietly((Closeable) reader);
            }
        } else {
            IOUtil.closeQuietly((Closeable) reader);
        }
        return value;
    }

    /**
     * Depth counterpart of loadObject.
     */
    public T loadObjectDepth(String encoded, int maxDepth) {
        T value = null;
        ByteReader reader = IOUtil.decodeGzipBuffer(encoded);
        if (reader != null) {
            try {
                value = readObjectDepth(reader, maxDepth);
            } finally {
                IOUtil.closeQuietly((Closeable) reader);
            }
        } else {
            IOUtil.closeQuietly((Closeable) reader);
        }
        return value;
    }

    /**
     * Clones through serialisation: this is written into a BinaryBuffer and the same buffer is
     * then read as a ByteReader into a new instance, so the buffer must hand back the bytes
     * written to it. Fields that writeTo omits are not copied, and a read failure gives null.
     */
    public T copy() {
        T value = null;
        BinaryBuffer buffer = BinaryBuffer.create();
        try {
            writeTo(buffer);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        try {
            value = readObject(buffer);
        } finally {
            IOUtil.closeQuietly((Closeable) buffer);
        }
        return value;

    }

    /**
     * Depth variant of toBuffer with the same logging of partial writes.
     */
    public BinaryBuffer toBufferDepth(int maxDepth) {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            writeToDepth(res, maxDepth);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * Buffer counterpart of toVersionedString, with the version int first and then writeToDepth
     * using it.
     */
    public BinaryBuffer toBufferVersioned(int versionNumber) {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            res.writeInt(versionNumber);
            writeToDepth(res, versionNumber);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * Writes the number of non-null entries followed by those entries, so the count matches what
     * readArray will find: [a, null, b] writes 2, then a and b. Null or empty arrays write 0, and
     * exceptions from the writer or elements propagate.
     */
    public static void writeArray(ByteWriter writer, PadCheckoutController<?>[] array) throws IOException {
        if ((array != null) && (array.length >= 1)) {
            int length = array.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (array[i] != null) {
                    array[i].writeTo(writer);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * List form of writeArray with the same count-then-elements layout and null skipping.
     */
    public static void writeList(ByteWriter writer, List<? extends PadCheckoutController<?>> list) throws IOException {
        if ((list != null) && (list.size() >= 1)) {
            int length = list.size();
            int count = length;
            for (int i = 0; i < length; i++) {
                if (list.get(i) == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (list.get(i) != null) {
                    list.get(i).writeTo(writer);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * writeList with each element written through writeToDepth.
     */
    public static void writeListDepth(ByteWriter writer, List<? extends PadCheckoutController<?>> list, int maxDepth) throws IOException {
        if ((list != null) && (list.size() >= 1)) {
            int length = list.size();
            int count = length;
            for (int i = 0; i < length; i++) {
                if (list.get(i) == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (list.get(i) != null) {
                    list.get(i).writeToDepth(writer, maxDepth);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * Buffer form of writeArray; a failure is logged and the partly written buffer returned.
     */
    public static BinaryBuffer arrayToBuffer(PadCheckoutController<?>[] array) {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            writeArray(res, array);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * Encodes the buffer with Base64Util.encodeStreamToString, not through BytesCodec.combine as
     * toEncodedString does; a write failure is logged and the partial bytes are still encoded.
     */
    public static String arrayToString(PadCheckoutController<?>[] array) {
        String res;
        BinaryBuffer result = BinaryBuffer.create();
        try {
            try {
                writeArray(result, array);
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
            res = Base64Util.encodeStreamToString(result);
        } finally {
            IOUtil.closeQuietly((Closeable) result);
        }
        return res;
    }

    /**
     * Depth variant of arrayToString using writeArrayDepth.
     */
    public static String arrayToStringDepth(PadCheckoutController<?>[] array, int maxDepth) {
        String res;
        BinaryBuffer result = BinaryBuffer.create();
        try {
            try {
                writeArrayDepth(result, array, maxDepth);
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
            res = Base64Util.encodeStreamToString(result);
        } finally {
            IOUtil.closeQuietly((Closeable) result);
        }
        return res;
    }

    /**
     * Concatenates the non-null values with no count or flag, so a reader must know how many to
     * expect, as readArrayCount does, or read until failure. The first exception ends the writes
     * and bytes written before it are still encoded; bytes 0 up to buffer.size() of buffer.array()
     * are passed on. No values gives an empty string.
     */
    public static String varargsToString(PadCheckoutController<?>... values) {
        String res;
        if ((values != null) && (values.length >= 1)) {
            int length = values.length;
            BinaryBuffer buffer = new BinaryBuffer(128);
            for (int i = 0; i < length; i++) {
                try {
                    if (values[i] != null) {
                        values[i].writeTo(buffer);
                    }
                } catch (Throwable ex) {
                    Logger2.log(TAG, ex);
                    break;
                }
            }
            res = Base64Util.encodeToString(BytesCodec.copyRange(buffer.array(), 0, buffer.size()));
        } else {
            res = "";
        }
        return res;
    }

    /**
     * A null value gives an empty string instead of an encoding.
     */
    public static String toEncodedStringAt(int maxDepth, PadCheckoutController<?> value) {
        String res = "";
        if (value != null) {
            res = value.toEncodedStringDepth(maxDepth);
        }
        return res;
    }

    /**
     * Counts non-null values first, so a null, empty or all-null argument list returns an empty
     * string before any buffer is made. Otherwise the non-null values are written back to back
     * with writeToDepth and no count; an exception ends the writes and what was written is still
     * encoded.
     */
    public static String varargsToEncodedStringDepth(int maxDepth, PadCheckoutController<?>... values) {
        String res = "";
        if (values != null) {
            int length = values.length;
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    length--;
                }
            }
            if (length < 1) {
                res = "";
            } else {
                BinaryBuffer buffer = new BinaryBuffer(128);
                try {
                    for (int i = 0; i < values.length; i++) {
                        if (values[i] != null) {
                            values[i].writeToDepth(buffer, maxDepth);
                        }
                    }
                } catch (Throwable ex) {
                    Logger2.log(TAG, ex);
                }
                res = Base64Util.encodeToString(BytesCodec.copyRange(buffer.array(), 0, buffer.size()));
            }
        }
        return res;
    }

    /**
     * Buffer form of writeArrayDepth; failures are logged and the partial buffer returned.
     */
    public static BinaryBuffer arrayToBufferDepth(PadCheckoutController<?>[] array, int maxDepth) {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            writeArrayDepth(res, array, maxDepth);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * Buffer form of writeArrayRange; failures are logged and the partial buffer returned.
     */
    public static BinaryBuffer arrayToBufferRange(PadCheckoutController<?>[] array, int indexStart, int indexEnd) {
        BinaryBuffer res = new BinaryBuffer(128);
        try {
            writeArrayRange(res, array, indexStart, indexEnd);
        } catch (Throwable ex) {
            Logger2.log(TAG, ex);
        }
        return res;
    }

    /**
     * writeArray with each element written through writeToDepth.
     */
    public static void writeArrayDepth(ByteWriter writer, PadCheckoutController<?>[] array, int maxDepth) throws IOException {
        if ((array != null) && (array.length >= 1)) {
            int length = array.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (array[i] != null) {
                    array[i].writeToDepth(writer, maxDepth);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * Same layout as writeArrayDepth for an Object array; each non-null entry is cast to
     * PadCheckoutController, so an entry of another type throws ClassCastException after the count
     * has already been written.
     */
    public static void writeObjectArrayDepth(ByteWriter writer, Object[] object, int maxDepth) throws IOException {
        if ((object != null) && (object.length >= 1)) {
            int length = object.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (object[i] == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (object[i] != null) {
                    ((PadCheckoutController)object[i]).writeToDepth(writer, maxDepth);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * Passes the same range to every element's writeToRange; the range does not choose which
     * elements are written, and the count still covers all non-null entries.
     */
    public static void writeArrayRange(ByteWriter writer, PadCheckoutController<?>[] array, int indexStart, int indexEnd) throws IOException {
        if ((array != null) && (array.length >= 1)) {
            int length = array.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    count--;
                }
            }
            writer.writeInt(count);
            for (int i = 0; i < length; i++) {
                if (array[i] != null) {
                    array[i].writeToRange(writer, indexStart, indexEnd);
                }
            }
        } else {
            writer.writeInt(0);
        }
    }

    /**
     * Writes non-null elements back to back with no count; a null or empty array writes nothing.
     */
    public static void writeArrayElements(ByteWriter writer, PadCheckoutController<?>[] array, int maxDepth) throws IOException {
        if ((array != null) && (array.length >= 1)) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] != null) {
                    array[i].writeToDepth(writer, maxDepth);
                }
            }
        }
    }

    /**
     * One-byte flag followed by the object, the layout readFlagged reads.
     */
    public static void writeNullable(ByteWriter writer, PadCheckoutController<?> value) throws IOException {
        if (value == null) {
            writer.writeByte(0); // flag as empty
        } else {
            writer.writeByte(1); // flag as not empty
            value.writeTo(writer);
        }
    }

    /**
     * Depth form of writeNullable, pairing with readFlaggedDepth.
     */
    public static void writeNullableDepth(ByteWriter writer, PadCheckoutController<?> value, int maxDepth) throws IOException {
        if (value == null) {
            writer.writeByte(0); // flag as empty
        } else {
            writer.writeByte(1); // flag as not empty
            value.writeToDepth(writer, maxDepth);
        }
    }

    /**
     * Lets obj write itself into a new JsonObject2 through fromJsonObject and returns what that
     * call returns, which for the base version is null even though a tree was created.
     */
    public static JsonObject2 toJsonTree(PadCheckoutController<?> obj) {
        JsonObject2 res = null;
        if (obj != null) {
            res = obj.fromJsonObject(new JsonObject2());
        }
        return res;
    }

    /**
     * Arrays with fewer than two elements give null, so removing the last element leaves null
     * rather than an empty array. index must lie in 0..length-1, otherwise System.arraycopy
     * throws. For length 4 and index 1 the new array takes slot 0, then slots 2..3 into 1..2.
     */
    public T[] removeAt(T[] array, int index) {
        T[] res = null;
        if ((array != null) && (array.length >= 2)) { // we keep at least one element
            res = newArray(array.length - 1);
            System.arraycopy(array, 0, res, 0, index);
            System.arraycopy(array, index + 1, res, index, res.length - index);
        }
        return res;
    }

    /**
     * Compares by reference, not equals, and removes the first match; no match returns the same
     * array. Removing the element of a one-element array returns null through removeAt.
     */
    public T[] removeItem(T[] array, T existing) {
        T[] res;
        if (array == null) {
            res = null;
        } else {
            res = array;
            int length = res.length;
            for (int i = 0; i < length; i++) {
                if (res[i] == existing) {
                    res = removeAt(res, i);
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Serialises parent and reads those bytes into this object, returning readFrom's result; a
     * failure while writing is logged and readFrom then sees partial data. A null parent returns
     * false and leaves this unchanged.
     */
    public boolean copyFrom(T parent) {
        boolean res = false;
        if (parent != null) {
            BinaryBuffer buffer = BinaryBuffer.create();
            try {
                parent.writeTo(buffer);
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
            try {
                res = readFrom(buffer);
            } finally {
                IOUtil.closeQuietly((Closeable) buffer);
            }
        }
        return res;
    }

    /**
     * Renders the tree that fromJsonObject fills; with the base version the tree stays empty.
     */
    @Override
    public String toString() {
        JsonObject2 contents = new JsonObject2();
        fromJsonObject(contents);
        return contents.toString();
    }

    /**
     * Same tree as toString, rendered through toIndentedString with a space and the arguments 0
     * and 4.
     */
    public String toPrettyString() {
        JsonObject2 contents = new JsonObject2();
        fromJsonObject(contents);
        return contents.toIndentedString(' ', 0, 4);
    }

    /**
     * Returns the same array when it holds no nulls; otherwise a packed copy, so [a, null, b]
     * becomes [a, b].
     */
    public T[] removeNulls(T[] elements) {
        T[] res;
        if (elements == null) {
            res = null;
        } else {
            int length = elements.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (elements[i] == null) {
                    count--;
                }
            }
            if (count == length) { // no null elements
                res = elements;
            } else { // repack
                res = newArray(count);
                int pos = 0;
                for (int i = 0; i < length; i++) {
                    if (elements[i] != null) {
                        res[pos++] = elements[i];
                    }
                    // Stops once every non-null element is placed, skipping the scan of the tail.
                    if (pos == count) {
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Compares by reference and removes every occurrence: [a, x, b, x] with x gives [a, b], and
     * null as item strips nulls. Returns the input when item is absent, and null rather than an
     * empty array when every slot equals item.
     */
    public T[] removeAllItems(T[] elements, T item) {
        T[] res;
        if (elements == null) {
            res = null;
        } else {
            int length = elements.length;
            int count = length;
            for (int i = 0; i < length; i++) {
                if (elements[i] == item) {
                    count--;
                }
            }
            if (count == length) { // item not present
                res = elements;
            } else if (count <= 0) { // nothing left
                res = null;
            } else { // repack
                res = newArray(count);
                int pos = 0;
                for (int i = 0; i < length; i++) {
                    if (elements[i] != item) {
                        res[pos++] = elements[i];
                    }
                }
            }
        }
        return res;
    }

    /**
     * Copies through writeArray and readArray, so nulls are dropped and each element is rebuilt
     * from its serialised form. An empty array gives a new empty array, but an array of only nulls
     * writes a count of 0 and comes back as null. A write failure is logged and readArray then
     * reads whatever was written.
     */
    public T[] deepCopy(T[] array) {
        T[] res;
        if (array == null) {
            res = null;
        } else if (array.length < 1) {
            res = newArray(0);
        } else {
            BinaryBuffer buffer = BinaryBuffer.create();
            try {
                writeArray(buffer, array);
            } catch (Throwable ex) {
                Logger2.log(TAG, ex);
            }
            try {
                res = readArray(buffer);
            } finally {
                IOUtil.closeQuietly((Closeable) buffer);
            }
        }
        return res;
    }

}
