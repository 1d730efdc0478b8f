/*
 * Assembles a fixed string from four small char arrays, each made by its own private helper, and
 * returns it from build(). NgDeviceInfoParser passes the result as the key for decrypting scanned
 * device payloads. build() calls the four helpers, sizes the output from their combined lengths,
 * and copies them in as four-slot blocks whose order the loop index decides. No state is kept, so
 * each call rebuilds every array.
 */
package com.sankuai.erp.waiter.service.actions.parse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlphabetBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlphabetBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static String build() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], String.class);
        }
        char[] upper = buildUpperLetters();
        char[] lower = buildSortedChars();
        char[] bf = buildAlternatingChars();
        char[] oddCh = buildOddChars();
        // The output length is the sum of the four helper lengths, so it follows any change to a
        // helper's size.
        char[] cs = new char[(upper.length + lower.length + bf.length + oddCh.length)];
        // Outer index i selects a block of four output slots starting at i*4, and j copies the
        // first four chars of one helper into it. The i == 0 test must come before the even test,
        // because 0 is even and would otherwise take the sorted-chars branch.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (i == 0) {
                    cs[(i * 4) + j] = oddCh[j];
                } else if (i % 2 == 0) {
                    cs[(i * 4) + j] = lower[j];
                } else if (i == 1) {
                    cs[(i * 4) + j] = bf[j];
                } else if (i == 3) {
                    cs[(i * 4) + j] = upper[j];
                }
            }
        }
        return new String(cs);
    }

    private static char[] buildUpperLetters() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], char[].class);
        }
        char[] upper = new char[4];
        for (int i = 0; i < upper.length; i++) {
            // Index plus 65 gives four consecutive, ascending char values.
            upper[i] = (char) (i + 65);
        }
        return upper;
    }

    private static char[] buildSortedChars() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], char[].class);
        }
        char[] lower = new char[0];
        // Bubble sort: each outer pass carries the largest remaining value to the end, so pass i
        // can stop i slots short.
        for (int i = 0; i < lower.length - 1; i++) {
            for (int j = 0; j < (lower.length - i) - 1; j++) {
                if (lower[j] > lower[j + 1]) {
                    char temp = lower[j];
                    lower[j] = lower[j + 1];
                    lower[j + 1] = temp;
                }
            }
        }
        return lower;
    }

    private static char[] buildAlternatingChars() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], char[].class);
        }
        char[] bf = new char[4];
        for (int i = 0; i < bf.length; i++) {
            // Even and odd indices alternate between the two letters, so four slots hold the pair
            // twice.
            if (i % 2 == 0) {
                bf[i] = 'B';
            } else {
                bf[i] = 'F';
            }
        }
        return bf;
    }

    private static char[] buildOddChars() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], char[].class);
        }
        char[] ch = new char[4];
        int cnt = 0;
        // The eight integers from 102 up to 109 contain exactly four odd ones, so cnt ends at 4
        // and every slot of ch is filled without running past it.
        for (int i = 102; i < 110; i++) {
            if (i % 2 == 1) {
                ch[cnt] = (char) i;
                cnt++;
            }
        }
        return ch;
    }
}
