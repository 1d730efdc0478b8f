/*
 * 顶部菜单栏各入口（消息、用户中心、帮助中心、打印、网络状态）的配置：帮助页ID与埋点 cid，未配置时为空
 */
package com.sankuai.ng.commonutils.titlebar;

/**
 * One getter per entry, five in total; any of them may return null.
 */
public interface TitleBarConfig {

    ItemConfig getMessageConfig();

    ItemConfig getUserCenterConfig();

    ItemConfig getHelpCenterConfig();

    ItemConfig getPrintConfig();

    ItemConfig getNetStatusConfig();

    /**
     * Plain mutable holder with public fields and no constructor, so pageId and cid start as null.
     */
    class ItemConfig {
        /**
         * 帮助中心的页面ID
         */
        public String pageId;
        /**
         * 埋点 cid
         */
        public String cid;
    }
}
