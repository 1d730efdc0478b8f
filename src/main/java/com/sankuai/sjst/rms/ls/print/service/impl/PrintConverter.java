/*
 * Static helpers converting printers and jobs between database objects and API objects. Nullable
 * Integer fields become 0 through intValue on the way out and a null deleted flag becomes false;
 * copy goes the other way, overwriting the editable fields of an existing PrinterDO.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.print.api.to.JobTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;

/**
 * 打印机、打印任务在库表对象与接口对象之间的转换
 */
final class PrintConverter {

    /**
     * Private constructor keeps the class static-only.
     */
    private PrintConverter() {
    }

    static PrinterTO toTO(PrinterDO printerDO) {
        PrinterTO to = new PrinterTO();
        to.setId(printerDO.getId());
        to.setDeviceIdOwn(intValue(printerDO.getDeviceIdOwn()));
        to.setDeviceIdSdk(intValue(printerDO.getDeviceIdSdk()));
        to.setPuid(printerDO.getPuid());
        // The display puid is the raw puid unchanged.
        to.setPuidDisplay(printerDO.getPuid());
        to.setName(printerDO.getName());
        to.setBrand(printerDO.getBrand());
        to.setModel(printerDO.getModel());
        to.setComm(intValue(printerDO.getComm()));
        to.setInstruct(intValue(printerDO.getInstruct()));
        to.setWidth(intValue(printerDO.getWidth()));
        to.setBuzz(intValue(printerDO.getBuzz()));
        to.setBuzzTimes(intValue(printerDO.getBuzzTimes()));
        to.setBuzzLevel(intValue(printerDO.getBuzzLevel()));
        to.setPrintMethod(intValue(printerDO.getPrintMethod()));
        to.setStatus(intValue(printerDO.getStatus()));
        to.setStarted(intValue(printerDO.getStarted()));
        to.setType(intValue(printerDO.getType()));
        to.setRetryTimes(intValue(printerDO.getRetryTimes()));
        to.setFeedLine(intValue(printerDO.getFeedLine()));
        to.setPrinterDpi(intValue(printerDO.getPrinterDpi()));
        to.setErrorReason(printerDO.getErrorReason());
        // Only an explicit true marks the printer deleted.
        to.setDeleted(Boolean.TRUE.equals(printerDO.getDeleted()));
        return to;
    }

    /**
     * 接口对象的值写入库表对象（id、状态与删除标记不变）
     */
    static PrinterDO copy(PrinterTO to, PrinterDO printerDO) {
        // errorReason is also left untouched, and the same PrinterDO is returned for chaining.
        printerDO.setDeviceIdOwn(to.getDeviceIdOwn());
        printerDO.setDeviceIdSdk(to.getDeviceIdSdk());
        printerDO.setPuid(to.getPuid());
        printerDO.setName(to.getName());
        printerDO.setBrand(to.getBrand());
        printerDO.setModel(to.getModel());
        printerDO.setComm(to.getComm());
        printerDO.setInstruct(to.getInstruct());
        printerDO.setWidth(to.getWidth());
        printerDO.setBuzz(to.getBuzz());
        printerDO.setBuzzTimes(to.getBuzzTimes());
        printerDO.setBuzzLevel(to.getBuzzLevel());
        printerDO.setPrintMethod(to.getPrintMethod());
        printerDO.setStarted(to.getStarted());
        printerDO.setType(to.getType());
        printerDO.setRetryTimes(to.getRetryTimes());
        printerDO.setFeedLine(to.getFeedLine());
        printerDO.setPrinterDpi(to.getPrinterDpi());
        return printerDO;
    }

    /**
     * A null printer id, receipt type, status or created time becomes 0, so 0 can stand for an
     * unknown value.
     */
    static JobTO toTO(JobDO job) {
        JobTO to = new JobTO();
        to.setId(job.getId());
        to.setOrderNo(job.getOrderNo());
        to.setPrinterId(intValue(job.getPrinterId()));
        to.setPrinterName(job.getPrinterName());
        to.setReceipType(intValue(job.getReceiptType()));
        to.setReceiptName(job.getReceiptName());
        to.setTableName(job.getTableName());
        to.setContent(job.getContent());
        to.setStatus(intValue(job.getStatus()));
        to.setCreatedTime(job.getCreatedTime() == null ? 0L : job.getCreatedTime());
        to.setFailReason(job.getFailReason());
        return to;
    }

    /**
     * Shared null-to-zero helper, also used by JobServiceImpl and PrintServiceImpl when building
     * dispatch messages.
     */
    static int intValue(Integer value) {
        return value == null ? 0 : value;
    }
}
