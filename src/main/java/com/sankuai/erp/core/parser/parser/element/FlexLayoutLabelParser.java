/*
 * Parses flex-layout containers. The layout is the shared base layout plus a wrap type and an
 * alignment type read from the flex-wrap and justify-content attributes. Children are parsed by
 * ChildNodeParser against a static registry rather than the caller's map, and that registry holds
 * only the flex-item parser.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.FlexAlignType;
import com.sankuai.erp.core.bean.FlexWrapType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.parser.ChildNodeParser;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * 弹性布局解析器
 * <p>
 * 支持设置flex-wrap、justify-content等
 */
public class FlexLayoutLabelParser extends ContainerLabelParser {

    private static final String FLEX_WRAP_KEY = "flex-wrap";
    private static final String JUSTIFY_CONTENT_KEY = "justify-content";


    /**
     * Static and shared by every instance; it is filled once in the static initializer and keyed
     * by element id.
     */
    private static final Map<String, LabelParser<PrintElement, Element>> CHILD_PARSERS = new ConcurrentHashMap<>();

    static {
        registerChildParser(new FlexItemLabelParser());
    }

    public FlexLayoutLabelParser() {
        super(ReceiptConstants.FLEX_LAYOUT_TAG);
    }

    private static void registerChildParser(final LabelParser<PrintElement, Element> elementLabelParser) {
        CHILD_PARSERS.put(elementLabelParser.getElementId(), elementLabelParser);
    }

    /**
     * 额外加入弹性布局字段
     */
    @Override
    protected ReceiptLayout parseLayout(final Element element, final PrintReceiptParams params) {
        // The base layout, with coordinates, width and pad already resolved, is the object the
        // flex fields are added to.
        ReceiptLayout layout = super.parseLayout(element, params);
        ReceiptLayout receiptLayout = layout;
        if (receiptLayout == null) {
            receiptLayout = new ReceiptLayout();
        }

        // 1.弹性布局换行元素
        receiptLayout.flexWrapType =
                FlexWrapType.fromType(element.getAttribute(FLEX_WRAP_KEY));

        // 2.弹性布局元素间距配置
        receiptLayout.flexAlignType =
                FlexAlignType.fromType(element.getAttribute(JUSTIFY_CONTENT_KEY));
        return receiptLayout;
    }

    /**
     * This overrides the container's child hook so that nested content is resolved only against
     * CHILD_PARSERS and never against the receipt-level parser map.
     */
    @Override
    protected List<PrintElement> parseChildElements(final Element element,
                                               final PrintReceiptParams params) {

        final ChildNodeParser<PrintElement> childParser = new ChildNodeParser<>();
        return childParser.parseChildNodes2(element, CHILD_PARSERS, params);
    }

}
