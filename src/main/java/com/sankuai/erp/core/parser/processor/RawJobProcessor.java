/*
 * Passes raw print data from the wrapper to the output for RAW_DATA jobs. It adds the ESC pre- and
 * after-control bytes only when the wrapper says the data does not already contain instructions.
 * The returned count covers exactly what was emitted. For example, 50 data bytes that already
 * contain instructions return 50. The same data without instructions, with 4 pre and 2 after
 * bytes, returns 56.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder.ByteArrayCallback;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.EscInstructionControlConverter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;

public class RawJobProcessor<E extends EscInstructionSet> extends EscInstructionJobProcessor {

    @Override
    protected int doProcess(PrintJobWrapper wrapper, DriverContext driverContext, RenderCallback listener) throws Exception {
        return this.writeJob(wrapper, driverContext, (ByteArrayCallback) listener);
    }

    public RawJobProcessor(EscInstructionSet instruction, TemplateParser parser,
                           ElementParser elementParser) {
        super(instruction, parser, elementParser);
    }


    @Override
    public int writeJob(PrintJobWrapper wrapper, DriverContext driverContext, ByteArrayCallback output) throws Exception {
        int length = 0;
        boolean isDoubleWidth = isDoubleWidth(wrapper.fontWidthParameter);
        // The converter is built even when neither control block will be used.
        ControlConverter<byte[]> converter = new EscInstructionControlConverter((EscInstructionSet) instruction, driverContext, isDoubleWidth);
        final byte[] data = wrapper.getPrintData();

        // Data that already carries its own instructions is sent without a preamble, so it is not
        // wrapped twice.
        if (!wrapper.isContainsInstructions()) {
            byte[] preControl = converter.buildPreControl(wrapper);
            output.write(preControl);
            length += preControl.length;
        }

        // The data is rendered in every case, and a null array fails when its length is counted.
        output.render(data, ReceiptRenderType.getType(wrapper));
        length += data.length;

        // This uses the same check as the preamble, so control blocks are either both added or
        // both omitted.
        if (!wrapper.isContainsInstructions()) {
            byte[] afterControl = converter.buildAfterControl(wrapper);
            output.write(afterControl);
            length += afterControl.length;
        }

        return length;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper wrapper) {
        return wrapper.getType() == JobType.RAW_DATA;
    }
}
