/*
 * Builds the job handler for ESC XML templates that are rendered to a bitmap and then turned into
 * instructions. It wraps the driver set's ESC instruction set in a CentermMobileJobProcessor, and
 * a null instruction set gives a null handler.
 */
package com.sankuai.erp.print.utils;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.parser.ReceiptElementRegistry;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.erp.print.v2.CentermMobileJobProcessor;

public class EscProcessorFactory {

    public static JobHandler<CommonJobBuilder.BitmapCallback> createEscProcessor(DriverInstructionSet instructionSet) {
        if (instructionSet == null) {
            return null;
        }
        EscInstructionSet instructionSet1 = instructionSet.getEscInstructionSet();
        // The parser is looked up by job type and render type, so it matches the
        // bitmap-to-instruction path. A new ReceiptTemplateParser is created for each handler.
        com.sankuai.erp.core.parser.TemplateParser parser = ReceiptElementRegistry.findParser(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<com.sankuai.erp.core.bean.PrintElement> templateParser = new com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<com.sankuai.erp.core.bean.PrintElement>();
        return new CentermMobileJobProcessor<EscInstructionSet>(instructionSet1, parser, templateParser);
    }

}
