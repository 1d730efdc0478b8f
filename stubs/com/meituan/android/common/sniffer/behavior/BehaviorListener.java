package com.meituan.android.common.sniffer.behavior;

/**
 * Stand-in for the sniffer SDK's behaviour callback (not in the tree): told when the app comes to
 * or leaves the foreground.
 */
public interface BehaviorListener {

    default void onForegroundChanged(boolean foreground) {
    }
}
