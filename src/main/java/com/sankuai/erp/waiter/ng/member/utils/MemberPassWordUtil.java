/*
 * Turns a string into its MD5 digest written as lowercase hex. md5 returns null and empty input
 * unchanged, turns any other text into bytes and passes them to md5Hex. md5Hex runs MessageDigest
 * and writes each digest byte as two hex digits. The static initializer, the constructor and both
 * methods first ask PatchProxy whether changeQuickRedirect holds a replacement; if it does, they
 * dispatch to it and skip their own body.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.security.MessageDigest;

/**
 * 密码工具类
 */

public class MemberPassWordUtil {
    /**
     * Static hook that every PatchProxy check in this class receives; those checks decide from it
     * whether a body runs or is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for digest failures. It is assigned only on the static initializer's own path.
     */
    private static String TAG;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c0d596b80df5c7f4429fa803590c7ce5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c0d596b80df5c7f4429fa803590c7ce5", new Class[0], Void.TYPE);
        } else {
            TAG = MemberPassWordUtil.class.getSimpleName();
        }
    }

    public MemberPassWordUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15dd1bfd8ea7b36845742c8f6e34849c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15dd1bfd8ea7b36845742c8f6e34849c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 计算 MD5 摘要，返回小写十六进制字符串；null 或空串原样返回
     */
    public static String md5(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "05387676b15bbfc95690a222e942b973", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "05387676b15bbfc95690a222e942b973", new Class[]{String.class}, String.class);
        }
        if (text == null || "".equals(text)) {
            return text;
        }
        // getBytes() with no charset uses the platform default, so the same text can give a
        // different digest on a runtime with another default charset.
        byte[] input = text.getBytes();
        return md5Hex(input);
    }

    /**
     * Always yields 32 characters on success, because an MD5 digest is 16 bytes and each byte
     * becomes two digits.
     */
    private static String md5Hex(final byte[] input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, "830fd540833ecfc8f73915b133c8c948", 4611686018427387904L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, "830fd540833ecfc8f73915b133c8c948", new Class[]{byte[].class}, String.class);
        }

        char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            byte[] buffer = messageDigest.digest();
            char[] chars = new char[2 * buffer.length];
            for (int i = 0, k = 0; i < buffer.length; i++) {
                // The byte is widened to int with sign extension, so the mask is required: 0xA7 is
                // -89, which becomes 0xFFFFFFA7; after >>> 4 and & 0x0F it gives 0xA ('a'), and
                // the low nibble gives 0x7 ('7'), so the output is "a7".
                chars[k++] = HEX[buffer[i] >>> 4 & 0x0F];
                chars[k++] = HEX[buffer[i] & 0x0F];
            }
            return new String(chars);
        } catch (Exception e) {
            LoganLogger.e(TAG, "[digest]", e);
            return null;
        }
    }
}
