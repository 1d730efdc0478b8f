/*
 * Turns an ESC_XML print job into bitmap commands for the Vellerel path. The template is parsed into
 * elements and run through a plugin chain that renders it as bitmaps, and each bitmap reaches a
 * VellerelJobBuilder.PrintJobCallback as a one-element command list. processContent prints the body alone,
 * while doProcess wraps the same body in the header and footer built by VellerelJobFramingGenerator.
 * Parse and draw outcomes are reported to PrinterMonitorReporter, and the size returned is the
 * total pixel count of the rendered bitmaps.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.DataLength;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.TemplateParser;
import com.sankuai.erp.core.parser.generator.BitmapInstructionGenerator;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.parser.generator.JobFramingGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.parser.ElementParser;
import com.sankuai.erp.core.parser.plugin.BitmapOutputPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapRemainSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSortPlugin;
import com.sankuai.erp.core.parser.plugin.BitmapSplitPlugin;
import com.sankuai.erp.core.parser.plugin.BuildPreElementPlugin;
import com.sankuai.erp.core.parser.plugin.CheckFontPlugin;
import com.sankuai.erp.core.parser.plugin.LocalImageMappingPlugin;
import com.sankuai.erp.core.parser.plugin.ReceiptPluginChain;
import com.sankuai.erp.core.parser.processor.ElementJobProcessor;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VellerelStepJobProcessor<I extends EscInstructionSet> extends ElementJobProcessor {

    public VellerelStepJobProcessor(I instructionSet, TemplateParser templateParser, ElementParser<PrintElement> elementParser) {
        super(instructionSet, templateParser, elementParser);
    }

    @Override
    protected int processContent(PrintJobWrapper job, RenderCallback callback) throws Exception {
        // The callback is cast to VellerelJobBuilder.PrintJobCallback, so any other RenderCallback
        // type throws ClassCastException before anything is rendered.
        return printBitmapJob(job, (VellerelJobBuilder.PrintJobCallback) callback);
    }

    @Override
    protected int doProcess(PrintJobWrapper job, DriverContext context, RenderCallback callback) throws Exception {
        return printWithFraming(job, context, (VellerelJobBuilder.PrintJobCallback) callback);
    }

    @Override
    protected InstructionGenerator createGenerator() {
        return createGenerator2();
    }

    protected BitmapInstructionGenerator createGenerator2() {
       return new BitmapInstructionGenerator();
    }

    @Override
    protected Map<String, ElementGenerator<CalculateElement>> createElementHandlers() {
        // The calculate handlers are taken from the instruction parser rather than built here.
        return this.instructionParser.getElementHandlers();
    }

    /**
     * Returns the summed width × height of every bitmap emitted; e.g. strips of 384 × 200 and 384
     * × 56 give 76800 + 21504 = 98304. An exception from parsing or drawing is reported as a
     * failure and then rethrown.
     */
    protected int printBitmapJob(PrintJobWrapper params, final VellerelJobBuilder.PrintJobCallback callback) throws Exception{
        final DataLength dataLength = new DataLength();

        // The render type is fixed, and the same value goes into the draw report.
        final ReceiptRenderType renderType = ReceiptRenderType.BITMAP_TO_INSTRUCTION;
        PrintReceiptParams printReceiptParams = new PrintReceiptParams(params.getDpi(), params.getPaper(), params.getType(),
                renderType, PrinterConfigRegistry.getPrinterConfig(params.getPuid()), params.fontWidthParameter,
                ((EscInstructionSet) instruction).getLayoutConfig(),
                ((EscInstructionSet) instruction).getFontConfig());

        // Shared by both split plugins, so bitmaps from the regular and the final split steps
        // reach the callback the same way and are sent while convertToData2 runs.
        RenderCallback<IBitmap> bitmapRenderCallback = new RenderCallback<IBitmap>() {
            @Override
            public void render(IBitmap image, ReceiptRenderType renderType) throws Exception {
                // Null images are skipped: they are neither counted nor sent.
                if (image != null) {
                    List<Printer.c> commands = new ArrayList<>();
                    commands.add(EscCommandConverter.createBitmapCommand(image));
                    // The size is counted before onCommandsReady, so if that callback throws, this
                    // bitmap is still included in the size reported as failed.
                    dataLength.value += image.getHeight() * image.getWidth();

                    callback.onCommandsReady(commands);
                }
            }

            @Override
            public void render(IBitmap image, ReceiptRenderType renderType, int index) throws Exception {
                // The index is ignored; the bitmap is handled exactly like the index-less call.
                render(image, renderType);
            }
        };


        // BitmapOutputPlugin receives the job's feed lines from getFeedLines.
        ReceiptPluginChain chain = new ReceiptPluginChain()
                .addPrintPlugin(new BitmapSortPlugin())
                .addPrintPlugin(new BuildPreElementPlugin(params))
                .addPrintPlugin(new CheckFontPlugin())
                .addPrintPlugin(new LocalImageMappingPlugin())
                .addCalculatePlugin(new BitmapSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, bitmapRenderCallback))
                .addFinalCalculatePlugin(new BitmapRemainSplitPlugin((EscInstructionSet) instruction, dataGenerator, byteGenerator, bitmapRenderCallback))
                .addFinalCalculatePlugin(new BitmapOutputPlugin(getFeedLines(params)));

        PrintReceiptData<PrintElement> receiptData = null;
        try {
            // The resolve step is reported as successful only if parsing returns without an
            // exception.
            receiptData = elementParser.parse(params.getTemplate(), instructionParser.getElementParsers(), printReceiptParams);

            PrinterMonitorReporter.getInstance().reportJobResolve(params.getPuid(), params.getJobId(), true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobResolve(params.getPuid(), params.getJobId(), false);
            throw e;
        }

        try {
            convertToData2(receiptData, instructionParser.getElementCalculators(), chain, bitmapRenderCallback);
            // dataLength.value holds whatever was counted up to this point, so on failure the draw
            // report carries the partial pixel total.
            PrinterMonitorReporter.getInstance().reportJobDraw(params.getPuid(), params.getJobId(), renderType, dataLength.value, true);
        } catch (Exception e) {
            PrinterMonitorReporter.getInstance().reportJobDraw(params.getPuid(), params.getJobId(), renderType, dataLength.value, false);
            throw e;
        }

        return dataLength.value;
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("VellerelStepJobProcessor");
    }

    /**
     * Header, body and footer go to the callback in that order. Only the body's pixel count is
     * returned; header and footer commands are not counted.
     */
    protected int printWithFraming(PrintJobWrapper params, DriverContext config, VellerelJobBuilder.PrintJobCallback callback) throws Exception {
        int dataSize = 0;

        JobFramingGenerator<List<Printer.c>> framingGenerator = new VellerelJobFramingGenerator(config);
        callback.onCommandsReady(framingGenerator.buildHeader(params));
        dataSize += printBitmapJob(params, callback);
        callback.onCommandsReady(framingGenerator.buildFooter(params));

        return dataSize;
    }

    @Override
    protected boolean canHandle(PrintJobWrapper params) {
        // Only ESC_XML jobs are accepted.
        return params.getType() == JobType.ESC_XML;
    }



}
