/*
 * 替身（stand-in）：登录中心 SDK 解析出的可展示错误
 */
package com.meituan.epassport.base.error;

public class EpassportException extends Exception {
    private final boolean show;
    private final String showMessage;

    public EpassportException(boolean show, String showMessage) {
        super(showMessage);
        this.show = show;
        this.showMessage = showMessage;
    }

    public boolean isShow() {
        return show;
    }

    public String getShowMessage() {
        return showMessage;
    }
}
