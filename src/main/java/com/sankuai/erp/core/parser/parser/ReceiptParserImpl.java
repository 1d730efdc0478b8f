/*
 * Turns an XML template string into a PrintReceiptData. parse2 checks its inputs, parses the
 * template into a DOM and hands the root element to buildReceipt. buildReceipt sets the init
 * parameter first, then stores the print params, then parses the child elements. The init
 * parameter comes from a root parser in the shared labelParsers map, chosen by job type. The child
 * elements are parsed with the labelParserMap the caller passes in, so different calls can use
 * different element parsers on the same instance.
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
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.XmlDocumentParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 小票解析器
 */
public class ReceiptParserImpl<T extends PrintElement> implements ReceiptParser<T> {

    /**
     * Root parsers keyed by getElementId(). parseInitParameter looks them up by JobType name, so a
     * parser only takes part there when its element id equals ESC_XML or TSPL_XML.
     */
    private final Map<String, LabelParser<? extends ReceiptInitParameter, Element>> labelParsers;

    public ReceiptParserImpl() {
        this.labelParsers = new ConcurrentHashMap<>();

        final EscXmlInitParser escLabelParser = new EscXmlInitParser();
        final TsplXmlInitParser tsplLabelParser = new TsplXmlInitParser();

        // Both built-in root parsers go in under their own element ids; a later put with the same
        // id replaces them.
        this.labelParsers.put(escLabelParser.getElementId(), escLabelParser);
        this.labelParsers.put(tsplLabelParser.getElementId(), tsplLabelParser);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <I extends ReceiptInitParameter> ReceiptParser addInitLabelParser2(final LabelParser<I, Element> labelParser) {
        // Rejects null before it reaches the map, with an error message that names this method.
        if (null == labelParser) {
            throw new NullPointerException("addInitLabelParser() -> labelParser is null");
        }

        // An element id that is already present is overwritten, which lets a caller replace a
        // built-in ESC or TSPL root parser; returning this allows chained calls.
        labelParsers.put(labelParser.getElementId(), (LabelParser<I, Element>) labelParser);
        return this;
    }

    @Override
    public PrintReceiptData<T> parse2(final String template,
                                      final Map<String, LabelParser<T, Element>> labelParserMap,
                                      final PrintReceiptParams printReceiptParams) {
        // 参数校验
        if (StringUtils2.isEmpty(template)) {
            // Each of the three checks throws before any XML is parsed, so a bad call never
            // produces a partial receipt.
            throw new IllegalArgumentException("parse() -> template is empty");
        }
        if (CollectionUtil.isEmpty(labelParserMap)) {
            throw new IllegalArgumentException("parse() -> labelParserMap is empty");
        }
        if (null == printReceiptParams) {
            throw new IllegalArgumentException("parse() -> printReceiptParams is null");
        }

        // 模板解析成文档树
        final Document document = XmlDocumentParser.parseXml(template);
        if (null == document) {
            // A null result from parseXml is turned into an exception here instead of failing
            // later on getDocumentElement().
            throw new NullPointerException("parse() -> document is null");
        }

        // 解析并返回
        return buildReceipt(document.getDocumentElement(), labelParserMap, printReceiptParams);
    }

    /**
     * 通过页面的根节点进行解析，构建PrintReceiptData
     *
     * @param rootElement            页面根节点
     * @param labelParserMap         标签解析器map
     * @param printParams: 打印参数
     * @return PrintReceiptData<PrintElement>
     */
    private PrintReceiptData<T> buildReceipt(final Element rootElement,
                                             final Map<String, LabelParser<T, Element>> labelParserMap,
                                             final PrintReceiptParams printParams) {
        // The init parameter is parsed from the same root element before the children; each
        // receipt is a new object, so no state carries over between parses.
        PrintReceiptData data = new PrintReceiptData<T>();
        data.setReceiptInitParameter(parseInitParameter(rootElement, printParams));
        data.setPrintReceiptParams(printParams);
        data.setElements(parseElements(rootElement, labelParserMap, printParams));
        return data;
    }

    /**
     * 标签所有子节点进行解析
     *
     * @param rootElement            页面根节点
     * @param labelParserMap         标签解析器map
     * @param printReceiptParams 打印参数
     * @return 页面所有子标签解析结果
     */
    private List<T> parseElements(final Element rootElement,
                                  final Map<String, LabelParser<T, Element>> labelParserMap,
                                  final PrintReceiptParams printReceiptParams) {
        // A new ChildNodeParser is made on every call, so child parsing keeps no state between
        // receipts.
        return new ChildNodeParser<T>().parseChildNodes2(rootElement, labelParserMap, printReceiptParams);
    }

    /**
     * 解析标签的根节点信息
     *
     * @param rootElement: 根节点
     * @param printParams: 打印参数
     * @return 根节点解析初始参数
     */
    private ReceiptInitParameter parseInitParameter(final Element rootElement,
                                                    final PrintReceiptParams printParams) {
        // Only two outcomes exist: isEsc() true selects ESC_XML, and anything else, label printing
        // included, falls to TSPL_XML.
        JobType printType = printParams.isEsc() ? JobType.ESC_XML : JobType.TSPL_XML;

        // 解析根节点信息
        LabelParser<? extends ReceiptInitParameter, Element> labelParser = labelParsers.get(printType.name());
        // When no root parser is registered for the job type, the init parameter is simply null
        // and parsing of the elements still goes on.
        if (null == labelParser) {
            return null;
        }

        return labelParser.parse(rootElement, printParams);
    }


}
