/*
 * 由页面（Activity、Fragment、Presenter 等对象）得到埋点用的页面标识：页面名为类名，页面 key 为类名加实例标识，
 * 同一对象每次得到同一个 key。
 */
package com.sankuai.ng.business.monitor.analysis;

/**
 * Holds only static helpers behind a private constructor. A null page yields an empty string
 * rather than an exception.
 */
public final class AnalysisCallbacks {

    private AnalysisCallbacks() {
    }

    public static String getPageName(Object page) {
        return page == null ? "" : page.getClass().getName();
    }

    /**
     * Joins the class name and the identity hash in hex, e.g. com.x.MainActivity@1b6d3586. The
     * identity hash ignores any overridden hashCode, so two distinct but equal pages usually get
     * different keys.
     */
    public static String generatePageInfoKey(Object page) {
        return page == null ? "" : page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }

    /**
     * getPageKey, getPageInfo, getTag, create and from all return this same key.
     */
    public static String getPageKey(Object page) {
        return generatePageInfoKey(page);
    }

    public static String getPageInfo(Object page) {
        return generatePageInfoKey(page);
    }

    public static String getTag(Object page) {
        return generatePageInfoKey(page);
    }

    public static String create(Object page) {
        return generatePageInfoKey(page);
    }

    public static String from(Object page) {
        return generatePageInfoKey(page);
    }
}
