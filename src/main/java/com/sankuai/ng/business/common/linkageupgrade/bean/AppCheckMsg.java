/*
 * 本地服务推来的版本兼容消息（COMPATIBLE）：提示标题、副标题和新版本下载地址。
 */
package com.sankuai.ng.business.common.linkageupgrade.bean;

public class AppCheckMsg {

    private String title;
    private String subTitle;
    private String downloadUrl;

    /**
     * Leaves all three fields null; with no setters, only reflection can fill them afterwards.
     */
    public AppCheckMsg() {
    }

    /**
     * There are no setters, so values set here never change through this class.
     */
    public AppCheckMsg(String title, String subTitle, String downloadUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.downloadUrl = downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
