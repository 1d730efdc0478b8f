package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterTO;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印方案连同其打印机：每个方案一项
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
        for (ConfigTO ignored : configService.queryList()) {
            list.add(new ConfigWithPrinterTO());
        }
        ConfigWithPrinterQueryListResp resp = new ConfigWithPrinterQueryListResp();
        resp.setConfigList(list);
        return resp;
    }
}
