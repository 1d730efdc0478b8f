/*
 * Formats log calls into one text record and hands it to com.dianping.networklog.d. It can also
 * request an upload keyed by a shared log key. The logVerbose, logDebug, logInfo, logWarn,
 * logError, logWtf and logFatal overloads only fill in defaults (empty tag, null throwable,
 * daysPast 3, no upload) and forward. Each chain ends in writeMessage, which builds the record,
 * and then write, which passes it on. No severity level is stored anywhere, so the method name
 * only picks which forwarding path runs. Every method first asks PatchProxy whether a patch
 * replaces it; if one does, the call is dispatched there and the method's own body is skipped.
 */
package com.sankuai.erp.waiter.init.loganlog;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.DateUtils;

/**
 * Holds only static members and takes no locks, so calls from any thread run their forwarding
 * independently. The only thing they share is logKey.
 */
public final class NetworkLogger {
    /**
     * Read by write each time an upload is requested; while it is null or empty, uploads are
     * silently skipped. It is public, so outside code can assign it directly as well as through
     * setLogKey.
     */
    public static String logKey;
    /**
     * Passed as the redirect argument to every PatchProxy.isSupport and accessDispatch call below.
     * Nothing in this class assigns it, so it keeps whatever outside code sets, and it is null
     * until then.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the key as given, with no check. Passing null or an empty string turns later uploads
     * off, and each call replaces the previous key.
     */
    public static void setLogKey(String key) {
        logKey = key;
    }

