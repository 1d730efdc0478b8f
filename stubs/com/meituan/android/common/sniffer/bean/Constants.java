package com.meituan.android.common.sniffer.bean;

/**
 * Stand-in for the sniffer SDK's constants (not in the tree): the default business name and the
 * "commandId" values that pick a command's class when a monitor config is read.
 */
public final class Constants {

    public static final String DEFAULT_BUSINESS = "default";

    public static final String COMMAND_ID_FORWARD = "forward";
    public static final String COMMAND_ID_END = "end";
    public static final String COMMAND_ID_START = "start";
    public static final String COMMAND_ID_VIEW = "view";
    public static final String COMMAND_ID_HTTP = "http";
    public static final String COMMAND_ID_THROW = "throw";
    public static final String COMMAND_ID_CUSTOM = "custom";

    private Constants() {
    }
}
