/*
 * Contract for managing printers: full and kitchen listings, lookup by id, manual and automatic
 * adding, editing, deleting, attaching print configs, and status updates keyed by puid rather than
 * by numeric id.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterUpdateConfigReq;

/**
 * 打印机管理：增删改查、所挂打印方案、启停与连接状态
 */
public interface PrinterService {

    PrinterQueryListResp queryList();

    PrinterQueryListResp queryKitchenList();

    PrinterTO queryOne(int id);

    int add(PrinterSaveReq req);

    int addAuto(PrinterTO printer);

    void update(PrinterSaveReq req);

    void delete(int id);

    void updateConfig(PrinterUpdateConfigReq req);

    void updateStatus(String puid, int status);
}
