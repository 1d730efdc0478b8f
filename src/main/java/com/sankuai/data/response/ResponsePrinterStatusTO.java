package com.sankuai.data.response;

/**
 * Status is a raw int with no range check here. It reads 0 unless set.
 */
public class ResponsePrinterStatusTO {
    private String puid;
    private int status;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
