/*
 * Builds a short error report text. It contains the given prefix line, the exception's toString
 * line, then at most the top two stack frames, each as a tab-indented "at" line.
 */
package com.sankuai.erp.core.monitor;

import java.text.MessageFormat;

public class ErrorReportFormatter {
    public static final String firstErrorPrefix = "任务构建报错 ";
    public static final String secondErrorPrefix = "任务传输报错 ";
    public static final String thirdErrorPrefix = "硬件驱动服务报错 ";
    public static final String fourthErrorPrefix = "未知报错 ";

    public static String formatErrorReport(String reportPrefix, Exception e) {
        StringBuffer sb = new StringBuffer();
        sb.append(reportPrefix).append("\n");
        sb.append(e.toString()).append("\n");

        StackTraceElement[] stackTrace = e.getStackTrace();
        // A trace of ten frames yields two "at" lines. A trace with no frames yields only the
        // prefix and exception lines.
        if (stackTrace.length >= 2) {
            sb.append(MessageFormat.format("\tat {0}\n\tat {1}\n",
                    stackTrace[0], stackTrace[1]));
        } else if (stackTrace.length >= 1) {
            sb.append(MessageFormat.format("\tat {0}\n",
                    stackTrace[0]));
        }

        return sb.toString();
    }
}
