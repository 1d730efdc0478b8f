package com.meituan.android.common.sniffer.annotation.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the sniffer SDK's condition element of its annotations (not in the tree); the
 * annotations only declare empty condition lists.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SnifferCondition {
}
