/*
 * Reads XML files or streams into DOM documents, then searches, reads attributes from, navigates,
 * edits and serializes those trees. The searches walk only element children, recursing depth first
 * through getChildrenElement, so text, comment and CDATA nodes are never matched. Attribute
 * getters come in pairs: one returns null when the attribute is absent, the other a default. All
 * parsing goes through one static factory that the static block configures when the class loads,
 * before any read.
 */
package com.sankuai.sjst.print.receipt.util;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {

    /**
     * Shared by all read overloads, each of which asks it for a fresh DocumentBuilder per call.
     */
    private static DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

    static {
        // Do not resolve external entities or DTDs when parsing
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // parser does not support these features
        }
    }

    public static Document read(String path) throws Exception {
        return read(new File(path));
    }

    /**
     * try-with-resources closes the buffered file stream after parsing, also when parse throws, so
     * the caller is left holding no open stream.
     */
    public static Document read(File file) throws Exception {
        try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
            return read(stream);
        }
    }

    public static Document read(InputStream stream) throws Exception {
        // Each call gets its own DocumentBuilder from the shared factory; parse and I/O errors
        // propagate to the caller.
        return documentBuilderFactory.newDocumentBuilder().parse(stream);
    }

    /**
     * Depth-first, pre-order search for the first element whose id attribute (name from
     * AttrEnum.ID) equals id exactly; a null or empty id returns null without searching. A
     * document node is never compared, only descended into, so either a Document or an Element can
     * be the root; any other node type passed in is cast to Element.
     */
    public static Element getElementById(Node node, String id) {
        if (id == null || id.length() == 0) {
            return null;
        }
        if (node.getNodeType() != Node.DOCUMENT_NODE) {
            Element element = (Element) node;
            String idValue = element.hasAttribute(AttrEnum.ID.getName()) ? element.getAttribute(AttrEnum.ID.getName()) : null;
            if (idValue != null && idValue.equals(id)) {
                return (Element) node;
            }
        }
        Element elementById;
        // Children are tried in document order and the first non-null hit wins, so with duplicate
        // ids the earliest one in document order is returned.
        for (Element child : getChildrenElement(node)) {
            elementById = XmlUtil.getElementById(child, id);
            if (elementById != null) {
                return elementById;
            }
        }
        return null;
    }

    /**
     * Collects every element in the subtree, element itself included, whose key attribute equals
     * value exactly, in pre-order. A blank key or null value gives an immutable empty list;
     * otherwise the result is a new mutable LinkedList.
     */
    public static List<Element> getElementByAttribute(Element element, String key, String value) {
        if (StringUtil.isBlank(key) || value == null) {
            return Collections.emptyList();
        }
        List<Element> result = new LinkedList<>();
        XmlUtil.getElementByAttribute(element, key, value, result);
        return result;
    }

    /**
     * Recursive helper that appends matches to the shared result list, each parent before its
     * descendants.
     */
    private static void getElementByAttribute(Element element, String key, String value, List<Element> result) {
        // The hasAttribute guard means an element without the attribute never matches, whatever
        // value is.
        if (element.hasAttribute(key) && element.getAttribute(key).equals(value)) {
            result.add(element);
        }
        for (Element e : XmlUtil.getChildrenElement(element)) {
            XmlUtil.getElementByAttribute(e, key, value, result);
        }
    }

    /**
     * Null when absent; otherwise Boolean.parseBoolean gives TRUE only for "true" in any letter
     * case, so "yes" or "1" read as FALSE.
     */
    public static Boolean getAttrBoolean(Element element, String key) {
        return element.hasAttribute(key) ? Boolean.parseBoolean(element.getAttribute(key)) : null;
    }

    /**
     * Same as getAttrBoolean, except that an absent attribute reads as FALSE, so the result is
     * never null.
     */
    public static Boolean getAttrBooleanValue(Element element, String key) {
        Boolean value = XmlUtil.getAttrBoolean(element, key);
        return value == null ? Boolean.FALSE : value;
    }

    /**
     * Null when absent; a present but non-numeric value such as "2.5" throws NumberFormatException
     * instead of returning null.
     */
    public static Integer getAttrInteger(Element element, String key) {
        return element.hasAttribute(key) ? Integer.parseInt(element.getAttribute(key)) : null;
    }

    /**
     * An absent attribute gives 0; as in getAttrInteger, unparsable text throws.
     */
    public static Integer getAttrIntValue(Element element, String key) {
        return element.hasAttribute(key) ? Integer.parseInt(element.getAttribute(key)) : 0;
    }

    public static String getAttrString(Element element, String key) {
        return element.hasAttribute(key) ? element.getAttribute(key) : null;
    }

    /**
     * Splits on commas with no trimming, e.g. "a, b," gives ["a", " b"] because split drops
     * trailing empty pieces; an absent attribute gives an empty list. Both results are new
     * LinkedLists the caller may modify.
     */
    public static List<String> getAttrList(Element element, String key) {
        return element.hasAttribute(key) ? new LinkedList<>(Arrays.asList(element.getAttribute(key).split(","))) : new LinkedList<>();
    }

    /**
     * Copies only ELEMENT_NODE children, in document order, into a new list; because it is a
     * snapshot rather than the live NodeList, callers can insert or remove nodes while iterating
     * it.
     */
    public static List<Element> getChildrenElement(Node node) {
        NodeList nodeList = node.getChildNodes();
        List<Element> list = new LinkedList<>();
        Node childNode;
        for (int i = 0; i < nodeList.getLength(); i++) {
            childNode = nodeList.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) childNode);
            }
        }
        return list;
    }

    /**
     * Collects direct CDATA children by scanning from the last child backward, so the list is in
     * reverse document order, with the last CDATA section first.
     */
    public static List<CDATASection> getCdataElement(Node node) {
        NodeList nodeList = node.getChildNodes();
        List<CDATASection> list = new LinkedList<>();
        Node childNode;
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            childNode = nodeList.item(i);
            if (childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                list.add((CDATASection) childNode);
            }
        }
        return list;
    }

    /**
     * Walks back past text, comment and other non-element siblings; returns null when no earlier
     * element sibling exists.
     */
    public static Element getPreviousSibling(Node node) {
        Node previous = node.getPreviousSibling();
        while (previous != null && previous.getNodeType() != Node.ELEMENT_NODE) {
            previous = previous.getPreviousSibling();
        }
        return (Element) previous;
    }

    /**
     * Forward counterpart of getPreviousSibling; returns null when no later element sibling
     * exists.
     */
    public static Element getNextSibling(Node node) {
        Node next = node.getNextSibling();
        while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }

    /**
     * Scans children from the end and returns the first element it meets, which is the last
     * element child, or null if there is none.
     */
    public static Element getLastElement(Node parent) {
        NodeList nodeList = parent.getChildNodes();
        Node theNode;
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            theNode = nodeList.item(i);
            if (theNode.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) theNode;
            }
        }
        return null;
    }

    /**
     * Returns the first element child in document order, skipping text and other non-element
     * nodes, or null if there is none.
     */
    public static Element getFirstElement(Node parent) {
        NodeList nodeList = parent.getChildNodes();
        Node theNode;
        for (int i = 0; i < nodeList.getLength(); i++) {
            theNode = nodeList.item(i);
            if (theNode.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) theNode;
            }
        }
        return null;
    }

    /**
     * referenceElement must have a parent. When it is the last child, getNextSibling is null, and
     * DOM insertBefore with a null reference appends at the end. The raw next sibling is used, so
     * the new element lands before any text node that directly follows the reference.
     */
    public static void insertAfter(Element referenceElement, Element insertedElement) {
        referenceElement.getParentNode().insertBefore(insertedElement, referenceElement.getNextSibling());
    }

    /**
     * Places insertedElement directly before referenceElement under the same parent;
     * referenceElement must be attached, or getParentNode returns null.
     */
    public static void insertBefore(Element referenceElement, Element insertedElement) {
        referenceElement.getParentNode().insertBefore(insertedElement, referenceElement);
    }

    /**
     * Detaches the node from its parent; a node that has no parent is left as it is instead of
     * causing a failure.
     */
    public static void removeElement(Node element) {
        Node parent = element.getParentNode();
        if (parent != null) {
            parent.removeChild(element);
        }
    }

    /**
     * Removes child nodes of every type, not only elements, and leaves element itself in place.
     */
    public static void removeChildren(Node element) {
        NodeList nodeList = element.getChildNodes();
        // the node list is live, so remove from the end
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            element.removeChild(nodeList.item(i));
        }
    }

    public static String toString(Element element) {
        return XmlUtil.toString(element, false);
    }

    /**
     * Uses the element's own tag name; the four-argument overload shows how exclude and ignore
     * combine.
     */
    public static String toString(Element element, boolean exclude, String... ignore) {
        return toString(element, element.getTagName(), exclude, ignore);
    }

    /**
     * Builds only an opening tag such as <name a="1">, with no children and no closing tag;
     * elementName replaces the real tag name. The exclude flag flips what ignore means: false
     * writes every attribute not listed, true writes only the listed ones. For attributes a and b
     * with ignore {"a"}, exclude=false gives <t b=".."> and exclude=true gives <t a="..">.
     * Attribute values are appended exactly as stored.
     */
    public static String toString(Element element, String elementName, boolean exclude, String... ignore) {
        // A null varargs array, as from an explicit null argument, is treated as an empty ignore
        // list.
        List<String> ignoreList = ignore == null ? new ArrayList<>(0) : Arrays.asList(ignore);
        StringBuilder build = new StringBuilder();
        build.append("<").append(elementName);
        NamedNodeMap map = element.getAttributes();
        Attr attr;
        String attrKey;
        boolean contain;
        for (int i = 0; i < map.getLength(); i++) {
            attr = (Attr) map.item(i);
            attrKey = attr.getNodeName();
            contain = ignoreList.contains(attrKey);
            if ((exclude && contain) || (!exclude && !contain)) {
                build.append(" ")
                        .append(attrKey)
                        .append("=\"").append(attr.getNodeValue()).append("\"");
            }
        }
        return build.append(">").toString();
    }

    /**
     * Compact serialization of the whole document as UTF-8 text.
     */
    public static String toString(Document document) {
        return toString(document, false);
    }

    public static String toStringPretty(Document document) {
        return toString(document, true);
    }

    /**
     * Serializes through an identity Transformer into a byte buffer, then decodes the bytes as
     * UTF-8, the same as the declared output encoding. With pretty set, output is indented two
     * spaces per level through the Apache-specific indent-amount property. Configuration or
     * transform errors are printed and null is returned, so callers must handle null.
     */
    public static String toString(Document document, boolean pretty) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            if (pretty) {
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(document), new StreamResult(outputStream));
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
