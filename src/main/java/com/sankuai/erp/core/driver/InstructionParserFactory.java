/*
 * 按驱动的指令集组装打印任务处理链：钱箱 -> ESC 指令小票 -> 原始数据。
 * 小票模板解析器按任务类型和渲染方式从 ReceiptElementRegistry 中查找；指令集为空时返回 null。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.ReceiptElementRegistry;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptTemplateParser;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscInstructionJobProcessor;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.erp.core.parser.processor.RawJobProcessor;

/**
 * It is a static factory only. Each call to create builds a fresh chain, whose three processors
 * share one ESC instruction set and one parser taken from the registry.
 */
public class InstructionParserFactory {

    public static JobHandler<ByteArrayJobBuilder.ByteArrayCallback> create(DriverInstructionSet instructionSet) {
        // Callers must handle null, because no chain is built without an instruction set.
        if (instructionSet == null) {
            return null;
        }
        // Only the ESC part of the instruction set is read; any TSPL part plays no role in this
        // chain.
        EscInstructionSet escSet = instructionSet.getEscInstructionSet();
        // The parser is looked up once and shared by the ESC and raw processors, while each of
        // those two gets its own new ReceiptTemplateParser.
        TemplateParser escParser = ReceiptElementRegistry.findParser(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);

        CashBoxJobProcessor<EscInstructionSet> openCashBox = new CashBoxJobProcessor<>(escSet);
        EscInstructionJobProcessor<EscInstructionSet> escTextJob =
                new EscInstructionJobProcessor<>(escSet, escParser, new ReceiptTemplateParser<PrintElement>());
        RawJobProcessor<EscInstructionSet> sendRawData =
                new RawJobProcessor<>(escSet, escParser, new ReceiptTemplateParser<PrintElement>());

        // 处理顺序
        openCashBox.setNext(escTextJob);
        // Returning openCashBox makes the cash-box processor the entry point, and the setNext
        // links decide what follows it.
        escTextJob.setNext(sendRawData);
        return openCashBox;
    }
}
