/*
 * 服务员端下载二维码地址
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

public class WaiterQRCodeUrl implements Serializable {

    /**
     * The accessors keep the field's QrCode spelling, so property names built from them match the
     * field name.
     */
    public String waiterQrCodeUrl;

    public String getWaiterQrCodeUrl() {
        return waiterQrCodeUrl;
    }

    public void setWaiterQrCodeUrl(String waiterQrCodeUrl) {
        this.waiterQrCodeUrl = waiterQrCodeUrl;
    }
}
