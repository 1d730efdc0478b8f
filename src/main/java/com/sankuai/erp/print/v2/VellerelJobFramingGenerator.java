/*
 * 联迪（Vellerel）位图任务的头尾指令：正文前没有指令，正文后走一次纸（EscCommandConverter 的走纸指令）。
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.parser.generator.JobFramingGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class VellerelJobFramingGenerator implements JobFramingGenerator<List<Printer.c>> {

    VellerelJobFramingGenerator(DriverContext context) {
    }

    @Override
    public List<Printer.c> buildHeader(PrintJobWrapper job) {
        // A new mutable list on each call, so a caller may append to the header.
        return new ArrayList<>();
    }

    @Override
    public List<Printer.c> buildFooter(PrintJobWrapper job) {
        // Exactly one feed command; the list is immutable, so adding to the footer throws
        // UnsupportedOperationException.
        return Collections.singletonList(EscCommandConverter.createFeedCommand());
    }
}