    public static void logDebug(String msg) {
        // This guard opens every method. PatchProxy.isSupport receives the arguments boxed in an
        // Object array, a null receiver because the method is static, the redirect field, true for
        // static, a per-method identifier and a fixed long. When it returns true the arguments go
        // to accessDispatch, and the return keeps the original body from also running.
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "617098e31926f05fae6ae09d0a7e1aaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "617098e31926f05fae6ae09d0a7e1aaa");
            return;
        }
        // An empty tag makes the finished record begin with "tag: " followed directly by the
        // newline.
        logVerbose("", msg);
    }

    public static void logVerbose(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a5d2e962a32cc251db32dc7c3afcf6a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a5d2e962a32cc251db32dc7c3afcf6a3");
            return;
        }
        // A null throwable adds nothing to the record, because Log.getStackTraceString returns an
        // empty string for null.
        logVerbose(tag, msg, null);
    }

    public static void logVerbose(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "430959eb546960877982c0472e02526a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "430959eb546960877982c0472e02526a");
            return;
        }
        // The literal 3 becomes daysPast and false becomes isUpload, so calls entering through
        // these short overloads are never uploaded.
        logVerbose(tag, msg, e, 3, false);
    }

    public static void logInfo(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "552ca39e33d056d80f45b8ead3c6cf2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "552ca39e33d056d80f45b8ead3c6cf2a");
            return;
        }
        // Forwards with an empty tag into the two-argument logDebug chain, which reaches
        // writeMessage with daysPast Log.DEBUG and no upload.
        logDebug("", msg);
    }

    public static void logDebug(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "ebf4c644b11dc8ee9608ebfc02d52e52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "ebf4c644b11dc8ee9608ebfc02d52e52");
            return;
        }
        // Adds a null throwable and continues to the three-argument form, which sets the remaining
        // defaults.
        logDebug(tag, msg, null);
    }

    public static void logDebug(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "a962c0deaf65e2780ab31570edc5c4e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "a962c0deaf65e2780ab31570edc5c4e8");
            return;
        }
        // Log.DEBUG is the Android constant 3, so this chain passes the same daysPast as the
        // literal 3 used by the other three-argument overloads.
        logDebug(tag, msg, e, Log.DEBUG, false);
    }

    public static void logWarn(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "7068f658d232c53284643946bbac3999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "7068f658d232c53284643946bbac3999");
            return;
        }
        // Fills in an empty tag and continues into the two-argument logInfo chain.
        logInfo("", msg);
    }

    public static void logInfo(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b744341abae9209b83e24ea596ca6085", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "b744341abae9209b83e24ea596ca6085");
            return;
        }
        // Supplies a null throwable; daysPast and isUpload are fixed one step further down.
        logInfo(tag, msg, null);
    }

    public static void logInfo(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "3be2eb233f480a0dff2945ce3f64f29e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "3be2eb233f480a0dff2945ce3f64f29e");
            return;
        }
        // Same defaults as the other three-argument overloads: daysPast 3 and isUpload false.
        logInfo(tag, msg, e, 3, false);
    }

    public static void logError(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "1b2ecf9327878056ff36581c12e52233", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "1b2ecf9327878056ff36581c12e52233");
            return;
        }
        // Empty tag, then the two-argument logWarn chain down to writeMessage.
        logWarn("", msg);
    }

    public static void logWarn(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4511a89d6623fb7895885efe9515ca7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "4511a89d6623fb7895885efe9515ca7f");
            return;
        }
        // No throwable is attached, so the record holds only the message text.
        logWarn(tag, msg, null);
    }

    public static void logWarn(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "e5da309228cae63f089ad1cbbd6159ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "e5da309228cae63f089ad1cbbd6159ef");
            return;
        }
        // Fixes daysPast at 3 and turns uploading off before reaching the five-argument logWarn.
        logWarn(tag, msg, e, 3, false);
    }

    public static void logWtf(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "b460ca2d51a9604f262205e5a834f62c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "b460ca2d51a9604f262205e5a834f62c");
            return;
        }
        // Forwards with an empty tag into the two-argument logError chain.
        logError("", msg);
    }

    public static void logVerbose(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "abe489e9b6aafdac23adb70176f503ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "abe489e9b6aafdac23adb70176f503ca");
            return;
        }
        // Java overload resolution picks logVerbose(String, Throwable) here because e is a
        // Throwable, not the (String, String) form.
        logVerbose("", e);
    }

    public static void logError(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "09874a7c1e8a5acbef5b165ca0198a6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "09874a7c1e8a5acbef5b165ca0198a6b");
            return;
        }
        // A null throwable is passed, so writeMessage returns without writing if msg is also
        // empty.
        logError(tag, msg, null);
    }

    public static void logVerbose(String tag, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, e}, null, changeQuickRedirect, true, "1e14b353fe2ecb8f63b710fac0c28e6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, e}, null, changeQuickRedirect, true, "1e14b353fe2ecb8f63b710fac0c28e6d");
            return;
        }
        // Reaches writeMessage through the three-argument logError, so this record is written with
        // daysPast 3 and never uploaded.
        logError("", tag, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "45069ab81aed79608364d0cdf34a9f56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "45069ab81aed79608364d0cdf34a9f56");
            return;
        }
        // Ends the short logError chain with daysPast 3 and isUpload false.
        logError(tag, msg, e, 3, false);
    }

    /**
     * Uses else instead of an early return after dispatch; the effect is the same, and the
     * forwarding runs only when no patch takes the call.
     */
    public static void logFatal(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "91b34dc776afba4cbc5d59f132014489", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "91b34dc776afba4cbc5d59f132014489");
        } else {
            logWtf("", msg);
        }
    }

    public static void logWtf(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "08ed0c1452764b60b8e311e0d8acfbab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "08ed0c1452764b60b8e311e0d8acfbab");
        } else {
            // Adds a null throwable and moves on to the three-argument logWtf.
            logWtf(tag, msg, null);
        }
    }

    public static void logWtf(String tag, String msg, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "ad5bde5ea30cfba241ee1b0bbd386310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, "ad5bde5ea30cfba241ee1b0bbd386310");
        } else {
            // Like the other short chains, this one passes daysPast 3 and never uploads.
            logWtf(tag, msg, e, 3, false);
        }
    }

    public static void logVerbose(String msg, int daysPast, boolean isUpload) {
        // isUpload is boxed as a Byte of 1 or 0 in the argument array, the encoding every
        // upload-taking method uses for PatchProxy.
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4148f8cfd6016b4588e324168c1b4d76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4148f8cfd6016b4588e324168c1b4d76");
            return;
        }
        // Keeps the caller's daysPast and isUpload, unlike the shorter overloads that fix them at
        // 3 and false.
        logVerbose("", msg, daysPast, isUpload);
    }

    public static void logVerbose(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c30e05d4fa87c121b22f2f116dcf3a17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c30e05d4fa87c121b22f2f116dcf3a17");
            return;
        }
        // Supplies a null throwable while passing daysPast and isUpload through unchanged.
        logVerbose(tag, msg, null, daysPast, isUpload);
    }

    public static void logVerbose(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7555427114314d615ef20cbd52106989", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7555427114314d615ef20cbd52106989");
        } else {
            // Every five-argument overload ends here with identical arguments, so any change to
            // the record format belongs in writeMessage, not in these methods.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    public static void logDebug(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d0c836f2a1ae3cbd978f4cbec35b1a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d0c836f2a1ae3cbd978f4cbec35b1a80");
            return;
        }
        // Empty tag; the caller's daysPast and upload flag travel on unchanged.
        logDebug("", msg, daysPast, isUpload);
    }

    public static void logDebug(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ba43c6aaf23cdc4826936f24e9e850b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ba43c6aaf23cdc4826936f24e9e850b3");
            return;
        }
        // No throwable, so only msg decides whether anything is written.
        logDebug(tag, msg, null, daysPast, isUpload);
    }

    public static void logDebug(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d85debb0ee60814d318022128080bce7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d85debb0ee60814d318022128080bce7");
        } else {
            // Reaches the same writeMessage call as the other five-argument forms; the method name
            // leaves no mark in the record.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    public static void logInfo(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "669e41813a528af3865e67719aa7888c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "669e41813a528af3865e67719aa7888c");
            return;
        }
        // Fills in an empty tag and keeps the caller's daysPast and isUpload.
        logInfo("", msg, daysPast, isUpload);
    }

    public static void logInfo(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f904db4ca90e10c025e7b6540ca4d099", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f904db4ca90e10c025e7b6540ca4d099");
            return;
        }
        // Passes a null throwable down with the caller's daysPast and isUpload.
        logInfo(tag, msg, null, daysPast, isUpload);
    }

    public static void logInfo(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8bf2af107b33dc9f2f92ef4851bf0287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8bf2af107b33dc9f2f92ef4851bf0287");
        } else {
            // Same hand-off to writeMessage as every other level.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    public static void logWarn(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bb239261b9e8e35eb7c30e01b2091582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bb239261b9e8e35eb7c30e01b2091582");
            return;
        }
        // Fills in an empty tag, keeping the caller's retention and upload arguments.
        logWarn("", msg, daysPast, isUpload);
    }

    public static void logWarn(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bae8cb47bddc79d7364f12ad7f5ddf82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bae8cb47bddc79d7364f12ad7f5ddf82");
            return;
        }
        // No throwable is attached; daysPast and isUpload pass through untouched.
        logWarn(tag, msg, null, daysPast, isUpload);
    }

    public static void logWarn(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5f3dd8b7e1f62619715e35ec6cd7a3ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5f3dd8b7e1f62619715e35ec6cd7a3ea");
        } else {
            // Goes to writeMessage exactly as the other five-argument overloads do.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    public static void logError(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9daa5bbf972a9711c48c0efd77f7f732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9daa5bbf972a9711c48c0efd77f7f732");
            return;
        }
        // Empty tag; daysPast and isUpload reach the five-argument logError unchanged.
        logError("", msg, daysPast, isUpload);
    }

    public static void logVerbose(Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b93d0ae9ba29affaa3b17503dad642e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b93d0ae9ba29affaa3b17503dad642e");
        } else {
            // Resolves to logVerbose(String, Throwable, int, boolean) with an empty tag.
            logVerbose("", e, daysPast, isUpload);
        }
    }

    public static void logError(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f80a2fe11e390f49c472264f63d192e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f80a2fe11e390f49c472264f63d192e5");
            return;
        }
        // Supplies a null throwable and keeps the caller's daysPast and isUpload.
        logError(tag, msg, null, daysPast, isUpload);
    }

    public static void logVerbose(String tag, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "069c26cd8bb64b9c189f64cc24902b78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "069c26cd8bb64b9c189f64cc24902b78");
        } else {
            logError("", tag, e, daysPast, isUpload);
        }
    }

    public static void logError(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3317b339b5147a431fb9ebc70d50486", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3317b339b5147a431fb9ebc70d50486");
        } else {
            // Hands the arguments to writeMessage unchanged.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    public static void logWtf(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3d6a4bd7f6d44c0ea2ca3585286d538a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3d6a4bd7f6d44c0ea2ca3585286d538a");
        } else {
            logWtf("", msg, daysPast, isUpload);
        }
    }

    public static void logWtf(String tag, String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6845d2717443916c54ac74d29b0f841f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6845d2717443916c54ac74d29b0f841f");
        } else {
            logWtf(tag, msg, null, daysPast, isUpload);
        }
    }

    public static void logWtf(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5489a956ab9a227b7b8a974357fb4af4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5489a956ab9a227b7b8a974357fb4af4");
        } else {
            // The last of the five-argument forms, forwarding to writeMessage like the rest.
            writeMessage(tag, msg, e, daysPast, isUpload);
        }
    }

    /**
     * Turns tag, message and throwable into one text record and passes it, with daysPast and
     * isUpload unchanged, to write. Being public, it can also be called directly without going
     * through the named overloads.
     */
    public static void writeMessage(String tag, String msg, Throwable e, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c34e8274629dfb0c9047e07069250b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, e, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c34e8274629dfb0c9047e07069250b3");
            return;
        }
        // Nothing is written only when both parts are missing: msg is null or zero-length and
        // there is no throwable. A throwable on its own still produces a record.
        if (TextUtils.isEmpty(msg) && null == e) {
            return;
        }
        // The message text and stack trace are joined with no separator. Java concatenation turns
        // a null msg into the text "null", so a null msg with a throwable yields "null" followed
        // directly by the trace.
        String errorMsg = msg + Log.getStackTraceString(e);
        // Example: tag "Net", msg "timeout" and no throwable give "tag: Net", a newline, then
        // "msg: timeout". A null tag is written as "tag: null".
        String message = "tag: " + tag + "\n" + "msg: " + errorMsg;
        // The record always starts with "tag: ", so the emptiness check in write never stops calls
        // that come from here.
        write(message, daysPast, isUpload);
    }

    // Writes the message to the network log and, if requested, uploads today's log under the log key.
    public static void write(String msg, int daysPast, boolean isUpload) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc90bdbc831c263015331f5b49fe4b88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(daysPast), Byte.valueOf(isUpload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc90bdbc831c263015331f5b49fe4b88");
            return;
        }
        // Only direct callers of write can be stopped here: null or zero-length text returns
        // before anything is handed on or uploaded.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Hands the text and the caller's daysPast to com.dianping.networklog.d.a. This step runs
        // whether or not an upload follows.
        com.dianping.networklog.d.a(msg, daysPast);
        // An upload needs both the caller's flag and a non-empty logKey at this moment. Nothing
        // retries, so a key set later has no effect on earlier writes.
        if (isUpload && !TextUtils.isEmpty(logKey)) {
            // Builds a one-element array holding DateUtils.formatDate of the value from
            // com.meituan.android.time.d.a(). That single string is the only entry passed on.
            String[] futureDays = new String[] {DateUtils.formatDate(com.meituan.android.time.d.a())};
            // Passes the array together with the current logKey to the two-argument d.a overload.
            com.dianping.networklog.d.a(futureDays, logKey);
        }
    }
}
