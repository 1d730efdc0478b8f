/*
 * 服务管控弹窗的展示内容：标题、正文、购买引导的文字与链接，以及从引导页返回时是否回到登录页
 */
package com.sankuai.ng.account.waiter.forceoff.bean;

/**
 * A plain holder; every string is null until its setter is called.
 */
public class ServiceControlVO {
    private String title;
    private String contentText;
    /**
     * Display text for the purchase guide, kept separate from its URL in buyStepsLink.
     */
    private String buyStepsText;
    private String buyStepsLink;
    /**
     * A public field read directly; setBackToLoginPage writes the same field, and there is no
     * getter.
     */
    public boolean isBackToLoginPage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getBuyStepsText() {
        return buyStepsText;
    }

    public void setBuyStepsText(String buyStepsText) {
        this.buyStepsText = buyStepsText;
    }

    public String getBuyStepsLink() {
        return buyStepsLink;
    }

    public void setBuyStepsLink(String buyStepsLink) {
        this.buyStepsLink = buyStepsLink;
    }

    /**
     * Sets whether leaving the guide page returns to the login page, rather than to where it was
     * opened.
     */
    public void setBackToLoginPage(boolean backToLoginPage) {
        isBackToLoginPage = backToLoginPage;
    }
}
