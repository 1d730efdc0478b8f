/*
 * Builds short string ids from the current time in milliseconds, written in base 64 with a custom
 * digit set. generateId is called once per request. When it runs again within the same
 * millisecond, it appends a dot and a per-millisecond counter. All shared state is guarded by the
 * class lock.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public final class UniqueIdGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static char[] ALPHABET;

    private static int alphabetLength;

    private static String lastTimestamp;

    private static int sequence;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7931a376133c90d8ba0570175362bf8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7931a376133c90d8ba0570175362bf8f", new Class[0], Void.TYPE);
        } else {
            // 64 symbols, so encode works in base 64 with index 0 as '0' and index 63 as '_'.
            ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
            alphabetLength = ALPHABET.length;
            sequence = 0;
        }
    }

    public UniqueIdGenerator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "322167cd84c4d858c188fcef805430cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322167cd84c4d858c188fcef805430cb", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 编码
     *
     * @param value value
     * @return string
     */
    private static String encode(long value) {
        if (PatchProxy.isSupport(new Object[]{new Long(value)}, null, changeQuickRedirect, true, "08dffbab12891240b96b2f146b8ca1bc", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(value)}, null, changeQuickRedirect, true, "08dffbab12891240b96b2f146b8ca1bc", new Class[]{Long.TYPE}, String.class);
        }
        // Peels off base-64 digits from least to most significant, inserting each at the front;
        // e.g. 125 gives 125 % 64 = 61 ('z') then 1 ('1'), so "1z". The do-while makes 0 encode as
        // "0". The value must not be negative, since the remainder would then be a negative index.
        StringBuilder buf = new StringBuilder();
        do {
            buf.insert(0, ALPHABET[(int) (value % alphabetLength)]);
            value /= alphabetLength;
        } while (value > 0);
        return buf.toString();
    }

    /**
     * 产生唯一id，线程安全
     * 来一个请求生成一个id
     *
     * @return string
     */
    public static synchronized String generateId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa52eb2641c30557c468270f7a277f99", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa52eb2641c30557c468270f7a277f99", new Class[0], String.class);
        }
        String timestamp = encode(new Date().getTime());
        // 如果时间戳相同，则序号+1
        if (!timestamp.equals(lastTimestamp)) {
            sequence = 0;
            lastTimestamp = timestamp;
            return timestamp;
        }
        return timestamp + "." + encode(sequence++);
    }
}
