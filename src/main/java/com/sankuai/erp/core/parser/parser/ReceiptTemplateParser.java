/*
 * Turns an XML receipt template string into a PrintReceiptData. parse checks its inputs, parses
 * the string into a DOM document and hands the root element to buildReceiptData. buildReceiptData
 * fills three things: an init parameter from an init parser chosen by job type, the caller's
 * params, and the content elements that ChildNodeParser builds with the caller's tag-to-parser
 * map. Init parsers are kept in a concurrent map keyed by element ID. The ESC and TSPL parsers are
 * registered on construction, and addInitLabelParser2 can add or replace entries, which affects
 * later parse calls.
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.parser.parser.init.EscXmlInitParser;
import com.sankuai.erp.core.parser.parser.init.TsplXmlInitParser;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.XmlUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 小票解析器实现.
 */
public class ReceiptTemplateParser<T extends PrintElement> implements ElementParser<T> {
    /**
     * 初始化标签解析器Map
     */
    private final Map<String, LabelParser<? extends ReceiptInitParameter, Element>> labelParsers = new ConcurrentHashMap<>();

    /**
     * Registering both built-in parsers here means parseInitParameter finds one for either job
     * type, unless a caller replaces it under the same key.
     */
    public ReceiptTemplateParser() {
        final EscXmlInitParser escInitParser = new EscXmlInitParser();
        final TsplXmlInitParser tsplInitParser = new TsplXmlInitParser();
        labelParsers.put(escInitParser.getElementId(), escInitParser);
        labelParsers.put(tsplInitParser.getElementId(), tsplInitParser);
    }

    @Override
    public <I extends ReceiptInitParameter> ElementParser addInitLabelParser2(LabelParser<I, Element> labelParser) {
        if (labelParser == null) {
            throw new NullPointerException("addInitLabelParser() -> labelParser is null");
        }
        // A parser with the same element ID replaces the existing entry, including a built-in one.
        labelParsers.put(labelParser.getElementId(), labelParser);
        // Returns itself so registrations can be chained.
        return this;
    }

    @Override
    public PrintReceiptData<T> parse(String template, Map<String, LabelParser<T, Element>> labelParserMap, PrintReceiptParams printReceiptParams) {
        // Bad input is thrown as an exception here, unlike ChildNodeParser, which logs and returns
        // an empty list.
        if (PrinterTextUtils.isEmpty(template)) {
            throw new IllegalArgumentException("parse() -> template is empty");
        }

        if (CollectionUtil.isMapEmpty(labelParserMap)) {
            throw new IllegalArgumentException("parse() -> labelParserMap is empty");
        }

        if (printReceiptParams == null) {
            throw new IllegalArgumentException("parse() -> printReceiptParams is null");
        }

        final Document document = XmlUtils.parseXml(template); // 解析XML到Document对象
        if (document == null) {
            throw new NullPointerException("parse() -> document is null");
        }

        // The root element is the body: its children become the receipt elements and its own
        // attributes feed the init parser.
        return buildReceiptData(document.getDocumentElement(), labelParserMap, printReceiptParams);
    }

    /**
     * 根据根节点和标签解析器Map构建小票数据对象
     *
     * @param body              根节点
     * @param labelParserMap    标签解析器Map
     * @param printReceiptParams 打印小票参数
     * @return 小票数据对象
     */
    private PrintReceiptData<T> buildReceiptData(
            Element body,
            Map<String, LabelParser<T, Element>> labelParserMap,
            PrintReceiptParams printReceiptParams) {
        PrintReceiptData<T> receiptData = new PrintReceiptData<>();
        // The init parameter is read from the same root element whose children the content parsing
        // then walks.
        receiptData.setReceiptInitParameter(parseInitParameter(body, printReceiptParams));
        receiptData.setPrintReceiptParams(printReceiptParams);
        receiptData.setElements(parseElements(body, labelParserMap, printReceiptParams));
        return receiptData;
    }

    /**
     * 解析小票内容元素
     *
     * @param body              根节点
     * @param labelParserMap    标签解析器Map
     * @param printReceiptParams 打印小票参数
     * @return 小票元素数据列表
     */
    private List<T> parseElements(
            Element body,
            Map<String, LabelParser<T, Element>> labelParserMap,
            PrintReceiptParams printReceiptParams){
        return new ChildNodeParser<T>().parseChildNodes2(body, labelParserMap, printReceiptParams);
    }

    /**
     * 解析小票初始化配置
     *
     * @param body              根节点
     * @param printReceiptParams 打印小票参数
     * @return 小票初始化配置, 没有对应的解析器时为 null
     */
    private ReceiptInitParameter parseInitParameter(Element body, PrintReceiptParams printReceiptParams) {
        // The job type follows isEsc alone, so any params that are not ESC are treated as TSPL.
        // The enum name is the lookup key, so a parser is found only when its element ID equals
        // that name.
        JobType jobType = printReceiptParams.isEsc()
                ? JobType.ESC_XML : JobType.TSPL_XML;
        final LabelParser<? extends ReceiptInitParameter, Element> labelParser = labelParsers.get(jobType.name());
        // With no parser under that key, the receipt gets a null init parameter rather than
        // failing.
        return labelParser == null? null : labelParser.parseLabel2(body, printReceiptParams);
    }
}
