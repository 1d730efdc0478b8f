package com.meituan.android.common.horn;

/**
 * 替身（stand-in for the maker's remote config SDK）：某个配置有结果时的回调，available 为 false 表示没取到。
 */
public interface HornCallback {
    void onChanged(boolean available, String result);
}
