/*
 * Static registry that wires up receipt parsing. It holds element parsers keyed by element id,
 * calculators keyed by type name and generators keyed by element name. It also holds ReceiptParser
 * pipelines keyed by job type plus render type. registerDefaults fills the three component maps
 * and then builds pipelines for ESC_XML and TSPL_XML, giving each pipeline the same three map
 * objects. getPipeline looks up a pipeline and falls back to ESC_XML with INSTRUCTION.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.calculator.BarcodeCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.CodeCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.CutCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.DrawerCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.ElementCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.FeedCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.FlexLayoutCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.ImageCalculator2;
import com.sankuai.erp.core.parser.calculate.calculator.ImageCalculator3;
import com.sankuai.erp.core.parser.calculate.calculator.LineCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.QrCodeCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.SpanCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TextCalculator2;
import com.sankuai.erp.core.parser.calculate.calculator.TrCalculator;
import com.sankuai.erp.core.parser.generator.element.AlignGenerator;
import com.sankuai.erp.core.parser.generator.element.BarcodeElementHandler;
import com.sankuai.erp.core.parser.generator.element.BarcodeGenerator;
import com.sankuai.erp.core.parser.generator.element.CodeGenerator;
import com.sankuai.erp.core.parser.generator.element.CutGenerator;
import com.sankuai.erp.core.parser.generator.element.ElementHandler;
import com.sankuai.erp.core.parser.generator.element.FeedGenerator;
import com.sankuai.erp.core.parser.generator.element.ImageGenerator;
import com.sankuai.erp.core.parser.generator.element.LineGenerator;
import com.sankuai.erp.core.parser.generator.element.PlainTextElementHandler;
import com.sankuai.erp.core.parser.generator.element.QrElementHandler;
import com.sankuai.erp.core.parser.generator.element.SpanElementHandler;
import com.sankuai.erp.core.parser.generator.element.TextGenerator;
import com.sankuai.erp.core.parser.generator.element.TrElementHandler;
import com.sankuai.erp.core.parser.parser.element.BarcodeLabelParser;
import com.sankuai.erp.core.parser.parser.element.BarcodeParser;
import com.sankuai.erp.core.parser.parser.element.DrawerParser;
import com.sankuai.erp.core.parser.parser.element.FeedParser;
import com.sankuai.erp.core.parser.parser.element.FlexLayoutLabelParser;
import com.sankuai.erp.core.parser.parser.element.ImgLabelParser;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.parser.parser.element.LineLabelParser;
import com.sankuai.erp.core.parser.parser.element.QrCodeParser;
import com.sankuai.erp.core.parser.parser.element.QrLabelParser;
import com.sankuai.erp.core.parser.parser.element.SpanLabelParser;
import com.sankuai.erp.core.parser.parser.element.TextLabelParser;
import com.sankuai.erp.core.parser.parser.element.TextParser;
import com.sankuai.erp.core.parser.parser.element.TrLabelParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

public class ParserRegistry {
    /**
     * Key is the JobType name joined directly to the ReceiptRenderType name, with no separator,
     * for example ESC_XML followed by INSTRUCTION.
     */
    private static final Map<String, ReceiptParser> pipelines = new ConcurrentHashMap<>();
    private static final Map<String, LabelParser<PrintElement, Element>> elementParsers = new ConcurrentHashMap<String, LabelParser<PrintElement, Element>>();
    private static final Map<String, ElementCalculator<CalculateElement, PrintElement>> calculators = new ConcurrentHashMap<>();
    /**
     * Keyed by getElementName; a later generator with the same name replaces the earlier one.
     */
    private static final Map<String, ElementHandler<CalculateElement>> generators = new HashMap<>();

    /**
     * Calling this again creates fresh instances that replace earlier ones under the same keys and
     * rebuilds the ESC_XML and TSPL_XML pipelines.
     */
    public static void registerDefaults() {
        // 解析器
        registerParser(new BarcodeLabelParser());
        registerParser(new ImgLabelParser());
        registerParser(new QrLabelParser());
        registerParser(new TextLabelParser());
        registerParser(new TextParser());
        registerParser(new SpanLabelParser());
        registerParser(new DrawerParser());
        registerParser(new FeedParser());
        registerParser(new LineLabelParser());
        registerParser(new QrCodeParser());
        registerParser(new BarcodeParser());
        registerParser(new TrLabelParser());
        registerParser(new FlexLayoutLabelParser());

        // register calculators
        registerCalculator(new ImageCalculator2());
        registerCalculator(new QrCodeCalculator());
        registerCalculator(new BarcodeCalculator());
        registerCalculator(new ImageCalculator3());
        registerCalculator(new TextCalculator2());
        registerCalculator(new LineCalculator());
        registerCalculator(new CutCalculator());
        registerCalculator(new CodeCalculator());
        registerCalculator(new SpanCalculator());
        registerCalculator(new DrawerCalculator());
        registerCalculator(new FeedCalculator());
        registerCalculator(new TrCalculator());
        registerCalculator(new FlexLayoutCalculator());

        // register generators
        registerGenerator(new TextGenerator());
        registerGenerator(new QrElementHandler());
        registerGenerator(new BarcodeElementHandler());
        registerGenerator(new ImageGenerator());
        registerGenerator(new AlignGenerator());
        registerGenerator(new CodeGenerator());
        registerGenerator(new BarcodeGenerator());
        registerGenerator(new PlainTextElementHandler());
        registerGenerator(new SpanElementHandler());
        registerGenerator(new FeedGenerator());
        registerGenerator(new LineGenerator());
        registerGenerator(new TrElementHandler());
        registerGenerator(new CutGenerator());

        // Only these two job types get pipelines here; other job types are served by getPipeline's
        // fallback.
        registerPipelines(JobType.ESC_XML);
        registerPipelines(JobType.TSPL_XML);
    }

    /**
     * Builds one ReceiptParser for each ReceiptRenderType value, all given the same three
     * component maps. A null type is ignored, and registering a type again replaces its pipelines.
     */
    public static void registerPipelines(JobType commandType) {
        if (commandType == null) {
            return;
        }
        for (ReceiptRenderType renderType : ReceiptRenderType.values()) {
            ReceiptParser p = new ReceiptParser(
                    commandType,
                    renderType,
                    elementParsers,
                    calculators,
                    generators
            );
            // The key is read back from the parser's own getters, so it has to match the
            // concatenation getPipeline builds.
            pipelines.put(p.getJobType().name() + p.getRenderType().name(), p);
        }
    }

    public static ReceiptParser getPipeline(JobType commandType, ReceiptRenderType renderType) {
        // Null arguments default to ESC_XML and INSTRUCTION.
        JobType ct = commandType == null ? JobType.ESC_XML : commandType;
        ReceiptRenderType rt = renderType == null ? ReceiptRenderType.INSTRUCTION : renderType;
        ReceiptParser parser = pipelines.get(ct.name() + rt.name());
        // An unregistered pair, such as a job type never passed to registerPipelines, gets the
        // ESC_XML INSTRUCTION pipeline instead. If that pipeline is not registered either, null is
        // returned.
        if (parser == null) {
            parser = pipelines.get(JobType.ESC_XML.name() + ReceiptRenderType.INSTRUCTION.name());
        }
        return parser;
    }

    /**
     * Null is ignored; an existing generator under the same name is replaced.
     */
    public static void registerGenerator(ElementHandler<CalculateElement> generator) {
        if (generator == null) {
            return;
        }
        generators.put(generator.getElementName(), generator);
    }

    /**
     * Keyed by getElementId; null is ignored and a same-id parser is replaced.
     */
    public static void registerParser(LabelParser<PrintElement, Element> parser) {
        if (parser == null) {
            return;
        }
        elementParsers.put(parser.getElementId(), parser);
    }

    /**
     * Keyed by getTypeName; null is ignored and a same-name entry is replaced.
     */
    public static void registerCalculator(ElementCalculator<CalculateElement, PrintElement> parser) {
        if (parser == null) {
            return;
        }
        calculators.put(parser.getTypeName(), parser);
    }
}
