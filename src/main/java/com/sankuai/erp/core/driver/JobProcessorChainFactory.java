/*
 * Builds the fixed chain of processors that a print job passes through. One ESC instruction set
 * and one TSPL instruction set are shared across the processors. ESC and TSPL parsers come from
 * ParserRegistry in instruction mode and in bitmap mode, and each processor gets the parser for
 * its own format. The returned head is the cash-box processor, and the chain ends with the
 * raw-data processors.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.ParserRegistry;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.core.parser.parser.ReceiptParserImpl;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscBitmapJobProcessor;
import com.sankuai.erp.core.parser.processor.EscInstructionJobProcessor;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataEscJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataTsplJobProcessor;
import com.sankuai.erp.core.parser.processor.TsplBitmapJobProcessor;
import com.sankuai.erp.core.parser.processor.TsplInstructionJobProcessor;

public class JobProcessorChainFactory {

    /**
     * Each call creates new processor objects, so chains from separate calls share no processor
     * instances.
     */
    public static JobProcessor<CommonJobBuilder.DataSink> buildProcessorChain(DriverInstructionSet instructionSet) {
        EscPosCommands escSet = instructionSet.getEscInstructionSet();
        TsplCommands tsplSet = instructionSet.getTsplInstructionSet();

        ReceiptParser escBitmapParser = ParserRegistry.getParser(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        ReceiptParser tsplBitmapParser = ParserRegistry.getParser(JobType.TSPL_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        ReceiptParser tsplParser = ParserRegistry.getParser(JobType.TSPL_XML, ReceiptRenderType.INSTRUCTION);
        ReceiptParser escParser = ParserRegistry.getParser(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);
        // This single instance goes to every processor except the cash-box one, so all of those
        // processors share it.
        ReceiptParserImpl parser = new ReceiptParserImpl<>();

        // The cash-box processor is the only one built from the ESC instruction set alone, with no
        // parser.
        CashBoxJobProcessor openCashBox = new CashBoxJobProcessor<>(escSet);
        RawDataTsplJobProcessor sendRawDataTspl = new RawDataTsplJobProcessor<>(tsplSet, tsplParser, parser);
        RawDataEscJobProcessor sendRawDataEsc = new RawDataEscJobProcessor<>(escSet, escParser, parser);
        // Built with the ESC set and the ESC parser, which are the same inputs that
        // RawDataEscJobProcessor receives.
        RawDataJobProcessor sendRawData = new RawDataJobProcessor<>(escSet, escParser, parser);
        TsplInstructionJobProcessor tsplTextJob = new TsplInstructionJobProcessor<>(tsplSet, tsplParser, parser);
        TsplBitmapJobProcessor tsplBitmapJob = new TsplBitmapJobProcessor<>(tsplSet, tsplBitmapParser, parser);
        EscInstructionJobProcessor escTextJob = new EscInstructionJobProcessor<>(escSet, escParser, parser);
        EscBitmapJobProcessor escBitmapJob = new EscBitmapJobProcessor<>(escSet, escBitmapParser, parser);

        // order in which a job is offered to the processors
        openCashBox.setNextProcessor(escTextJob);
        escTextJob.setNextProcessor(escBitmapJob);
        escBitmapJob.setNextProcessor(tsplTextJob);
        tsplTextJob.setNextProcessor(tsplBitmapJob);
        tsplBitmapJob.setNextProcessor(sendRawDataEsc);
        // sendRawDataTspl ends the chain, because no next processor is set for it here.
        sendRawDataEsc.setNextProcessor(sendRawData);
        sendRawData.setNextProcessor(sendRawDataTspl);
        return openCashBox;
    }
}
