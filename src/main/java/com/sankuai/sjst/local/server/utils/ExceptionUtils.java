/*
 * Turns a Throwable into either its full printed stack trace or an MD5 of its stack frames, for
 * logging errors and grouping them.
 */
package com.sankuai.sjst.local.server.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {

    /**
     * 获取异常的StackTrace的String形式
     */
    public static String getStackTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter, true);
        // printStackTrace writes the whole chain, including causes, into the in-memory writer; a
        // null e throws NullPointerException here.
        e.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }

    /**
     * 获取异常的StackTrace的md5值
     */
    public static String getStackMd5(Throwable e) {
        if (e == null) {
            return "";
        }
        // Only the frames are hashed, not the message or exception type, so throws from the same
        // call path with different messages share one hash.
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        if (stackTraceElements == null) {
            return "";
        }
        StringBuilder stackMsg = new StringBuilder(256);
        for (StackTraceElement temp : stackTraceElements) {
            stackMsg.append(temp);
        }
        return DigestUtils.md5Hex(stackMsg.toString());
    }
}
