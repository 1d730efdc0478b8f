/*
 * Contract for per-device receipt bindings, which decide the printer each receipt type of a device
 * prints on, or the cashier device that prints it instead, with lookups used when resolving where
 * a ticket ends up.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;

import java.util.List;

/**
 * 设备的票据绑定：某设备的某种票据打到哪台打印机，或交给哪台收银代打
 */
public interface PrinterExtraService {

    List<PrinterBindTO> queryBind(int deviceId);

    void updateBind(int deviceId, List<PrinterBindTO> binds);

    /**
     * 设备这种票据最终出票的打印机（交给收银代打时取该收银的绑定）；未绑定为空
     */
    PrinterDO queryBindPrinter(int deviceId, int receiptType);

    /**
     * 服务员设备这种票据交给代打的收银设备 id，未绑定收银为 -1
     */
    int queryBindPos(int deviceId, int receiptType);
}
