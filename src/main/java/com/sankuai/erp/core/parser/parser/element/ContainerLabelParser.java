/*
 * Base for tags whose content is other tags. Each subclass registers child tag parsers in its
 * constructor, and parseChildElements hands the element to ChildNodeParser with that registry, so
 * children with unregistered tags are logged and skipped. Text and image are null unless a
 * subclass overrides them.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.parser.ChildNodeParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * 容器标签解析器.
 * <p>
 * 包含子标签解析的公共实现, 文本和图片内容默认为 null, 其他标签解析器可以通过继承实现复用.
 */
public abstract class ContainerLabelParser extends BaseLabelParser {
    /** 子标签解析器 Map */
    private final Map<String, LabelParser<PrintElement, Element>> labelParserMap = new HashMap<>();

    /**
     * 构造容器标签解析器
     *
     * @param elementId 标签元素 ID
     */
    public ContainerLabelParser(String elementId) {
        super(elementId);
    }

    /**
     * 注册子标签解析器.
     *
     * @param labelParser 子标签解析器
     */
    protected final void registerLabelParser(LabelParser<PrintElement, Element> labelParser) {
        // Keyed by element ID, so registering a second parser with the same ID replaces the first.
        labelParserMap.put(labelParser.getElementId(), labelParser);
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }

    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }

    @Override
    protected List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams) {
        // A new ChildNodeParser is made on each call; it keeps no state, so this only allocates.
        return new ChildNodeParser<PrintElement>().parseChildNodes2(element, labelParserMap, printReceiptParams);
    }
}
