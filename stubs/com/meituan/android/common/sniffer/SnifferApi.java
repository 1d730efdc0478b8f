package com.meituan.android.common.sniffer;

/**
 * Stand-in for the sniffer SDK's recording interface (not in the tree): the calls the facade and
 * the delegate pass on to the engine.
 */
public interface SnifferApi {

    void record(String business, String name, String index);

    void recordSilently(String business, String name, String index);

    void recordWithKey(String business, String name, String tag, String key);

    void recordFull(String business, String name, String tag, String key, String extra);
}
