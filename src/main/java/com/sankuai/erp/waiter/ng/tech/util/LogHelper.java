/*
 * Formats log messages that use {} placeholders and writes them to LoganLogger at six levels:
 * verbose, debug, info, warn, error and fatal. Each level has two overloads. One takes a template
 * plus arguments. The other takes only arguments, builds a template with one {} per argument
 * through joinPlaceholders, and logs nothing when there are no arguments. Both paths go through
 * formatMessage, which pairs each adjacent {} with the next argument using isPlaceholderAt and
 * argumentAt, turns each argument into text with stringify, and then unescapes \{ and \}. Every
 * method first offers the call to PatchProxy and skips its own body when PatchProxy takes it.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;

import java.util.Objects;

/**
 * 日志记录工具类 提供各种级别的日志记录方法 输出到logan
 *
 */
public final class LogHelper {
    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call in this class; when
     * isSupport returns true, the method returns right after accessDispatch and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no instance state because every other member is static, so creating an instance does
     * nothing beyond the PatchProxy check.
     */
    public LogHelper() {
        // If PatchProxy.isSupport reports this call as handled, accessDispatch runs in its place
        // and the return skips the body; the same guard, each with its own key string, opens every
        // method below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0ff0f31949cd3a1399d55ddf1788f7a5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0ff0f31949cd3a1399d55ddf1788f7a5",
                    new Class[0], void.class);
            return;
        }
    }

    /**
     * 记录info级别日志
     */
    public static void info(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "b93b67879a73dde98c4313a4ba7faf77",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "b93b67879a73dde98c4313a4ba7faf77",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }
        // Logs even when msg is empty or null; with no arguments, formatMessage returns msg
        // untouched, so escapes such as \{ stay as written.
        LoganLogger.info(tag, formatMessage(msg, placeholders));
    }

    public static void info(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "02ad2b8e573e00cf63755a78f185b336",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "02ad2b8e573e00cf63755a78f185b336",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        // For the arguments ("id", 42) this builds "{}{}", so the logged text is the arguments run
        // together as "id42" with no separator.
        String msg = joinPlaceholders(placeholders);
        // Null or empty arguments give an empty template, so nothing is logged; the overloads that
        // take msg log in that case.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        LoganLogger.info(tag, formatMessage(msg, placeholders));
    }

    /**
     * 记录 warn级别日志
     */
    public static void warn(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "c04ec8e694eb4be10f54759cc7374e67",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "c04ec8e694eb4be10f54759cc7374e67",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }
        LoganLogger.warn(tag, formatMessage(msg, placeholders));
    }

    public static void warn(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "4ed96c2e2513d9743050cee108fdeb30",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "4ed96c2e2513d9743050cee108fdeb30",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        String msg = joinPlaceholders(placeholders);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LoganLogger.warn(tag, formatMessage(msg, placeholders));
    }

    /**
     * 记录 debug级别日志
     */
    public static void debug(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "6e6a27162b701e0c4f6e22874f0d8282",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "6e6a27162b701e0c4f6e22874f0d8282",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }

        LoganLogger.debug(tag, formatMessage(msg, placeholders));
    }

    public static void debug(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "ffc7b29c109e0437f49db5da5b23cca2",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "ffc7b29c109e0437f49db5da5b23cca2",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        String msg = joinPlaceholders(placeholders);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LoganLogger.debug(tag, formatMessage(msg, placeholders));
    }

    /**
     * 记录 error级别日志
     */
    public static void error(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "24c377b2400f56f4d3b9dbbd7e7ab087",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "24c377b2400f56f4d3b9dbbd7e7ab087",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }
        LoganLogger.error(tag, formatMessage(msg, placeholders));
    }

    public static void error(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "ed0cae638056bd27610851998a89f786",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "ed0cae638056bd27610851998a89f786",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        String msg = joinPlaceholders(placeholders);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LoganLogger.error(tag, formatMessage(msg, placeholders));
    }

    /**
     * 记录 verbose级别日志
     */
    public static void verbose(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "563caec4ac18dd1601add4fdf78ec168",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "563caec4ac18dd1601add4fdf78ec168",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }

        LoganLogger.verbose(tag, formatMessage(msg, placeholders));
    }

    public static void verbose(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "94513c47a33cd48a4334e40357ffe48b",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "94513c47a33cd48a4334e40357ffe48b",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        String msg = joinPlaceholders(placeholders);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LoganLogger.verbose(tag, formatMessage(msg, placeholders));
    }

    /**
     * 记录 fatal级别日志
     */
    public static void fatal(String tag, String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "6bb3f263a7c361d3a1e37dff0fb744f2",
                4611686018427387904L, new Class[]{String.class, String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, placeholders}, null, patchRedirect, true, "6bb3f263a7c361d3a1e37dff0fb744f2",
                    new Class[]{String.class, String.class, Object[].class}, void.class);
            return;
        }
        LoganLogger.fatal(tag, formatMessage(msg, placeholders));
    }

    public static void fatal(String tag, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{tag, placeholders}, null, patchRedirect, true, "694ba5d14921db7c61fbdfeddb34c53e",
                4611686018427387904L, new Class[]{String.class, Object[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag, placeholders}, null, patchRedirect, true, "694ba5d14921db7c61fbdfeddb34c53e",
                    new Class[]{String.class, Object[].class}, void.class);
            return;
        }
        String msg = joinPlaceholders(placeholders);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LoganLogger.fatal(tag, formatMessage(msg, placeholders));
    }


    /**
     * Returns FORMAT_DELIMITER_STR repeated once per argument, e.g. "{}{}{}" for three arguments,
     * and "" for null or an empty array; only the argument count matters, not the values.
     */
    private static String joinPlaceholders(Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{placeholders}, null, patchRedirect, true, "cc5d902c165db79240730c1353bfb4fb",
                4611686018427387904L, new Class[]{Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{placeholders}, null, patchRedirect, true, "cc5d902c165db79240730c1353bfb4fb",
                    new Class[]{Object[].class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        if (placeholders != null && placeholders.length > 0) {
            for (int i = 0; i < placeholders.length; i++) {
                builder.append(FORMAT_DELIMITER_STR);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the argument at index, or null when the array is null, empty or shorter than index +
     * 1; formatMessage only passes indices counted up from 0.
     */
    private static Object argumentAt(int index, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), placeholders}, null, patchRedirect, true, "75a9aa5165dd395e0bc207ad7d6a64cf",
                4611686018427387904L, new Class[]{int.class, Object[].class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(index), placeholders}, null, patchRedirect, true, "75a9aa5165dd395e0bc207ad7d6a64cf",
                    new Class[]{int.class, Object[].class}, Object.class);
        }
        Object arg = null;
        if (placeholders != null && placeholders.length > 0 && index < placeholders.length) {
            arg = placeholders[index];
        }
        return arg;
    }

    /**
     * A '}' at closeTag closes a placeholder only when the latest '{' sits directly before it and
     * that '{' is not preceded by a backslash. For a\{} the '{' follows '\', so the result is
     * false; for {x} the gap is 2, so false; an openTag of -1 means no '{' was seen, so false.
     */
    private static boolean isPlaceholderAt(String msg, int openTag, int closeTag) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(openTag), new Integer(closeTag)}, null, patchRedirect, true, "c9c2578586074980a0655e2ec4122db6",
                4611686018427387904L, new Class[]{String.class, int.class, int.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msg, new Integer(openTag), new Integer(closeTag)}, null, patchRedirect, true, "c9c2578586074980a0655e2ec4122db6",
                    new Class[]{String.class, int.class, int.class}, boolean.class);
        }
        boolean isPlaceholder = true;
        if (openTag - 1 >= 0 && '\\' == msg.charAt(openTag - 1)) {// 判断被转义了
            isPlaceholder = false;
        } else if (openTag < 0 || closeTag - openTag != 1) {// 没有成对出现
            isPlaceholder = false;
        }
        return isPlaceholder;
    }

    /**
     * Null yields null, which StringBuilder.append writes as "null". Boxed primitives and String
     * go through String.valueOf. A Throwable becomes its full stack trace text via
     * Log.getStackTraceString. Any other object becomes JSON via JsonUtils.toJson when the
     * ConfigCenter flag enableLoganGson is on, and otherwise its toString.
     */
    private static String stringify(Object arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, null, patchRedirect, true, "07d83810eb3e4fb542f68adbf9e9e555",
                4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{arg}, null, patchRedirect, true, "07d83810eb3e4fb542f68adbf9e9e555",
                    new Class[]{Object.class}, String.class);
        }
        String str = null;
        if (arg == null) {
            return str;
        } else if (boolean.class == arg.getClass() || Boolean.class == arg.getClass() || byte.class == arg.getClass() || Byte.class == arg.getClass()
                || int.class == arg.getClass() || Integer.class == arg.getClass() || float.class == arg.getClass() || Float.class == arg.getClass() || double.class == arg.getClass() || Double.class == arg.getClass()
                || long.class == arg.getClass() || Long.class == arg.getClass() || short.class == arg.getClass() || Short.class == arg.getClass() || char.class == arg.getClass() || Character.class == arg.getClass()
                || String.class == arg.getClass()) {
            // 基本数据类型处理
            str = String.valueOf(arg);
        } else if (arg instanceof Throwable) {
            // 处理向日志中输出异常堆栈的信息
            str = android.util.Log.getStackTraceString((Throwable) arg);
        } else {
            // The flag is read on every call, so a config change affects later log lines; a null
            // businessConfig falls back to toString.
            if (ConfigCenter.getInstance().businessConfig != null && ConfigCenter.getInstance().businessConfig.enableLoganGson) {
                str = JsonUtils.toJson(arg);
            } else {
                str = Objects.toString(arg);
            }
        }
        return str;
    }

    /**
     * 记录logan下格式化信息
     */
    public static synchronized String formatMessage(String msg, Object... placeholders) {
        if (PatchProxy.isSupport(new Object[]{msg, placeholders}, null, patchRedirect, true, "067583e62d61de871c87003675adfc99",
                4611686018427387904L, new Class[]{String.class, Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{msg, placeholders}, null, patchRedirect, true, "067583e62d61de871c87003675adfc99",
                    new Class[]{String.class, Object[].class}, String.class);
        }
        // With no arguments, msg is returned unchanged, escapes included. Otherwise msg is scanned
        // once: each valid {} is replaced by the next argument, the text between placeholders is
        // copied as the span from closeTag + 1 to openTag, and scanning stops once every argument
        // is used. Being static synchronized, concurrent callers wait on the LogHelper class lock.
        if (placeholders != null && placeholders.length > 0) {
            try {
                // openTag holds the index of the latest '{', or -1 for none; closeTag holds the
                // index of the last consumed '}', or -1 before any, so closeTag + 1 is where the
                // uncopied text begins.
                int openTag = -1;
                int closeTag = -1;
                int index = 0;
                StringBuilder builder = new StringBuilder();
                for (int i = 0, size = msg.length(); i < size; i++) {
                    if (msg.charAt(i) == '{') {
                        // A later '{' overwrites an earlier one, so in {{} only the second '{'
                        // pairs with the '}', and the first is copied as plain text.
                        openTag = i;
                    } else if (msg.charAt(i) == '}') {
                        // 说明语法是错误的
                        if (!isPlaceholderAt(msg, openTag, i)) {
                            // Resetting openTag stops a stray '}' from pairing with an older '{';
                            // the skipped characters are still copied later as part of the next
                            // span or the tail.
                            openTag = -1;
                            continue;
                        }
                        Object arg = argumentAt(index, placeholders);
                        // 加入openTag前的所有字符
                        closeTag++;
                        // Trace for "a{}b{}c" with (1, 2): the first '}' at 2 copies
                        // substring(0,1)="a", then "1", and sets closeTag=2; the second copies
                        // substring(3,4)="b", then "2"; index reaches 2, so the loop stops and the
                        // tail step adds "c", giving "a1b2c".
                        builder.append(msg.substring(closeTag, openTag));
                        // 加入占位符所解析到的值
                        builder.append(stringify(arg));
                        index++;
                        closeTag = i;
                        // Once the arguments run out the loop stops, so surplus {} stay in the
                        // output as literal text through the tail step; surplus arguments are
                        // never read.
                        if (index >= placeholders.length) {
                            break;
                        }
                    }
                }
                // 处理模板字符串结尾不是占位符或者转义符的情况
                if (closeTag < msg.length() - 1) {
                    // Copies everything after the last consumed '}'; if no placeholder was found,
                    // closeTag is still -1, so the whole msg is copied.
                    builder.append(msg.substring(closeTag + 1));
                }
                msg = builder.toString();
                // 处理转义字符，替换掉\{ 和 \}
                if (msg != null && msg.length() > 0) {
                    // Unescaping runs after substitution, so \{} logs as {}; it also applies to
                    // braces that came from argument text, e.g. an argument \} logs as }.
                    msg = msg.replace(FORMAT_ESCAPE_OPEN, FORMAT_PLACEHOLDER_OPEN);
                    msg = msg.replace(FORMAT_ESCAPE_CLOSE, FORMAT_PLACEHOLDER_CLOSE);
                }
            } catch (Exception e) {
                // On a failure here, e.g. a null msg with arguments, the exception goes to
                // LoganLogger.logException and msg is returned as passed in, because msg is only
                // reassigned after the builder finishes.
                LoganLogger.logException(e);
            }
        }
        return msg;
    }

    private static final String FORMAT_PLACEHOLDER_OPEN = "{"; // 占位符开标记
    private static final String FORMAT_PLACEHOLDER_CLOSE = "}"; // 占位符闭合标记

    /**
     * A backslash followed by a brace; formatMessage turns these into bare braces after
     * substitution.
     */
    private static final String FORMAT_ESCAPE_OPEN = "\\" + FORMAT_PLACEHOLDER_OPEN; // 转义符开标记
    private static final String FORMAT_ESCAPE_CLOSE = "\\" + FORMAT_PLACEHOLDER_CLOSE; // 转义符闭合标记
    /**
     * The {} pair that joinPlaceholders repeats once per argument.
     */
    private static final String FORMAT_DELIMITER_STR = FORMAT_PLACEHOLDER_OPEN + FORMAT_PLACEHOLDER_CLOSE;
}
