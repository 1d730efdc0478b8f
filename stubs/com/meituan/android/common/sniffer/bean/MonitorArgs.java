package com.meituan.android.common.sniffer.bean;

import java.util.Map;

/**
 * Stand-in for the sniffer SDK's monitor call record (not in the tree): one call of a configured
 * method as handed to a monitor and to custom reporters.
 */
public class MonitorArgs<T extends MonitorConfig.Command> {

    public String methodNumber;
    public T command;
    public Object current;
    public Object[] args;
    public String module;
    public String type;
    public String describe;
    public Map<String, String> exts;
}
