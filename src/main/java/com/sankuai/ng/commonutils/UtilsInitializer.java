/*
 * 通用工具的初始化：启动时（BaseConfigInit）设入所在平台的适配。
 */
package com.sankuai.ng.commonutils;

import com.sankuai.ng.common.utils.AndroidUtilsAdapter;

public final class UtilsInitializer {

    private static volatile AndroidUtilsAdapter adapter;

    private UtilsInitializer() {
    }

    /**
     * Stores the adapter in a volatile field. A later call replaces the earlier adapter, and null
     * is accepted.
     */
    public static void init(AndroidUtilsAdapter utilsAdapter) {
        adapter = utilsAdapter;
    }
}
