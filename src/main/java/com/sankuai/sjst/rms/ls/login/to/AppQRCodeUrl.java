/*
 * 管家应用的下载二维码地址（副屏展示）
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

public class AppQRCodeUrl implements Serializable {

    /**
     * Public, so it can be read directly as well as through the getter and setter below.
     */
    public String manageQRCodeUrl;

    public String getManageQRCodeUrl() {
        return manageQRCodeUrl;
    }

    public void setManageQRCodeUrl(String manageQRCodeUrl) {
        this.manageQRCodeUrl = manageQRCodeUrl;
    }
}
