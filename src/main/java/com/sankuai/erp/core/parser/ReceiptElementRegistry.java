/*
 * Holds the process-wide tables used to process receipt templates. XML element parsers are keyed
 * by element name, calculators and element generators by their own names, and there is one
 * TemplateParser per job type and render type. registerBuiltInElements fills the three element
 * tables, then builds TemplateParsers for ESC_XML and TSPL_XML from them, so it must run before
 * findParser can return anything. Registering under a name that already exists replaces the
 * earlier entry.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.calculator.BarcodeCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.BlankCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.BrCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.CutCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.DivCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.FlexLayoutCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.GroupCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.ImgCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.LineCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.QrCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.ReceiptCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TableCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TdCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TextCalculator;
import com.sankuai.erp.core.parser.calculate.calculator.TrCalculator;
import com.sankuai.erp.core.parser.generator.element.BarcodeElement;
import com.sankuai.erp.core.parser.generator.element.BlankElement;
import com.sankuai.erp.core.parser.generator.element.BrElement;
import com.sankuai.erp.core.parser.generator.element.CutElement;
import com.sankuai.erp.core.parser.generator.element.DivElement;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.generator.element.FlexLayoutElement;
import com.sankuai.erp.core.parser.generator.element.GroupElement;
import com.sankuai.erp.core.parser.generator.element.LineElement;
import com.sankuai.erp.core.parser.generator.element.PlainImageElement;
import com.sankuai.erp.core.parser.generator.element.QrElement;
import com.sankuai.erp.core.parser.generator.element.TableElement;
import com.sankuai.erp.core.parser.generator.element.TdElement;
import com.sankuai.erp.core.parser.generator.element.TextElement;
import com.sankuai.erp.core.parser.generator.element.TrElement;
import com.sankuai.erp.core.parser.parser.element.BarcodeLabelParser;
import com.sankuai.erp.core.parser.parser.element.BlankParser;
import com.sankuai.erp.core.parser.parser.element.BrParser;
import com.sankuai.erp.core.parser.parser.element.CutParser;
import com.sankuai.erp.core.parser.parser.element.DivParser;
import com.sankuai.erp.core.parser.parser.element.FlexLayoutLabelParser;
import com.sankuai.erp.core.parser.parser.element.GroupParser;
import com.sankuai.erp.core.parser.parser.element.ImgLabelParser;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.parser.parser.element.LineLabelParser;
import com.sankuai.erp.core.parser.parser.element.QrLabelParser;
import com.sankuai.erp.core.parser.parser.element.TableParser;
import com.sankuai.erp.core.parser.parser.element.TdLabelParser;
import com.sankuai.erp.core.parser.parser.element.TextParser;
import com.sankuai.erp.core.parser.parser.element.TrLabelParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * 小票解析注册器
 */
public class ReceiptElementRegistry {

    /**
     * Keyed by the job type name followed directly by the render type name, with no separator, so
     * ESC_XML with INSTRUCTION becomes ESC_XMLINSTRUCTION.
     */
    private static final Map<String, TemplateParser> receiptParsers = new ConcurrentHashMap<>();
    /**
     * The XML parser, calculator and generator maps are handed to every TemplateParser built in
     * registerJobType.
     */
    private static final Map<String, LabelParser<PrintElement, Element>> xmlElementParsers = new ConcurrentHashMap<>();
    private static final Map<String, ReceiptCalculator<CalculateElement, PrintElement>> calculators = new ConcurrentHashMap<>();
    private static final Map<String, ElementGenerator<CalculateElement>> elementGenerators = new ConcurrentHashMap<>();

