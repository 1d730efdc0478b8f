/*
 * Exposes printer management to the HTTP layer. Add, delete, update, config and status changes
 * delegate to PrinterService and return a fresh EmptyTO. Bind updates first build a full list of
 * receipt binds, from the request or from ReceiptService.queryList, and then hand it to
 * PrinterExtraService together with the calling device's id from RequestContext. queryList
 * enlarges the PrinterService result with POS options from IDeviceService and with that device's
 * current binds.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterUpdateConfigReq;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印机接口：打印机增删改查、所挂方案、连接状态，发起设备的票据绑定
 */
@RestController
@Singleton
public class PrinterController {

    @Inject
    PrinterService printerService;

    @Inject
    PrinterExtraService printerExtraService;

    @Inject
    ConfigService configService;

    @Inject
    TableService.Iface tableService;

    @Inject
    IDeviceService deviceService;

    @Inject
    ReceiptService receiptService;

    @Inject
    public PrinterController() {
    }

    /**
     * add and update take the same PrinterSaveReq type.
     */
    public EmptyTO add(PrinterSaveReq req) {
        printerService.add(req);
        return new EmptyTO();
    }

    /**
     * addAuto takes a bare PrinterTO rather than a PrinterSaveReq.
     */
    public EmptyTO addAuto(PrinterTO printer) {
        printerService.addAuto(printer);
        return new EmptyTO();
    }

    public EmptyTO delete(Integer id) {
        printerService.delete(id);
        return new EmptyTO();
    }

    public EmptyTO update(PrinterSaveReq req) {
        printerService.update(req);
        return new EmptyTO();
    }

    public EmptyTO updateConfig(PrinterUpdateConfigReq req) {
        printerService.updateConfig(req);
        return new EmptyTO();
    }

    public EmptyTO updateStatus(String puid, Integer status) {
        printerService.updateStatus(puid, status);
        return new EmptyTO();
    }

    /**
     * 发起设备的票据绑定整体替换为传入的列表
     */
    public EmptyTO updateBind(PrinterBindTO[] binds) {
        // Entries are collected in order, and an expanded entry produces one bind per receipt
        // kind. Duplicates are not removed, so a type-0 entry followed by an explicit entry for
        // the same kind yields two binds for that kind.
        List<PrinterBindTO> all = new ArrayList<>();
        // A null array is treated as empty, so the service receives an empty list for the device.
        for (PrinterBindTO bind : binds == null ? new PrinterBindTO[0] : binds) {
            // 不带票据类型（点菜 PAD 选一台收银）时，全部票据都绑到这里
            if (bind.getReceiptType() == 0) {
                for (OptionTO receipt : receiptService.queryList()) {
                    // Each receipt option's value is parsed as the receipt type. For example, bind
                    // (bindId 7, receiptType 0, type 2) with option values "1" and "3" adds (7, 1,
                    // 2) and (7, 3, 2); a non-numeric value throws NumberFormatException before
                    // anything is saved.
                    all.add(new PrinterBindTO(bind.getBindId(), Integer.parseInt(receipt.getValue()), bind.getType()));
                }
            } else {
                all.add(bind);
            }
        }
        // The service is called only after the whole list is built, so a failure during expansion
        // leaves the stored binds untouched.
        printerExtraService.updateBind(RequestContext.getDeviceId(), all);
        return new EmptyTO();
    }

    /**
     * 发起设备的全部票据都绑定到同一个打印机或收银
     */
    public EmptyTO updateBind(Integer type, Long bindId) {
        // Builds one bind per receipt option, all pointing at the same bindId and type. For
        // example, bindId 5 and type 1 with options "1" and "3" produce (5, 1, 1) and (5, 3, 1).
        List<PrinterBindTO> binds = new ArrayList<>();
        for (OptionTO receipt : receiptService.queryList()) {
            binds.add(new PrinterBindTO(bindId, Integer.parseInt(receipt.getValue()), type));
        }
        // The list is the same kind the array overload passes, so both paths store binds through
        // one call on PrinterExtraService.
        printerExtraService.updateBind(RequestContext.getDeviceId(), binds);
        return new EmptyTO();
    }

    /**
     * 打印机列表，连同门店的收银（可绑定的 POS）与发起设备的票据绑定
     */
    public PrinterQueryListResp queryList() {
        PrinterQueryListResp resp = printerService.queryList();
        List<OptionTO> poses = new ArrayList<>();
        // Master POS devices are listed before slave POS devices, and each group follows the order
        // IDeviceService returns.
        for (DeviceType type : Arrays.asList(DeviceType.MASTER_POS, DeviceType.SLAVE_POS)) {
            for (Integer deviceId : deviceService.getDeviceIdsByDeviceType(type.getType())) {
                // Each option's label is the device type's description followed by the id, and its
                // value is the id as text. For example, device 3 of a type described as "X"
                // becomes label "X3" with value "3", which is the form a bindId is submitted in.
                poses.add(new OptionTO(type.getDescription() + deviceId, String.valueOf(deviceId)));
            }
        }
        // The object returned by printerService is modified in place before it is returned.
        resp.setPoses(poses);
        // The binds are those of the calling device, so different devices calling the same
        // endpoint get different binds.
        resp.setBind(printerExtraService.queryBind(RequestContext.getDeviceId()));
        return resp;
    }

    /**
     * Unlike queryList, this returns the service result unchanged, without POS options or binds.
     */
    public PrinterQueryListResp queryKitchenList() {
        return printerService.queryKitchenList();
    }

    public PrinterTO queryOne(Integer id) {
        return printerService.queryOne(id);
    }
}
