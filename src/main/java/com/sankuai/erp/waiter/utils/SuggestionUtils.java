/*
 * Builds short lists of round amounts above a given number, each prefixed with a caller-supplied
 * symbol. getSuggestions uses isWholeNumber to test whether the value lies within 0.00001 of its
 * int truncation, then hands it to getIntegerSuggestions or getDecimalSuggestions. For positive
 * inputs, both build candidates from the next multiple of 10, the 50 mark of the current hundred
 * and the next hundred. Each keeps a candidate only if it passes its ordering checks against the
 * others.
 */
package com.sankuai.erp.waiter.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SuggestionUtils {
    public static ChangeQuickRedirect patchRedirect;

    public SuggestionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static List<String> getSuggestions(double num, String symbol) {
        if (PatchProxy.isSupport(new Object[]{new Double(num), symbol}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Double(num), symbol}, null, patchRedirect, true, "", new Class[]{Double.TYPE, String.class}, List.class);
        }
        if (isWholeNumber(num)) {
            return getIntegerSuggestions((int) num, symbol);
        } else {
            return getDecimalSuggestions(num, symbol);
        }
    }

    public static boolean isWholeNumber(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(num)}, null, patchRedirect, true, "", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Only values exactly at an integer, or slightly farther from zero, count, because the int
        // cast truncates toward zero: 12.000001 is whole, 11.999999 is not. Values beyond int
        // range saturate in the cast, so 3e9 is not counted whole.
        return Math.abs((int) num - num) <= 0.00001;
    }

    public static List<String> getDecimalSuggestions(double num, String symbol) {
        if (PatchProxy.isSupport(new Object[]{new Double(num), symbol}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Double(num), symbol}, null, patchRedirect, true, "", new Class[]{Double.TYPE, String.class}, List.class);
        }
        long lowFloor = (long) Math.floor(num);
        long mod10 = lowFloor % 10;
        // mod50 holds the remainder modulo 100. up50 is the 50 mark of the current hundred and
        // up100 the next hundred.
        long mod50 = lowFloor % 100;

        long upFloor = (long) Math.ceil(num);
        long up10 = (lowFloor - mod10) + 10;
        long up50 = (lowFloor - mod50 + 100) - 50; // 111 => 150
        long up100 = (lowFloor - mod50) + 100;

        List<String> list = new ArrayList<>();
        // The ceiling is always offered first: 111.3 gives [112, 120, 150, 200].
        list.add(symbol + upFloor);
        if (up10 > upFloor) {
            list.add(symbol + up10);
        }

        // up50 and up100 are compared only with up10. 158.4 drops 150 and yields [159, 160, 200].
        // 199.5 yields just [200], because up10 equals upFloor.
        if (up50 > up10) {
            list.add(symbol + up50);
        }
        if (up100 > up10) {
            list.add(symbol + up100);
        }

        return list;
    }

    public static List<String> getIntegerSuggestions(int num, String symbol) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num), symbol}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(num), symbol}, null, patchRedirect, true, "", new Class[]{Integer.TYPE, String.class}, List.class);
        }
        int mod10 = num % 10;
        int mod50 = num % 100;

        int up10 = (num - mod10) + 10;
        int up50 = (num - mod50 + 100) - 50; // 111 => 150
        int up100 = (num - mod50) + 100;

        List<String> list = new ArrayList<>();

        // A multiple of 100, such as 300, gets an empty list.
        if (mod50 == 0) {
            return list;
        }

        // For example, 95 has up10 of 100, so [100] is returned alone.
        if (up10 % 100 == 0) { // 特殊处理，如果是100的整数位，不应该有200/300
            list.add(symbol + up10);
            return list;
        }

        // A multiple of 10 skips its own next ten: 130 yields [150, 200].
        if (mod10 != 0 && up10 >= num) {
            list.add(symbol + up10);
        }

        // up50 falls below num when the remainder passes 50. 160 gets neither 170 (it is a
        // multiple of 10) nor 150, leaving [200].
        if (up50 > num && up50 > up10) {
            list.add(symbol + up50);
        }

        if (up100 > up50 && up100 > up10) {
            list.add(symbol + up100);
        }

        return list;
    }
}
