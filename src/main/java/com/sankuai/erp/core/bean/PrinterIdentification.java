/*
 * 打印机身份信息，由网口打印机的查询回复得到：打印机 ID、ROM ID、固件 ID、厂商名、打印机名与序列号。
 */
package com.sankuai.erp.core.bean;

/**
 * A mutable bean for a printer's identity fields. Each setter stores its argument unchanged and
 * each getter returns it, so a field that is never set reads back as null.
 */
public class PrinterIdentification {
    private String printerId;
    private String romID;
    private String firmwareID;
    private String manufacturerName;
    private String printerName;
    private String sn;

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public String getRomID() {
        return romID;
    }

    public void setRomID(String romID) {
        this.romID = romID;
    }

    public String getFirmwareID() {
        return firmwareID;
    }

    public void setFirmwareID(String firmwareID) {
        this.firmwareID = firmwareID;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // Prints every string field inside single quotes, so a null field shows as 'null' and
        // cannot be told apart from the literal text null.
        return "PrinterIdentification{" +
                "printerId='" + printerId + '\'' +
                ", romID='" + romID + '\'' +
                ", firmwareID='" + firmwareID + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", printerName='" + printerName + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
