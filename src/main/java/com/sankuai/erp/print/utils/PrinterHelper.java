/*
 * Bridges the shared print core to this platform: it maps core Align values to the Landi printer's
 * alignment, builds job processors over a driver's ESC/POS command set, and checks for the AECR C9
 * model. createInstructionProcessorChain wires five processors into a chain headed by the cash-box
 * processor; all five share one command set, and the four parsing ones share one ReceiptParserImpl
 * bridge. createBitmapProcessor builds a single bitmap processor from the same kind of inputs.
 * Both return null when no instruction set is given.
 */
package com.sankuai.erp.print.utils;

import android.os.Build;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.ParserRegistry;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.parser.parser.ReceiptParserImpl;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscBitmapJobProcessor;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataEscJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataJobProcessor;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.v2.BitmapInstructionProcessor;
import com.sankuai.erp.print.v2.InstructionParserProcessor;
import com.sankuai.erp.print.v2.ReceiptRenderProcessor;

/**
 * 转换辅助类
 */
public class PrinterHelper {
    /**
     * 转换Align 为 Printer.Alignment 工具方法
     *
     * @param align Align
     * @return Alignment
     */
    public static Printer.Alignment toPrinterAlignment(Align align) {
        if (align == null) {
            return Printer.Alignment.LEFT;
        }

        // CENTER and RIGHT map directly; LEFT, null and any other value fall to LEFT.
        switch (align) {
            case CENTER:
                return Printer.Alignment.CENTER;
            case RIGHT:
                return Printer.Alignment.RIGHT;
            case LEFT:
            default:
                return Printer.Alignment.LEFT;
        }
    }

    /**
     * 创建BitmapInstructionProcessor实例
     */
    public static JobProcessor<ReceiptRenderProcessor.RenderData> createBitmapProcessor(DriverInstructionSet driverInstructionSet) {
        if (driverInstructionSet == null) {
            return null;
        }
        EscPosCommands cmds = driverInstructionSet.getEscInstructionSet();
        // Looks up the parser registered for ESC_XML jobs with the BITMAP_TO_INSTRUCTION render
        // type; a fresh ReceiptParserImpl is created on each call.
        ReceiptParser bitmapParser = ParserRegistry.getPipeline(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        final ReceiptParserImpl parserJobProcesser = new ReceiptParserImpl<>();
        return new BitmapInstructionProcessor<>(
                cmds,
                bitmapParser,
                parserJobProcesser
        );
    }

    /**
     * create xml parser processor
     *
     * @param driverInstructionSet 打印机指令集
     * @return JobProcessor<CommonJobBuilder.DataSink>
     */
    public static JobProcessor<CommonJobBuilder.DataSink> createInstructionProcessorChain(DriverInstructionSet driverInstructionSet) {
        if (driverInstructionSet == null) {
            return null;
        }
        //共同的配置项
        EscPosCommands cmds = driverInstructionSet.getEscInstructionSet();
        ReceiptParser bitmapParser = ParserRegistry.getPipeline(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        // The INSTRUCTION pipeline goes to the raw ESC, raw data and instruction processors, and
        // the BITMAP_TO_INSTRUCTION pipeline only to the ESC bitmap processor; the cash-box
        // processor gets just the commands.
        ReceiptParser instructionParser = ParserRegistry.getPipeline(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);
        // This one ReceiptParserImpl instance is shared by the four parsing processors.
        final ReceiptParserImpl receiptParserBridge = new ReceiptParserImpl<>();

        CashBoxJobProcessor cashBoxJobProcessor = new CashBoxJobProcessor<>(cmds);
        RawDataEscJobProcessor escJobProcessor = new RawDataEscJobProcessor<>(cmds, instructionParser, receiptParserBridge);
        RawDataJobProcessor rawDataJobProcessor = new RawDataJobProcessor<>(cmds, instructionParser, receiptParserBridge);
        InstructionParserProcessor instructionProcessor = new InstructionParserProcessor<>(cmds,
                instructionParser,
                receiptParserBridge);
        EscBitmapJobProcessor bitmapJobProcessor = new EscBitmapJobProcessor<>(cmds,
                bitmapParser,
                receiptParserBridge);
        // Links are set in a fixed order: cash box, instruction parser, ESC bitmap, raw ESC, raw
        // data; the raw data processor is given no successor here, so it is last in the chain.
        cashBoxJobProcessor.setNextProcessor(instructionProcessor);
        instructionProcessor.setNextProcessor(bitmapJobProcessor);
        bitmapJobProcessor.setNextProcessor(escJobProcessor);
        escJobProcessor.setNextProcessor(rawDataJobProcessor);

        // Only the head is returned; the other processors are reachable through the links set
        // above.
        return cashBoxJobProcessor;
    }

    /**
     * 判断当前设备是不是AECR C9 设备
     *
     * @return true 表示是
     */
    public static boolean isAecrC9Device() {

        // Checks the running device's Build.MODEL, unlike the PlatformUtils checks that take a
        // model argument; only the exact string "AECR C9" matches.
        return CommonUtils.nullSafeEquals(Build.MODEL, "AECR C9");
    }
}
