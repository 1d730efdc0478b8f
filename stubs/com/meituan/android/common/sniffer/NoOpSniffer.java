package com.meituan.android.common.sniffer;

/**
 * Stand-in for the sniffer SDK's default recorder (not in the tree): used until init puts the
 * engine in place; drops every call. {@link #enabled} is the remote switch the delegate reads.
 */
final class NoOpSniffer implements SnifferApi {

    static volatile boolean enabled = true;

    @Override
    public void record(String business, String name, String index) {
    }

    @Override
    public void recordSilently(String business, String name, String index) {
    }

    @Override
    public void recordWithKey(String business, String name, String tag, String key) {
    }

    @Override
    public void recordFull(String business, String name, String tag, String key, String extra) {
    }
}
