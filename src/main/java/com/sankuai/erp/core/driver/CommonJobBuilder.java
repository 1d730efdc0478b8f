/*
 * Runs the handler chain over one print job for bitmap output, giving each run a fresh JobContext
 * that carries the job id and the caller's BitmapCallback. Failures leave build as one of three
 * types: transmitter errors and unknown-printer errors are rewrapped in their own type, and
 * anything else becomes JobBuildException.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.JobContext;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.exception.JobBuildException;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 执行链任务的默认构建器
 */
public class CommonJobBuilder extends JobBuilder<CommonJobBuilder.BitmapCallback> {

    // 日志
    private final static Logger2 log = LoggerFactory2.getLogger("CommonJobBuilder");

    public CommonJobBuilder(final DriverContext printer, final JobHandler<BitmapCallback> processor) {
        super(printer, processor);
    }

    @Override
    public int build(final PrintJobWrapper wrapper, final BitmapCallback callback) throws Exception {
        // A null job builds nothing and reports size 0 without calling the callback.
        if (wrapper == null) {
            return 0;
        }

        JobContext context = new JobContext(wrapper.getJobId(), callback);

        try {
            // An empty chain throws NullPointerException here, which the last catch turns into
            // JobBuildException.
            return this.processorChain.handle(wrapper, this.printer, context);
        } catch (TransmitterException e) {
            log.error("CommonJobBuilder build Transmitter error");
            throw new TransmitterException(e);
        } catch (PrinterUnknownException e1) {
            log.error("CommonJobBuilder build Unknown error");
            throw new PrinterUnknownException(e1);
        } catch (Exception e) {
            log.error("CommonJobBuilder build error");
            throw new JobBuildException(e);
        }
    }

    /**
     * 位图渲染的回调
     */
    public abstract static class BitmapCallback implements RenderCallback<IBitmap> {

        /**
         * The chunk size is ignored, and every rendered bitmap goes to render in a single call.
         */
        @Override
        public void render(IBitmap data, ReceiptRenderType type, int chunkSize) throws Exception {
            render(data, type);
        }
    }
}
