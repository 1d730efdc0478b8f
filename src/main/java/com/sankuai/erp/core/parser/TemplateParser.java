/*
 * 一种任务类型（ESC_XML / TSPL_XML）与渲染方式的小票模板处理表：标签解析器（按标签名）、
 * 元素计算器（按元素类型）、元素输出器（按元素类型）。由 ReceiptElementRegistry 构建，任务处理器从中取用。
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.calculate.calculator.ReceiptCalculator;
import com.sankuai.erp.core.parser.generator.element.ElementGenerator;
import com.sankuai.erp.core.parser.parser.element.LabelParser;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * All fields are final, and the maps are stored and returned as given, not copied, so editing a
 * returned map changes what every later user of this parser sees.
 */
public class TemplateParser {
    private final JobType jobType;
    private final ReceiptRenderType renderType;
    /**
     * Label parsers looked up by tag name; each turns a DOM Element of the template into a
     * PrintElement.
     */
    private final Map<String, LabelParser<PrintElement, Element>> elementParsers;
    /**
     * Calculators looked up by element type; each turns a PrintElement into positioned
     * CalculateElements.
     */
    private final Map<String, ReceiptCalculator<CalculateElement, PrintElement>> elementCalculators;
    /**
     * Element generators looked up by type, the same kind of key DataGenerator matches against a
     * calculated element's elementId.
     */
    private final Map<String, ElementGenerator<CalculateElement>> elementHandlers;

    /**
     * No argument is checked, so a null map is stored here and later returned as null by its
     * getter.
     */
    public TemplateParser(JobType jobType, ReceiptRenderType renderType,
                          Map<String, LabelParser<PrintElement, Element>> elementParsers,
                          Map<String, ReceiptCalculator<CalculateElement, PrintElement>> elementCalculators,
                          Map<String, ElementGenerator<CalculateElement>> elementHandlers) {
        this.jobType = jobType;
        this.renderType = renderType;
        this.elementParsers = elementParsers;
        this.elementCalculators = elementCalculators;
        this.elementHandlers = elementHandlers;
    }

    public JobType getJobType() {
        return jobType;
    }

    public ReceiptRenderType getRenderType() {
        return renderType;
    }

    public Map<String, LabelParser<PrintElement, Element>> getElementParsers() {
        return elementParsers;
    }

    public Map<String, ReceiptCalculator<CalculateElement, PrintElement>> getElementCalculators() {
        return elementCalculators;
    }

    public Map<String, ElementGenerator<CalculateElement>> getElementHandlers() {
        return elementHandlers;
    }
}
