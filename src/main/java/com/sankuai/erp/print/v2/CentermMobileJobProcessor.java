/*
 * Processes ESC_XML print jobs as bitmaps for the device served by CentermMobileService. canHandle
 * admits a job only when the device check passes. doProcess casts the render callback to a
 * BitmapCallback and runs a CentermMobileGenerator around the inherited bitmap render step.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.CommonJobBuilder.BitmapCallback;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.PrintGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.processor.BitmapJobProcessor;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class CentermMobileJobProcessor<E extends EscInstructionSet> extends BitmapJobProcessor {

    public CentermMobileJobProcessor(EscInstructionSet instructionSet, TemplateParser parser, ElementParser elementParser) {
        super(instructionSet, parser, elementParser);
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("CentermMobileJobProcessor");
    }

    @Override
    protected int writeJob(PrintJobWrapper wrapper, DriverContext driverContext,
                          BitmapCallback bitmapCallback) throws Exception {
        // process returns the size of the bitmaps drawn; ORed into 0 it is returned unchanged.
        int erroCode = 0;
        PrintGenerator<Void> erpPrintXmlGenerator = new CentermMobileGenerator(driverContext);
        // start must precede render and end must follow it. If render throws, end is skipped and
        // the exception propagates.
        erpPrintXmlGenerator.start(wrapper);
        erroCode = erroCode | process(wrapper, bitmapCallback);
        erpPrintXmlGenerator.end(wrapper);
        return erroCode;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper jobWrapper) {
        // isK9Ready performs the same model-or-property check as isK9Device and does not look at
        // the bound service.
        return CentermMobileService.isK9Ready() && jobWrapper.getType() == JobType.ESC_XML;
    }

    @Override
    protected int doProcess(PrintJobWrapper jobWrapper, DriverContext driverContext,
                            RenderCallback renderCallback) throws Exception {
        // The cast throws ClassCastException if the caller passes a RenderCallback that is not a
        // BitmapCallback.
        return writeJob(jobWrapper, driverContext, (BitmapCallback) renderCallback);
    }
}
