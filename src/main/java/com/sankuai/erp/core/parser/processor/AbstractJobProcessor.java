/*
 * Base of a chain of job handlers. Each processor reports through canHandle whether a print job is
 * its own; if so it handles the job in doProcess, and if not it passes the job to the next handler
 * set with setNext. Subclasses supply the logger, the test and the work.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 打印任务处理器
 */
public abstract class AbstractJobProcessor<L extends RenderCallback, I extends InstructionSet> implements
    JobHandler<L> {

    protected final I instruction;

    protected final Logger2 logger;

    /**
     * The next handler in the chain; null marks the end.
     */
    protected JobHandler<L> next;

    public AbstractJobProcessor(final I instruction) {
        super();
        this.instruction = instruction;
        // createLogger is called from this constructor, before subclass fields are initialized, so
        // overrides must not depend on those fields.
        this.logger = this.createLogger();
    }

    /**
     * 以GBK编码将字符串写入输出流
     */
    protected void writeString2(final String str, final ByteArrayOutputStream bos) {
        // Null or empty text and a missing stream are ignored without any message.
        if (PrinterTextUtils.isEmpty(str) || bos == null) {
            return;
        }

        try {
            // An IOException is logged and not rethrown, and the stream keeps whatever was written
            // before it.
            bos.write(str.getBytes(Charset.forName("GBK")));
        } catch (IOException e) {
            logger.error("writeString() -> exception -> str -> " + str, e);
        }
    }

    @Override
    public int process(PrintJobWrapper printJob, DriverContext driverContext, L callback) throws Exception {
        // Returns 0 for a null job, and also when no handler in the chain accepts the job.
        int result = 0;
        if (printJob == null) {
            return result;
        }

        // The first handler that accepts the job ends the walk; later handlers never see it.
        if (canHandle(printJob)) {
            result = doProcess(printJob, driverContext, callback);
        } else if (next != null) {
            result = next.process(printJob, driverContext, callback);
        }
        return result;
    }

    @Override
    public JobHandler<L> getNext() {
        return next;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public void setNext(JobHandler<L> jobHandler) {
        this.next = jobHandler;
    }

    protected abstract Logger2 createLogger();

    protected abstract boolean canHandle(PrintJobWrapper printJob);

    protected abstract int doProcess(PrintJobWrapper printJob, DriverContext driverContext, L callback) throws Exception;
}
