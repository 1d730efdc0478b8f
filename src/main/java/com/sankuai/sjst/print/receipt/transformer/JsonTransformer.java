/*
 * Serializes the template tree as nested JSON. Each element becomes an object holding its tag, its
 * face attributes converted to typed JSON values, its parent's id, its example text and a children
 * array. transformJson reads the caller's Document directly, without cloning or merging any
 * setting, and skips template-only subtrees while keeping hidden ones. The inherited text pipeline
 * is not supported by this class.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.gson.stream.JsonWriter;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.GsonUtil;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 转换器
 */
public class JsonTransformer extends AbstractTransformer {

    private static final String ATTR_TAG = "tag";

    public JsonTransformer(SettingMerger settingMerger) {
        super(settingMerger);
    }

    public String transformJson(Document document) throws Exception {
        StringWriter stringWriter = new StringWriter();
        // Gson's newJsonWriter writes into the StringWriter, whose text is returned once the root
        // object has been written.
        JsonWriter writer = GsonUtil.getGson().newJsonWriter(stringWriter);
        transformJson(document.getDocumentElement(), writer);
        return stringWriter.toString();
    }

    private void transformJson(org.w3c.dom.Element element, JsonWriter writer) throws Exception {
        // 忽略template-only节点
        if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEMPLATE_ONLY.getName())) {
            // A template-only element returns before beginObject, so its subtree leaves no object
            // behind. If every child of a parent is template-only, the parent still writes an
            // empty children array.
            return;
        }
        // 当前元素(JsonObject)
        try {
            writer.beginObject();
            // 标签
            String tag = element.getNodeName();
            writer.name(ATTR_TAG).value(tag);
            // 标签属性
            NamedNodeMap attributes = element.getAttributes();
            // Each attribute goes through attr in NamedNodeMap order, and attr both filters and
            // types it.
            for (int i = 0; i < attributes.getLength(); i++) {
                Node node = attributes.item(i);
                String name = node.getNodeName();
                String value = node.getNodeValue();
                attr(name, value, writer);
            }
            // 父节点id
            Node parentNode = element.getParentNode();
            // The root's parent is the Document node, not an element, so the root never gets a
            // parentId. Children of an element without an id get none either.
            if (parentNode != null && parentNode.getNodeType() == Node.ELEMENT_NODE) {
               String parentId = XmlUtil.getAttrString((org.w3c.dom.Element) parentNode, AttrEnum.ID.getName());
               if (StringUtil.isNotEmpty(parentId)) {
                   writer.name("parentId").value(parentId);
               }
            }

            // 处理文本内容
            String textContent = buildContent(element, true);
            // Text comes from the example attribute or the trimmed body text. Because example mode
            // is used, qr and barcode never get this key.
            if (textContent != null) {
                writer.name(AttrEnum.EXAMPLE.getName()).value(textContent);
            }
        } catch (Exception e) {
            // Only the object header is inside this try; a failure in a child arrives already
            // wrapped by that child's own call.
            throw new ReceiptException(element, e);
        }

        // 子节点JsonArray
        List<org.w3c.dom.Element> elementList = XmlUtil.getChildrenElement(element);
        // The children key is written only when at least one child element exists, and the object
        // is closed after all children.
        if (!elementList.isEmpty()) {
            writer.name("children").beginArray();
            for (org.w3c.dom.Element subElement : elementList) {
                transformJson(subElement, writer);
            }
            writer.endArray();
        }

        // JsonObject 结束
        writer.endObject();
    }

    private void attr(String name, String value, JsonWriter writer) throws IOException {
        // Attributes that Validator.isAttrFace rejects are dropped entirely.
        if (!Validator.isAttrFace(name)) {
            // 只输出外观属性
            return;
        }

        // The example attribute is skipped here because its value is written under the same key
        // through buildContent.
        if (AttrEnum.EXAMPLE.getName().equals(name)) {
            // example属性已经被内容完全覆盖
            return;
        }

        // Only the exact string true becomes a JSON boolean. Any other value, such as false, stays
        // a string unless a later rule matches.
        if ("true".equals(value)) {
            writer.name(name).value(Boolean.parseBoolean(value));
            return;
        }
        // Any name starting with the width name is written as a JSON number. A non-numeric value
        // throws NumberFormatException, which transformJson wraps in a ReceiptException.
        if (name.startsWith(AttrEnum.WIDTH.getName())) {
            writer.name(name).value(Integer.parseInt(value));
            return;
        }
        // prev and next are split into a JSON array of strings; two listed items give a
        // two-element array.
        if (AttrEnum.PREV.getName().equals(name) || AttrEnum.NEXT.getName().equals(name)) {
            writer.name(name).beginArray();
            for (String item : StringUtil.splitStringList(value)) {
                writer.value(item);
            }
            writer.endArray();
            return;
        }

        writer.name(name).value(value);
    }

    @Override
    protected void transform(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) throws Exception {
        // The inherited pipeline reaches this step after merging and pretreatment and then fails;
        // JSON output comes only from transformJson.
        throw new ReceiptException("not support");
    }

}
