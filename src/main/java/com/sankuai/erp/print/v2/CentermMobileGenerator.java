/*
 * 升腾（Centerm）打印任务的开始与结束：开始时不做事，正文渲染完后让打印机走一行纸（CentermMobileService.feedLine）。
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.parser.generator.PrintGenerator;

class CentermMobileGenerator implements PrintGenerator<Void> {

    CentermMobileGenerator(DriverContext context) {
    }

    /**
     * Nothing is sent before the content; null is the only result either method returns.
     */
    @Override
    public Void start(PrintJobWrapper job) {
        return null;
    }

    @Override
    public Void end(PrintJobWrapper job) {
        // The paper feed happens as a side effect on the service while the end is built, not as
        // returned data.
        CentermMobileService.feedLine();
        return null;
    }
}
