package com.meituan.android.common.sniffer.bean;

/**
 * Stand-in for the sniffer SDK's exclude entry (not in the tree): an event name left out of
 * reports, for every tag when {@link #type} is empty, else only for that tag.
 */
public class ExcludeConfig {

    public String type;
}
