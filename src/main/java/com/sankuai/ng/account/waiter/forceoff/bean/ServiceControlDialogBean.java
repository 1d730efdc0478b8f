/*
 * 服务管控提示（如点位未购买）随消息下发的内容：购买引导页的链接
 */
package com.sankuai.ng.account.waiter.forceoff.bean;

public class ServiceControlDialogBean {
    /**
     * Null until populated; there is no setter.
     */
    private Link guideLink;

    public Link getGuideLink() {
        return guideLink;
    }

    public static class Link {
        /**
         * The URL of the purchase guide page.
         */
        private String link;

        public String getLink() {
            return link;
        }
    }
}
