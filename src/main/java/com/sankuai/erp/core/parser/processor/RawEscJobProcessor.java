/*
 * Sends a job whose ESC bytes are already prepared, taken from the wrapper, and handles only
 * RAW_DATA_ESC jobs. It writes the converter's pre-control bytes first, then renders the raw bytes
 * with the job's render type, then writes the after-control bytes. It returns the sum of all three
 * lengths.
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

public class RawEscJobProcessor<E extends EscInstructionSet> extends EscInstructionJobProcessor {

    @Override
    public int process(PrintJobWrapper wrapper, DriverContext driverContext, RenderCallback listener) throws Exception {
        return this.writeJob(wrapper, driverContext, (ByteArrayCallback) listener);
    }

    public RawEscJobProcessor(EscInstructionSet instruction, TemplateParser parser,
                              ElementParser elementParser) {
        super(instruction, parser, elementParser);
    }


    @Override
    public int writeJob(PrintJobWrapper wrapper, DriverContext driverContext, ByteArrayCallback output) throws Exception {
        // printData is not null-checked, so a job without data fails when its length is added.
        final byte[] printData = wrapper.getPrintData();
        int length = 0;
        boolean isDoubleWidth = isDoubleWidth(wrapper.fontWidthParameter);
        // The cast is needed because the inherited instruction field is not typed as an
        // EscInstructionSet here.
        ControlConverter<byte[]> converter = new EscInstructionControlConverter((EscInstructionSet) instruction, driverContext, isDoubleWidth);
        byte[] preControl = converter.buildPreControl(wrapper);
        output.write(preControl);
        length += preControl.length;

        // The body goes through render with its render type rather than write. Its full length is
        // counted whatever the callback does with it.
        output.render(printData, ReceiptRenderType.getType(wrapper));
        length += printData.length;

        byte[] afterControl = converter.buildAfterControl(wrapper);
        output.write(afterControl);
        length += afterControl.length;
        return length;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper wrapper) {
        // Selection is by job type alone, so RAW_DATA jobs are left to RawJobProcessor.
        return wrapper.getType() == JobType.RAW_DATA_ESC;
    }
}
