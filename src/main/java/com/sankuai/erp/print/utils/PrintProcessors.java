/*
 * Helpers for the device printing path. They map the shared Align enum to the device
 * Printer.Alignment, build job handlers for ESC XML templates, and detect one device model.
 * createBitmapProcessor returns a single bitmap-to-instruction step handler.
 * createChainedProcessor links five handlers over one ESC instruction set and one shared template
 * parser, then returns the head of that chain. Both factories return null when no instruction set
 * is given.
 */
package com.sankuai.erp.print.utils;

import android.os.Build;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.parser.ReceiptElementRegistry;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscBitmapToByteJobProcessor;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.parser.processor.EscInstructionJobProcessor;
import com.sankuai.erp.print.v2.VellerelJobBuilder;
import com.sankuai.erp.print.v2.VellerelStepJobProcessor;

public class PrintProcessors {

    public static Printer.Alignment toPrinterAlignment(Align align) {
        // LEFT is the default. It is used for null and for any Align value not named in the
        // switch.
        Printer.Alignment alignment = Printer.Alignment.LEFT;
        if (align == null) {
            return alignment;
        }
        switch (align) {
            case CENTER:
                alignment = Printer.Alignment.CENTER;
                break;
            case RIGHT:
                alignment = Printer.Alignment.RIGHT;
                break;
            case LEFT:
                alignment = Printer.Alignment.LEFT;
                break;
            default:
                break;
        }
        return alignment;
    }

    public static JobHandler<VellerelJobBuilder.PrintJobCallback> createBitmapProcessor(DriverInstructionSet instructionSet) {
        if (instructionSet == null) {
            return null;
        }
        com.sankuai.erp.core.parser.TemplateParser parser = ReceiptElementRegistry.findParser(JobType.ESC_XML,
                ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<com.sankuai.erp.core.bean.PrintElement>
                templateParser = new com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<>();
        // The ESC instruction set is taken from the driver set at call time and paired with the
        // bitmap-to-instruction parser.
        return new VellerelStepJobProcessor<>(instructionSet.getEscInstructionSet(), parser, templateParser);
    }

    public static JobHandler<ByteArrayJobBuilder.ByteArrayCallback> createChainedProcessor(DriverInstructionSet instructionSet) {
        if (instructionSet == null) {
            return null;
        }
        EscInstructionSet escInstructionSet = instructionSet.getEscInstructionSet();

        // Two parsers are looked up here, one for the bitmap-to-instruction render type and one
        // for the plain instruction render type. The handlers below each take one of them: only
        // the bitmap-to-byte handler uses the bitmap one.
        final com.sankuai.erp.core.parser.TemplateParser bitmapFlagParser = ReceiptElementRegistry.findParser(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        final com.sankuai.erp.core.parser.TemplateParser instructionParser = ReceiptElementRegistry.findParser(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);
        // One ReceiptTemplateParser instance is shared by every handler in the chain.
        final com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<com.sankuai.erp.core.bean.PrintElement>
                templateParser = new com.sankuai.erp.core.parser.parser.ReceiptTemplateParser<>();

        // The cash box handler gets only the instruction set, with no parser.
        JobHandler<ByteArrayJobBuilder.ByteArrayCallback> cashBoxProcessor = new CashBoxJobProcessor<>(escInstructionSet);
        JobHandler<ByteArrayJobBuilder.ByteArrayCallback> escInstructionProcessor = new EscInstructionJobProcessor<>(escInstructionSet, instructionParser, templateParser);
        JobHandler<ByteArrayJobBuilder.ByteArrayCallback> bitmapProcessor = new EscBitmapToByteJobProcessor<EscInstructionSet>
                (escInstructionSet, bitmapFlagParser, templateParser);
        JobHandler<ByteArrayJobBuilder.ByteArrayCallback> vellerelPrintProcessor = new com.sankuai.erp.core.parser.processor.RawEscJobProcessor<
                EscInstructionSet
                >(escInstructionSet, instructionParser, templateParser);
        JobHandler<ByteArrayJobBuilder.ByteArrayCallback> vellerelPrintProcessor1 = new com.sankuai.erp.core.parser.processor.RawJobProcessor<
                EscInstructionSet>(escInstructionSet, instructionParser, templateParser);
        // The order of the setNext calls fixes the chain. It runs cash box, then ESC instruction,
        // then bitmap-to-byte, then the plain instruction handler, with the fallback handler last.
        // Reordering these lines changes which handler sees a job first.
        cashBoxProcessor.setNext(escInstructionProcessor);
        escInstructionProcessor.setNext(bitmapProcessor);
        bitmapProcessor.setNext(vellerelPrintProcessor);
        vellerelPrintProcessor.setNext(vellerelPrintProcessor1);
        // Returning the cash box handler makes it the entry point of the chain. The other handlers
        // are reachable only through its setNext links.
        return cashBoxProcessor;
    }

    /**
     * 是否为 AECR C9 设备
     */
    public static boolean isAecrC9Device() {
        // Matches only the exact model string of the running device, read from Build.MODEL.
        return CommonUtils.isEqual(Build.MODEL, "AECR C9");
    }
}
