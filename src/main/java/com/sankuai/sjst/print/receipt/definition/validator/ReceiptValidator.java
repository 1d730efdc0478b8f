/*
 * Checks a receipt XML tree depth-first from the root, rejecting the first bad node with a
 * ReceiptException that names the element. For each element it checks, in order, that the tag and
 * its parent are allowed, that each attribute's name and value are allowed, that tr rows add up to
 * legal widths, and that text-type content holds no listed hash directive. The root's tspl flag is
 * read once and passed down, choosing which paper widths the row check uses.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.Type;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ReceiptValidator {

    /**
     * There is no word boundary after the keyword, so "#setting" also matches, because it starts
     * with "#set".
     */
    public static final Pattern contentPattern = Pattern.compile("#(if|foreach|set|include|parse|break|stop|evaluate|define|macro)");

    /**
     * The tspl flag comes from the root element only and applies to every row in the tree.
     */
    public void validate(Document document) throws Exception {
        Element root = document.getDocumentElement();
        boolean tspl = XmlUtil.getAttrBooleanValue(root, AttrEnum.TSPL.getName());
        validate(root, tspl);
    }

    private void validate(Element element, boolean tspl) throws ReceiptException {
        try {
            Node parent = element.getParentNode();
            String nodeName = element.getNodeName();
            // For the root, the parent is the Document node, so isNodeParent is asked with the DOM
            // document node name.
            if (!Validator.isNode(nodeName) || !Validator.isNodeParent(parent.getNodeName(), nodeName)) {
                throw new ReceiptException(element, "非法节点");
            }
            NamedNodeMap namedNodeMap = element.getAttributes();

            for (int i = 0; i < namedNodeMap.getLength(); i++) {
                Node node = namedNodeMap.item(i);
                String attrName = node.getNodeName();
                // The text attribute is refused on every tag, even where Validator would allow it.
                if (!Validator.isNodeAttr(nodeName, attrName) || AttrEnum.TEXT.getName().equals(attrName)) {
                    throw new ReceiptException(element, node, "非法属性名");
                }
                if (!Validator.isAttrValue(attrName, node.getNodeValue())) {
                    throw new ReceiptException(element, node, "非法属性值");
                }
            }
            validateWidth(element, tspl);
            // getTextContent joins the text of all descendants, so a nested directive also fails
            // here.
            if (Validator.isNodeType(nodeName, Type.TEXT)) {
                String textContent = element.getTextContent();
                Matcher matcher = contentPattern.matcher(textContent);
                if (matcher.find() || textContent.indexOf("##") != -1) {
                    throw new ReceiptException(element, "非法节点内容：\n" + textContent);
                }
            }
        } catch (Exception e) {
            // Every failure, including the ReceiptExceptions thrown above, is wrapped with this
            // element; failures from children are thrown outside this try and are not wrapped
            // again.
            throw new ReceiptException(element, e);
        }
        // Children are visited only after their parent has passed all of its checks.
        for (Element child : XmlUtil.getChildrenElement(element)) {
            validate(child, tspl);
        }
    }

    /**
     * Only tr elements are checked. Their children's widths are summed into one total per width
     * attribute.
     */
    private void validateWidth(Element element, boolean tspl) throws ReceiptException {
        String tagName = element.getTagName();
        if (NodeEnum.TR.getName().equals(tagName)) {
            List<Element> children = XmlUtil.getChildrenElement(element);
            Map<String, Integer> map = new HashMap<>(3);
            for (Element child : children) {
                Integer width = XmlUtil.getAttrInteger(child, AttrEnum.WIDTH.getName());
                int sum = width == null ? 0 : width;
                if (width != null) {
                    // The generic total is stored only when at least one child sets width, so a
                    // row with no width attribute skips the generic check.
                    map.put(AttrEnum.WIDTH.getName(), map.get(AttrEnum.WIDTH.getName()) == null ? sum : map.get(AttrEnum.WIDTH.getName()) + sum);
                }
                for (Width w : Width.values(tspl)) {
                    String attrName = w.getAttrName();
                    // A paper attribute is summed only if some child in the row sets it. For
                    // example, child A with width=3 and paper=5 and child B with paper=7 give a
                    // paper sum of 8+7=15 and a generic sum of 3.
                    if (validateWidthExist(children, attrName)) {
                        // the generic width is added to each paper-specific width
                        int paperSum = sum + XmlUtil.getAttrIntValue(child, attrName);
                        map.put(attrName, map.get(attrName) == null ? paperSum : map.get(attrName) + paperSum);
                    }
                }
            }
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                String key = entry.getKey();
                int sum = entry.getValue();
                if (AttrEnum.WIDTH.getName().equals(key)) {
                    // The generic total only has to match some known character count.
                    if (Width.fromCharCount(sum) == null) {
                        throw new ReceiptException(element, "宽度不正确：" + entry
                                + "。" + Width.getCharCountMap(tspl) + "({纸宽度=总宽度})");
                    }
                } else if (Width.fromAttrName(key).getCharCount() != sum) {
                    throw new ReceiptException(element, "宽度不正确：" + entry
                            + "。" + Width.getCharCountMap(tspl) + "({纸宽度=总宽度})");
                }
            }
        }
    }

    /**
     * Returns true at the first child that has the attribute, and false for an empty list.
     */
    private boolean validateWidthExist(List<Element> children, String attrName) {
        boolean exist = false;
        for (Element child : children) {
            if (child.hasAttribute(attrName)) {
                exist = true;
                break;
            }
        }
        return exist;
    }
}
