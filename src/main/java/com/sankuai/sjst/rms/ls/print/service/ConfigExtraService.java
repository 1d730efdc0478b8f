/*
 * Interface for listing each print config together with the printers attached to it.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterQueryListResp;

/**
 * 打印方案连同其打印机的查询
 */
public interface ConfigExtraService {

    ConfigWithPrinterQueryListResp queryList();
}
