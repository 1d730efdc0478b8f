/*
 * A job builder whose callback type adds onCommandsReady, so the processor chain can hand over a
 * list of Printer.c commands as well as rendered bitmaps. build tags the caller's callback with
 * the job id and returns the count that the chain produces.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

public class VellerelJobBuilder extends JobBuilder<VellerelJobBuilder.PrintJobCallback> {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelJobBuilder");

    public VellerelJobBuilder(DriverContext printer, JobHandler<PrintJobCallback> processor) {
        super(printer, processor);
    }

    @Override
    public int build(PrintJobWrapper jobWrapper, PrintJobCallback renderCallback) throws Exception {
        // A null job yields 0 and never reaches the processor chain.
        if (jobWrapper == null) {
            return 0;
        }

        // The wrapper carries the job id alongside the caller's callback into the processor chain.
        JobCallbackWrapper callbackWrapper = new JobCallbackWrapper(jobWrapper.getJobId(), renderCallback);
        return processorChain.process(jobWrapper, printer, callbackWrapper);
    }


    public static abstract class PrintJobCallback implements RenderCallback<IBitmap> {

        public abstract void onCommandsReady(List<Printer.c> commands) throws Exception;

        @Override
        public void render(IBitmap bitmap, ReceiptRenderType renderType, int isDeliver) throws Exception {
            render(bitmap, renderType);
        }
    }
}
