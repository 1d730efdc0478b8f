package com.meituan.android.common.sniffer.annotation.type;

/**
 * Stand-in for the sniffer SDK's three-state flag of its view annotations (not in the tree);
 * NULL means "not given".
 */
public enum SnifferBoolean {
    TRUE, FALSE, NULL
}
