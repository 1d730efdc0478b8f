/*
 * Handles ESC_XML jobs rendered as BITMAP_TO_INSTRUCTION. It parses the job template into print
 * elements, then runs them through a plugin chain that sorts bitmaps, builds a pre element, maps
 * local images, splits rendered bitmaps and finally handles what remains. Each rendered chunk goes
 * through one anonymous renderer that forwards it to the data sink and adds its length to a
 * running total. Parse and draw results, success or failure, are reported to the printer monitor
 * before any exception is rethrown.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.ReceiptRenderer;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.ReceiptParser;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.PluginChain;
import com.sankuai.erp.core.utils.PrinterInfoTool;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * .Desc: 渲染Bitmap数据任务处理器
 */
public class EscBitmapJobProcessor<E extends EscPosCommands> extends AbstractEscJobProcessor {

    public EscBitmapJobProcessor(E instructionConfig, ReceiptParser printReceiptParser, com.sankuai.erp.core.parser.parser.ReceiptParser paramsProvider) {
        super(instructionConfig, printReceiptParser, paramsProvider);
    }

    @Override
    protected Logger createLogger() {
        return LoggerFactory.getLogger("EscBitmapToByteJobProcessor");
    }


    @Override
    protected boolean matchesJob(PrintJobWrapper printJob) {
        // Both the job type and the render type must match; an ESC_XML job rendered any other way
        // is left to other processors.
        return printJob.getType() == JobType.ESC_XML && ReceiptRenderType.getType(printJob) == ReceiptRenderType.BITMAP_TO_INSTRUCTION;
    }


    protected int renderBitmapJob(PrintJobWrapper printJob, final CommonJobBuilder.DataSink<byte[]> dataSink) throws Exception {

        // A mutable holder is used because the anonymous renderer can only capture final
        // variables, yet must add up bytes across many render calls.
        final DataLength dataLength = new DataLength();
        ReceiptRenderType receiptRenderType = ReceiptRenderType.getType(printJob);
        final PrintReceiptParams params = new PrintReceiptParams(printJob.getPaper(), printJob.getType(), receiptRenderType
                , PrinterInfoTool.getPrinterInfo(printJob.getPuid()));

        ReceiptRenderer<byte[]> renderer = new ReceiptRenderer<byte[]>() {
            @Override
            public void render(byte[] bytes, ReceiptRenderType renderType) throws Exception {
                // Null chunks are skipped and not counted.
                if (bytes == null) {
                    return;
                }

                dataSink.onData(bytes, renderType);

                dataLength.value += bytes.length;
            }
        };
        // Plugins are registered in the order print, calculate, post-calculate; both split plugins
        // share the printer timeout, the generators and this renderer, so all bitmap output lands
        // in the same sink and total.
        PluginChain plugins = new PluginChain().addPrintPlugin(
                new BitmapSortPlugin())
                .addPrintPlugin(new BuildPreElementPlugin(printJob))
                .addPrintPlugin(new LocalImageMappingPlugin())
                //进行切割
                .addCalculatePlugin(new BitmapSplitPlugin(
                        ((EscPosCommands) instruction).getTimeout(), receiptGenerator, elementGenerator, renderer))
                //处理剩余内容和图片
                .addPostCalculatePlugin(new BitmapRemainSplitPlugin(((EscPosCommands) instruction).getTimeout(),
                        receiptGenerator, elementGenerator, renderer));
        PrintReceiptData<PrintElement> printReceiptData;
        try {
            // On a parse failure the negative resolve report is sent first and the exception is
            // then rethrown unchanged.
            printReceiptData = parser.parse(printJob.getTemplate(), paramsProvider.getPrintHandlers(), params);
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(printJob.getPuid(), printJob.getJobId(), false);
            throw e;
        }

        try {
            // The draw report carries the bytes written so far, so on failure it records how much
            // reached the sink before the error.
            convertToData2(printReceiptData, paramsProvider.getDataHandlers(), plugins, renderer);
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), receiptRenderType, dataLength.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(printJob.getPuid(), printJob.getJobId(), receiptRenderType, dataLength.value, false);
            throw e;
        }

        return dataLength.value;

    }

    @Override
    protected int printJob(PrintJobWrapper printJob, ReceiptRenderer renderer) throws Exception {
        // The renderer is cast to a DataSink, so a caller passing any other renderer gets a
        // ClassCastException here.
        return renderBitmapJob(printJob, (CommonJobBuilder.DataSink<byte[]>) renderer);
    }

    @Override
    protected DataConverter createGenerator() {
        return createBitmapGenerator();
    }

    protected BitmapDataConverter createBitmapGenerator() {
        return new BitmapDataConverter((EscPosCommands) instruction);
    }
}
