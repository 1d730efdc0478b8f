/*
 * 小票模板解析器：把模板字符串按标签解析器表解析成小票数据（初始化参数 + 打印元素）。
 * Companion 是解析一个节点下全部子标签的助手（ChildNodeParser），模板根节点和容器标签都用它。
 */
package com.sankuai.erp.core.parser.parser;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * ElementParser is parameterized by the element type T, so one implementation turns a template
 * into receipt data whose element list holds only T.
 */
public interface ElementParser<T extends PrintElement> {

    <I extends ReceiptInitParameter> ElementParser addInitLabelParser2(LabelParser<I, Element> labelParser);

    /**
     * Parses the template string with the parsers in labelParserMap and returns receipt data
     * holding elements of type T.
     */
    PrintReceiptData<T> parse(String template, Map<String, LabelParser<T, Element>> labelParserMap, PrintReceiptParams printReceiptParams);

    interface Companion<T extends PrintElement> {

        /**
         * Returns the elements parsed from the children of parentElement, using the parsers in
         * parserMap.
         */
        List<T> parseChildNodes2(Element parentElement, Map<String, LabelParser<T, Element>> parserMap, PrintReceiptParams printReceiptParams);
    }
}
