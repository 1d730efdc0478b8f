package com.meituan.snare;

/**
 * 替身（stand-in for the snare crash SDK's ReportExtras）：随崩溃记录一起交出的附加标记和值。
 */
public class ReportExtras {
    private final String extraTag;
    private final String extraValue;

    public ReportExtras(String extraTag, String extraValue) {
        this.extraTag = extraTag;
        this.extraValue = extraValue;
    }

    public String getExtraTag() {
        return extraTag == null ? "" : extraTag;
    }

    public String getExtraValue() {
        return extraValue == null ? "" : extraValue;
    }
}
