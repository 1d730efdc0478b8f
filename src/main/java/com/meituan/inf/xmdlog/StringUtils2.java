/*
 * Null-safe string helpers: an emptiness test, and removal of every occurrence of a given
 * character.
 */
package com.meituan.inf.xmdlog;

public class StringUtils2 {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String removeChar(String str, char ch) {
        if (isEmpty(str) || str.indexOf(ch) == -1) {
            return str;
        }
        char[] chars = str.toCharArray();
        // Compacts in place, with pos trailing the read position; for example, "a-b" with '-'
        // gives pos 2 and the result "ab".
        int pos = 0;
        for (char aChar : chars) {
            if (aChar != ch) {
                chars[pos++] = aChar;
            }
        }
        return new String(chars, 0, pos);
    }
}
