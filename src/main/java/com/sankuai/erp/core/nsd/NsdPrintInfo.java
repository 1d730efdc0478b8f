/*
 * Holds one print endpoint's details: ip and port, puid, a DriverModel and whether it can beep. It
 * is a mutable bean that callers fill and read through its getters and setters. The copy
 * constructor gives an independent holder whose fields start equal to the source's.
 */
package com.sankuai.erp.core.nsd;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class NsdPrintInfo {
    private String ip;

    private String puid;

    private DriverModel driverModel;

    /**
     * Stays 0 until setPort is called.
     */
    private int port;

    private boolean supportBeep;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public DriverModel getDriverModel() {
        return driverModel;
    }

    public void setDriverModel(DriverModel driverModel) {
        this.driverModel = driverModel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public NsdPrintInfo(){}

    /**
     * Copies all five fields one by one; driverModel is copied as a reference, so both objects
     * share one DriverModel instance. A null argument throws NullPointerException.
     */
    public NsdPrintInfo(NsdPrintInfo nsdPrintInfo){
        this.driverModel = nsdPrintInfo.driverModel;
        this.ip = nsdPrintInfo.ip;
        this.port = nsdPrintInfo.port;
        this.puid = nsdPrintInfo.puid;
        this.supportBeep = nsdPrintInfo.supportBeep;
    }

    public boolean isSupportBeep() {
        return supportBeep;
    }

    public void setSupportBeep(boolean supportBeep) {
        this.supportBeep = supportBeep;
    }

    @Override
    public String toString() {
        // Lists every field, so a logged value shows the whole state; driverModel is rendered
        // through its own toString.
        return "NsdPrintInfo{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", puid='" + puid + '\'' +
                ", driverModel=" + driverModel +
                ", supportBeep=" + supportBeep +
                '}';
    }
}
