/*
 * Null-tolerant string helpers. isEmpty treats null and zero length alike, and several other
 * methods route their null handling through it. empty supplies the shared empty result.
 * truncateByBytes cuts text to a GBK byte budget and can mark the cut with an ellipsis.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class StringUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringUtils2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35fb2ea80c30457d5bd1ea434f21e0f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35fb2ea80c30457d5bd1ea434f21e0f9", new Class[0], Void.TYPE);
        }
    }

    public static String trimToEmpty(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "80aa1ed1029b33765ec3c9bb07315bc9", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "80aa1ed1029b33765ec3c9bb07315bc9", new Class[]{String.class}, String.class);
        } else if (isEmpty(str)) {
            return empty();
        } else {
            String ret = str.trim();
            if (isEmpty(ret)) {
                ret = empty();
            }
            return ret;
        }
    }

    public static boolean isEqualSafe(CharSequence a, CharSequence b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "39ffe8c56e3cf83ca171811d172dc0f9", 4611686018427387904L, new Class[]{CharSequence.class, CharSequence.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "39ffe8c56e3cf83ca171811d172dc0f9", new Class[]{CharSequence.class, CharSequence.class}, Boolean.TYPE)).booleanValue();
        } else if (isEmpty(a)) {
            return isEmpty(b);
        } else {
            return a.equals(b);
        }
    }

    public static boolean isPrefixSafe(String source, String prefix) {
        if (PatchProxy.isSupport(new Object[]{source, prefix}, null, changeQuickRedirect, true, "1f2a3babd01cd7a57ec77376424ec6c0", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{source, prefix}, null, changeQuickRedirect, true, "1f2a3babd01cd7a57ec77376424ec6c0", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (isEmpty(source) || isEmpty(prefix)) {
            return false;
        } else {
            return source.startsWith(prefix);
        }
    }

    public static boolean containsSafe(String src, String sub) {
        if (PatchProxy.isSupport(new Object[]{src, sub}, null, changeQuickRedirect, true, "a16948c384157e60eb54bcd13362f63b", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{src, sub}, null, changeQuickRedirect, true, "a16948c384157e60eb54bcd13362f63b", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (isEmpty(src) || isEmpty(sub)) {
            return false;
        } else {
            return src.contains(sub);
        }
    }

    public static boolean isEmpty(CharSequence str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "07af0b08d3da445a8d4f4c790df901dd", 4611686018427387904L, new Class[]{CharSequence.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "07af0b08d3da445a8d4f4c790df901dd", new Class[]{CharSequence.class}, Boolean.TYPE)).booleanValue();
        } else if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static int lengthOf(CharSequence s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "bc6068a5d0bacafbe1d30c411b605594", 4611686018427387904L, new Class[]{CharSequence.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "bc6068a5d0bacafbe1d30c411b605594", new Class[]{CharSequence.class}, Integer.TYPE)).intValue();
        } else if (isEmpty(s)) {
            return 0;
        } else {
            return s.length();
        }
    }

    public static boolean isDigitsOnly(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "ed28ea8bfe5feec0b627244d1429f7cd", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "ed28ea8bfe5feec0b627244d1429f7cd", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (str == null) {
            return false;
        } else {
            String s = str.trim();
            if ("".equals(s)) {
                return false;
            }
            return s.matches("^[0-9]*$");
        }
    }

    public static StringBuilder appendIfNotEmpty(StringBuilder builder, CharSequence str) {
        if (PatchProxy.isSupport(new Object[]{builder, str}, null, changeQuickRedirect, true, "2ff1fa76c2de66772745f25c748ccccc", 4611686018427387904L, new Class[]{StringBuilder.class, CharSequence.class}, StringBuilder.class)) {
            return (StringBuilder) PatchProxy.accessDispatch(new Object[]{builder, str}, null, changeQuickRedirect, true, "2ff1fa76c2de66772745f25c748ccccc", new Class[]{StringBuilder.class, CharSequence.class}, StringBuilder.class);
        } else if (isEmpty(str)) {
            return builder;
        } else {
            return builder.append(str);
        }
    }

    public static String truncateByBytes(String content, int count, boolean hasMoreFlag) {
        if (PatchProxy.isSupport(new Object[]{content, new Integer(count), new Byte(hasMoreFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dc1b13a83ff6203232779268c250c90c", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content, new Integer(count), new Byte(hasMoreFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dc1b13a83ff6203232779268c250c90c", new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, String.class);
        } else if (content == null) {
            return "";
        } else {
            try {
                String p = content.substring(0, content.length() < count ? content.length() : count);
                // newcount starts at count, not at p's length, so when content is shorter than
                // count the first passes only step newcount down without shortening p. Example:
                // three two-byte characters with count 4 give p of all 3 chars at 6 bytes.
                // newcount 3 still gives 6 bytes, and newcount 2 gives 4 bytes, which ends the
                // loop.
                int newcount = count;
                // shorten one char at a time until the GBK byte length fits into count
                for (int bytesCount = p.getBytes("GBK").length; bytesCount > count; bytesCount = p.getBytes("GBK").length) {
                    newcount--;
                    p = content.substring(0, newcount > content.length() ? content.length() : newcount);
                }
                // The ellipsis is added only when hasMoreFlag is set and content compares greater
                // than p. Since p is a prefix of content, that holds exactly when something was
                // cut. Example: "abcdef" with count 4 gives "abcd...", while "ab" gives "ab". The
                // dots come after the byte check, so the result can exceed count bytes.
                if (!hasMoreFlag || content.compareTo(p) <= 0) {
                    return p;
                }
                return p + "...";
            } catch (UnsupportedEncodingException e) {
                LogUtils.logException(e);
                return "";
            }
        }
    }

    /**
     * Returns the literal "", which trimToEmpty uses for its empty results.
     */
    public static String empty() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a3631c43c23ce514bfc2e27e731a318", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a3631c43c23ce514bfc2e27e731a318", new Class[0], String.class);
        }
        return "";
    }
}
