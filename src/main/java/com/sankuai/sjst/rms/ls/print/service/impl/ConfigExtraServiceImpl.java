/*
 * Builds a list pairing every print config with the printers attached to it. For each config
 * returned by ConfigService.queryList it reads the printer-config relations, loads each printer by
 * id, drops missing or deleted ones and converts the rest with PrintConverter. The result keeps
 * the config order from ConfigService, and a config with no live printers still appears, with an
 * empty printer list.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印方案连同挂着它的打印机（已删除的打印机不列）：每个方案一项
 */
@Singleton
public class ConfigExtraServiceImpl implements ConfigExtraService {

    @Inject
    PrinterConfigDao printerConfigDao;

    @Inject
    PrinterDao printerDao;

    @Inject
    ConfigService configService;

    @Inject
    public ConfigExtraServiceImpl() {
    }

    @Override
    public ConfigWithPrinterQueryListResp queryList() {
        List<ConfigWithPrinterTO> list = new ArrayList<>();
        try {
            for (ConfigTO config : configService.queryList()) {
                List<PrinterTO> printers = new ArrayList<>();
                // One relation query per config plus one printer lookup per relation, so the cost
                // grows with configs times attached printers.
                for (PrinterConfigDO relation : printerConfigDao.queryByConfig(config.getId())) {
                    PrinterDO printer = printerDao.queryById(relation.getPrinterId());
                    // getDeleted may be null; Boolean.TRUE.equals treats null as not deleted, so
                    // only an explicit true hides the printer.
                    if (printer != null && !Boolean.TRUE.equals(printer.getDeleted())) {
                        printers.add(PrintConverter.toTO(printer));
                    }
                }
                ConfigWithPrinterTO item = new ConfigWithPrinterTO();
                item.setConfig(config);
                item.setPrinters(printers);
                list.add(item);
            }
        } catch (SQLException e) {
            // Any database failure aborts the whole listing and the items gathered so far are
            // discarded.
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        ConfigWithPrinterQueryListResp resp = new ConfigWithPrinterQueryListResp();
        resp.setConfigList(list);
        return resp;
    }
}
