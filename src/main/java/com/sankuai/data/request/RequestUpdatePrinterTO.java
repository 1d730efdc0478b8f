package com.sankuai.data.request;

/**
 * Pairs a printer puid with a new width. The width reads 0 if never set.
 */
public class RequestUpdatePrinterTO {

    /**打印机的端口*/
    private String puid;

    /**打印机的宽度*/
    private int width;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
