/*
 * Handles open-cash-box jobs by writing the instruction set's drawer-open command to a byte
 * callback.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 钱箱打印任务处理器
 */
public class CashBoxJobProcessor<E extends InstructionSet> extends AbstractJobProcessor {


    public CashBoxJobProcessor(InstructionSet instruction) {
        super(instruction);
    }

    /**
     * 将打开钱箱的指令写入
     *
     * @return 写入的字节数
     */
    public int writeJob(PrintJobWrapper printJob, DriverContext driverContext, ByteArrayJobBuilder.ByteArrayCallback callback) throws Exception {
        int count = 0;
        // If the instruction set has no cash-box command (an empty one), nothing is written and 0
        // is returned; otherwise the count is the length of the command.
        byte[] cashBox = instruction.getOpenDrawerCommand();
        if (cashBox.length > 0) {
            callback.write(cashBox);
            count += cashBox.length;
        }
        return count;
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("CashBoxJobProcessor");
    }

    @Override
    protected boolean canHandle(PrintJobWrapper printJob) {
        // This handler is chosen only by the job's open-box flag.
        return printJob.isOpenBox();
    }

    @Override
    public int doProcess(PrintJobWrapper printJob, DriverContext driverContext, RenderCallback callback) throws Exception {
        // The callback must be a ByteArrayCallback, or the cast throws a ClassCastException.
        return writeJob(printJob, driverContext, (ByteArrayJobBuilder.ByteArrayCallback) callback);
    }
}