    public static void registerBuiltInElements() {
        // The element tables are filled before the job types are registered at the end, so every
        // TemplateParser is built after the built-in entries exist.
        registerXmlParser(new TextParser());
        registerXmlParser(new ImgLabelParser());
        registerXmlParser(new LineLabelParser());
        registerXmlParser(new QrLabelParser());
        registerXmlParser(new BarcodeLabelParser());
        registerXmlParser(new DivParser());
        registerXmlParser(new TdLabelParser());
        registerXmlParser(new TableParser());
        registerXmlParser(new FlexLayoutLabelParser());
        registerXmlParser(new BrParser());
        registerXmlParser(new BlankParser());
        registerXmlParser(new CutParser());
        registerXmlParser(new TrLabelParser());
        registerXmlParser(new GroupParser());
        // 注册计算
        registerCalculator(new TextCalculator());
        registerCalculator(new ImgCalculator());
        registerCalculator(new LineCalculator());
        registerCalculator(new BarcodeCalculator());
        registerCalculator(new QrCalculator());
        registerCalculator(new DivCalculator());
        registerCalculator(new TrCalculator());
        registerCalculator(new TdCalculator());
        registerCalculator(new TableCalculator());
        registerCalculator(new FlexLayoutCalculator());
        registerCalculator(new BrCalculator());
        registerCalculator(new BlankCalculator());
        registerCalculator(new CutCalculator());
        registerCalculator(new GroupCalculator());
        // 注册输出
        registerGenerator(new TextElement());
        registerGenerator(new PlainImageElement());
        registerGenerator(new LineElement());
        registerGenerator(new BarcodeElement());
        registerGenerator(new QrElement());
        registerGenerator(new DivElement());
        registerGenerator(new TrElement());
        registerGenerator(new TdElement());
        registerGenerator(new TableElement());
        registerGenerator(new FlexLayoutElement());
        registerGenerator(new BrElement());
        registerGenerator(new BlankElement());
        registerGenerator(new CutElement());
        registerGenerator(new GroupElement());
        // 标准的 esc
        registerJobType(JobType.ESC_XML);
        registerJobType(JobType.TSPL_XML);
    }

    public static void registerJobType(JobType jobType) {
        // A null job type is ignored. One TemplateParser is built for every ReceiptRenderType
        // value, each receiving the same three maps. Calling this again for a job type replaces
        // its parsers with new ones.
        if (jobType == null) {
            return;
        }
        for (ReceiptRenderType renderType : ReceiptRenderType.values()) {
            TemplateParser receiptParser = new TemplateParser(jobType, renderType, xmlElementParsers,
                    calculators, elementGenerators);
            // findParser builds its key the same way, so the names returned by the parser must
            // match the jobType and renderType passed in for lookups to find it.
            receiptParsers.put(receiptParser.getJobType().name() + receiptParser.getRenderType().name(), receiptParser);
        }
    }

    public static TemplateParser findParser(JobType jobType, ReceiptRenderType renderType){
        // Nulls default to ESC_XML and INSTRUCTION. An unregistered combination falls back to the
        // ESC_XML INSTRUCTION parser. The result is null only if that parser was never registered,
        // for example before registerBuiltInElements runs.
        if (jobType == null){
            jobType = JobType.ESC_XML;
        }
        if (renderType == null){
            renderType = ReceiptRenderType.INSTRUCTION;
        }
        TemplateParser parser = receiptParsers.get(jobType.name() + renderType.name());
        if (parser == null){
            parser = receiptParsers.get(JobType.ESC_XML.name() + ReceiptRenderType.INSTRUCTION.name());
        }
        return parser;
    }

    /**
     * 注册
     */
    public static void registerGenerator(ElementGenerator<CalculateElement> generator) {
        if (generator != null) {
            // Generators that share a type overwrite each other, so a generator registered after
            // registerBuiltInElements replaces the built-in one of that name.
            elementGenerators.put(generator.getType(), generator);
        }
    }

    /**
     * 注册
     */
    public static void registerXmlParser(LabelParser<PrintElement, Element> parser) {
        if (parser != null) {
            // Keyed by the XML element name the parser handles. Null parsers are ignored, and for
            // a duplicate name the last one registered is kept.
            xmlElementParsers.put(parser.getElementId(), parser);
        }
    }

    public static void registerCalculator(ReceiptCalculator<CalculateElement, PrintElement> calculator) {
        if (calculator != null) {
            // Follows the same rule as the other registries: null is ignored, and the last
            // calculator registered under a name wins.
            calculators.put(calculator.getElementType(), calculator);
        }
    }


}
