/*
 * Null-tolerant helpers for comparing, hashing, checking and printing arbitrary objects. Arrays
 * are compared by content, by dispatching on their element type to the matching java.util.Arrays
 * method.
 */
package com.sankuai.erp.platform.util;

import java.util.Arrays;
import java.util.Comparator;

public final class ObjectUtil {

    private ObjectUtil() {

    }

    public static <T> int compare(T lhs, T rhs, Comparator<? super T> comparator) {
        // The same reference, both nulls included, returns 0 without calling the comparator;
        // otherwise the comparator must handle any nulls itself.
        return (lhs == rhs) ? 0 : comparator.compare(lhs, rhs);
    }

    public static boolean deepEquals(Object lhs, Object rhs) {
        // Two nulls are equal, and one null against a value is not.
        if (lhs == null || rhs == null) {
            return lhs == rhs;
        }
        if (lhs instanceof Object[] && rhs instanceof Object[]) {
            return Arrays.deepEquals((Object[]) lhs, (Object[]) rhs);
        }
        if (lhs instanceof boolean[] && rhs instanceof boolean[]) {
            return Arrays.equals((boolean[]) lhs, (boolean[]) rhs);
        }
        if (lhs instanceof byte[] && rhs instanceof byte[]) {
            return Arrays.equals((byte[]) lhs, (byte[]) rhs);
        }
        if (lhs instanceof char[] && rhs instanceof char[]) {
            return Arrays.equals((char[]) lhs, (char[]) rhs);
        }
        if (lhs instanceof double[] && rhs instanceof double[]) {
            return Arrays.equals((double[]) lhs, (double[]) rhs);
        }
        if (lhs instanceof float[] && rhs instanceof float[]) {
            return Arrays.equals((float[]) lhs, (float[]) rhs);
        }
        if (lhs instanceof int[] && rhs instanceof int[]) {
            return Arrays.equals((int[]) lhs, (int[]) rhs);
        }
        if (lhs instanceof long[] && rhs instanceof long[]) {
            return Arrays.equals((long[]) lhs, (long[]) rhs);
        }
        if (lhs instanceof short[] && rhs instanceof short[]) {
            return Arrays.equals((short[]) lhs, (short[]) rhs);
        }
        // Reached for non-arrays and for arrays of different kinds, such as int[] against long[];
        // for those, array equals is reference identity and so gives false.
        return lhs.equals(rhs);
    }

    public static boolean equalsSafe(Object lhs, Object rhs) {
        return (lhs == null) ? rhs == null : lhs.equals(rhs);
    }


    /**
     * Matches object against otherObject first, then against each vararg in turn. A null object
     * matches null entries, and a null varargs array just means there are no extra candidates.
     */
    public static boolean equalsAny(Object object, Object otherObject, Object... otherObjects) {
        if ((object == null) ? otherObject == null : object.equals(otherObject)) {
            return true;
        }
        if (otherObjects == null) {
            return false;
        }
        for (Object oo : otherObjects) {
            if ((object == null) ? oo == null : object.equals(oo)) {
                return true;
            }
        }
        return false;
    }

    public static int hashAll(Object... values) {
        // Order matters, and nulls hash as 0 inside Arrays.hashCode; a null array itself hashes to
        // 0.
        return Arrays.hashCode(values);
    }

    public static int hashOf(Object o) {
        return (o == null) ? 0 : o.hashCode();
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T requireNonNullWithMessage(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static String toStringSafe(Object o) {
        return o == null ? "null" : o.toString();
    }

    public static String toStringOrDefault(Object o, String defaultString) {
        return o == null ? defaultString : o.toString();
    }

    public static boolean allNonNull(Object... values) {
        // A null array fails, but an empty one passes because none of its elements is null.
        if (values == null) {
            return false;
        }
        for (Object value : values) {
            if (value == null) {
                return false;
            }
        }
        return true;
    }

    public static <T> T firstNonNull(T t1, T t2) {
        // Returns null when both arguments are null.
        return (t1 == null) ? t2 : t1;
    }

}
