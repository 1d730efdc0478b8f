/*
 * Turns the element children of one DOM element into print elements by looking up each child's tag
 * name in a parser map and handing the child to that parser. Text, comment and other non-element
 * nodes are skipped, and a tag with no registered parser is logged and dropped. The result
 * therefore holds only parsed children, in document order. It is used for a template's root
 * element and, through the container parsers, for nested tags.
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 子节点解析器
 */
public class ChildNodeParser<T extends PrintElement> implements ElementParser.Companion<T> {
    private static final Logger2 logger = LoggerFactory2.getLogger("ReceiptXmlParseControllerImpl");

    @Override
    public List<T> parseChildNodes2(Element parentElement, Map<String, LabelParser<T, Element>> parserMap, PrintReceiptParams printReceiptParams) {
        // A null parent or an empty map gives an immutable empty list rather than an exception, so
        // callers must not add to the result in that case.
        if (parentElement == null || CollectionUtil.isMapEmpty(parserMap)) {
            logger.error("parseChildNodes() -> parentElement is null or parserMap is empty");
            return Collections.emptyList();
        }
        NodeList childNodes = parentElement.getChildNodes();
        if (childNodes == null) {
            logger.error("parseChildNodes() -> childNodes is null");
            return Collections.emptyList();
        }
        List<T> receiptElements = new ArrayList<>();
        int length = childNodes.getLength();
        for (int i = 0; i < length; i++) {
            Node node = childNodes.item(i);
            // Only Element nodes reach a parser; whitespace text between tags is ignored here.
            if (node != null && node instanceof Element) {
                Element element = (Element) node;
                LabelParser<T, Element> labelParser = parserMap.get(element.getTagName());
                if (labelParser == null) {
                    logger.error("parseChildNodes() -> labelParser is null, element tag: {}", element.getTagName());
                    continue;
                }
                // Whatever the parser returns, including null, is appended as it is.
                T parseResult = labelParser.parseLabel2(element, printReceiptParams);
                receiptElements.add(parseResult);
            }
        }
        return receiptElements;
    }
}
