/*
 * 服务管控数据（收银与服务员各一份），以 JSON 存在门店偏好里：管控状态（0 为不管控）与管控弹窗的标题、正文和购买引导链接
 */
package com.sankuai.ng.account.waiter.forceoff.bean;

public class ServiceControlBean {
    /**
     * An unset int stays 0, which is the not-controlled value.
     */
    private int status;
    /**
     * Null until set, so readers must check it before reading the title or link.
     */
    private Dialog dialog;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static, so it can be built without an outer ServiceControlBean.
     */
    public static class Dialog {
        private String title;
        /**
         * Holds the dialog's body text.
         */
        private String context;
        /**
         * The purchase guide's title and URL; null when it is not set.
         */
        private Link buyStepsLink;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public Link getBuyStepsLink() {
            return buyStepsLink;
        }
    }

    /**
     * A pair of display text and URL for the purchase guide.
     */
    public static class Link {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
