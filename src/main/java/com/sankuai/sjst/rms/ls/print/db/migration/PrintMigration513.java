/*
 * On servlet context start, fills in the type of printers whose type is null or DEFAULT. A printer
 * with the TSPL instruction set becomes a label printer and any other becomes thermal, each saved
 * by its own update. Printers that already have another type are skipped, so a second run changes
 * nothing. A SQLException is logged and stops the remaining updates.
 */
package com.sankuai.sjst.rms.ls.print.db.migration;

import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.print.common.PrinterEnum;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 5.13 打印机数据升级：升级前的打印机没有类型（PrinterEnum.Type.DEFAULT），按指令集补上——标签指令为标签打印机，
 * 其余为热敏打印机。打印机 DAO 取自 InjectMap 登记的 bean
 */
@Slf4j
@Singleton
public class PrintMigration513 extends AbstractLSContextListener {

    @Inject
    public PrintMigration513() {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // The DAO is fetched through BeanUtils rather than through an injected field.
        PrinterDao printerDao = BeanUtils.getBean(PrinterDao.class);
        try {
            for (PrinterDO printer : printerDao.queryAvailable()) {
                if (printer.getType() != null && printer.getType() != PrinterEnum.Type.DEFAULT.getValue()) {
                    continue;
                }
                // Calling equals on the boxed TSPL value avoids unboxing a null instruct. A
                // printer with no instruct becomes thermal.
                printer.setType(Integer.valueOf(PrinterEnum.Instruct.TSPL.getValue()).equals(printer.getInstruct())
                        ? PrinterEnum.Type.LABEL.getValue() : PrinterEnum.Type.THERMAL.getValue());
                printerDao.update(printer);
            }
        } catch (SQLException e) {
            log.error("print migration 513 fail", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
