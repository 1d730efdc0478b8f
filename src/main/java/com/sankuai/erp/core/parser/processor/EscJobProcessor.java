/*
 * Frames element-rendered ESC receipt content between control bytes and returns how many bytes
 * were written in total. doProcess and writeJob build an EscInstructionControlConverter for the
 * job's font widths. They write its pre-control bytes, then let the subclass's processContent emit
 * the body, then write the after-control bytes. Element handlers come from the shared
 * TemplateParser.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder.ByteArrayCallback;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.ControlConverter;
import com.sankuai.erp.core.parser.generator.EscInstructionControlConverter;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;

import java.util.Map;

public abstract class EscJobProcessor<E extends EscInstructionSet, G extends InstructionGenerator<byte[]>> extends ElementJobProcessor<G, ByteArrayCallback, byte[], E, PrintElement, CalculateElement> {

    @Override
    protected int doProcess(PrintJobWrapper wrapper, DriverContext driverContext, ByteArrayCallback listener) throws Exception {
        return this.writeJob(wrapper, driverContext, listener);
    }


    public EscJobProcessor(E instruction, TemplateParser parser, ElementParser<PrintElement> elementParser) {
        super(instruction, parser, elementParser);
    }


    @Override
    protected Map<String, ElementGenerator<CalculateElement>> createElementHandlers() {
        // This runs inside the ElementJobProcessor constructor, after instructionParser is
        // assigned there, so it must not rely on fields of this subclass.
        return instructionParser.getElementHandlers();
    }


    public int writeJob(PrintJobWrapper wrapper, DriverContext driverContext, ByteArrayCallback output) throws Exception {
        int length = 0;
        boolean isDoubleWidth = isDoubleWidth(wrapper.fontWidthParameter);

        // The converter is built per job because driver context and width mode can differ from job
        // to job.
        ControlConverter<byte[]> converter = new EscInstructionControlConverter(instruction, driverContext, isDoubleWidth);

        byte[] preControl = converter.buildPreControl(wrapper);
        output.write(preControl);

        length += preControl.length;

        // The order pre-control, body, after-control is the byte order sent to the printer. With 3
        // pre bytes, 100 body bytes and 2 after bytes, the result is 105.
        length += processContent(wrapper, output);

        byte[] afterControl = converter.buildAfterControl(wrapper);
        output.write(afterControl);

        length += afterControl.length;

        return length;
    }

    /**
     * Double width holds only when the Chinese width is exactly twice the font A width: 12 and 24
     * give true, 12 and 22 give false. A null parameter throws.
     */
    protected boolean isDoubleWidth(FontWidthParameter fontWidthParameter){
        return fontWidthParameter.getFontA() * 2 == fontWidthParameter.getChinese();
    }
}
