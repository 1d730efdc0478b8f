/*
 * 替身（stand-in）：帮助中心模块（云端帮助页）不在本项目中；这里只有打开帮助中心时给的页面ID。
 */
package com.sankuai.ng.business.helpcenter.common;

public class HelpCenterConfig {

    private final String pageId;

    private HelpCenterConfig(String pageId) {
        this.pageId = pageId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String pageId;

        public Builder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public HelpCenterConfig build() {
            return new HelpCenterConfig(pageId);
        }
    }
}
