/*
 * Checks a JSON setting object against a DOM document before the two are merged; the object is
 * keyed by element id and holds attribute overrides for each element. validate and validateClear
 * both walk every id, drop ids with no matching element, and run validateAttribute on each
 * attribute. validate throws on an illegal name, an illegal value or a disabled attribute, and
 * quietly drops values that equal the node's current ones. validateClear drops every entry that is
 * not ATTR_OK and reports whether it removed anything. Both edit the setting object in place
 * through its entry iterators.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 配置验证器
 */
public class SettingValidator {

    /**
     * Result codes of validateAttribute; only ATTR_OK is public, validate turns the three other
     * negative codes into exceptions, and ERROR_ATTR_SAME only removes the entry.
     */
    public static final int ATTR_OK = 1;
    private static final int ERROR_ATTR_SETTING = -5;
    private static final int ERROR_ATTR_VALUE = -4;
    private static final int ERROR_ATTR_NAME = -3;
    private static final int ERROR_ATTR_SAME = -2;

    /**
     * 校验整个配置项之间的可合并性
     * @param doc DOM文档树
     * @param setting 配置项
     * @throws Exception JSON配置项非法或合并出错
     */
    public void validate(Document doc, JsonObject setting) throws Exception {
        // 取DOM文档属性在TSPL模式
        boolean TSPL = XmlUtil.getAttrBooleanValue(doc.getDocumentElement(), AttrEnum.TSPL.getName());
        // Removing through this iterator drops the entry from setting itself, since Gson's entry
        // set is backed by the object, so the caller sees the pruned setting.
        Iterator<Map.Entry<String, JsonElement>> iteratorOfObject = setting.entrySet().iterator();
        while (iteratorOfObject.hasNext()) {
            Map.Entry<String, JsonElement> entryOfObject = iteratorOfObject.next();
            String id = entryOfObject.getKey();
            // Each value must be a JSON object mapping attribute names to values; any other value
            // fails this cast, which lies outside the try and so is not wrapped with the node.
            JsonObject attrs = (JsonObject) entryOfObject.getValue();
            Element node = XmlUtil.getElementById(doc, id);
            // 删除无效节点的配置项
            if (node == null) {
                iteratorOfObject.remove();
                continue;
            }
            try {
                Iterator<Map.Entry<String, JsonElement>> iteratorOfAttrs = attrs.entrySet().iterator();
                while (iteratorOfAttrs.hasNext()) {
                    Map.Entry<String, JsonElement> entryOfAttrs = iteratorOfAttrs.next();
                    // ATTR_OK matches no case and leaves the entry; the three error codes throw,
                    // and ERROR_ATTR_SAME removes the attribute because applying it would change
                    // nothing.
                    switch (validateAttribute(node, entryOfAttrs.getKey(), entryOfAttrs.getValue())) {
                        case SettingValidator.ERROR_ATTR_NAME:
                            throw new ReceiptException(node, entryOfAttrs.getKey(), entryOfAttrs.getValue(), "非法设置属性名");
                        case SettingValidator.ERROR_ATTR_VALUE:
                            throw new ReceiptException(node, entryOfAttrs.getKey(), entryOfAttrs.getValue(), "非法设置属性值");
                        case SettingValidator.ERROR_ATTR_SETTING:
                            throw new ReceiptException(node, entryOfAttrs.getKey(), entryOfAttrs.getValue(), "节点不允许设置此属性");
                        case SettingValidator.ERROR_ATTR_SAME:
                            iteratorOfAttrs.remove();
                    }
                }
                // An id whose attributes were all removed as unchanged, or that was given as an
                // empty object, is dropped as well.
                if (attrs.entrySet().size() == 0) {
                    iteratorOfObject.remove();
                }
            }
            catch (Exception e) {
                // Wraps every failure for this id, including the ReceiptExceptions thrown above
                // and Gson errors such as getAsString on a JSON object, with the element and the
                // whole attribute object as context.
                throw new ReceiptException(node, entryOfObject.getKey(), entryOfObject.getValue(), null, e);
            }
        }
    }

    /**
     * 校验整个配置项之间的可合并性，清除无效的（与文档中原值相同、非法的）配置项
     * @param doc DOM文档树
     * @param setting 配置项
     * @return 是否清除无效值
     * @throws Exception JSON配置项非法或合并出错
     */
    public boolean validateClear(Document doc, JsonObject setting) throws Exception {
        // 取DOM文档属性在TSPL模式
        boolean TSPL = XmlUtil.getAttrBooleanValue(doc.getDocumentElement(), AttrEnum.TSPL.getName());
        // Set on any removal: an unknown id, an attribute that fails a check or equals the node's
        // value, or an id left with no attributes.
        boolean modified = false;
        Iterator<Map.Entry<String, JsonElement>> iteratorOfObject = setting.entrySet().iterator();
        while (iteratorOfObject.hasNext()) {
            Map.Entry<String, JsonElement> entryOfObject = iteratorOfObject.next();
            String id = entryOfObject.getKey();
            JsonObject attrs = (JsonObject) entryOfObject.getValue();
            Element node = XmlUtil.getElementById(doc, id);
            // 删除无效节点的配置项
            if (node == null) {
                iteratorOfObject.remove();
                modified = true;
                continue;
            }
            try {
                Iterator<Map.Entry<String, JsonElement>> iteratorOfAttrs = attrs.entrySet().iterator();
                while (iteratorOfAttrs.hasNext()) {
                    Map.Entry<String, JsonElement> entryOfAttrs = iteratorOfAttrs.next();
                    // Unlike validate, illegal names, illegal values and disabled attributes are
                    // dropped here rather than thrown, so only exceptions raised inside the checks
                    // reach the catch.
                    if (validateAttribute(node, entryOfAttrs.getKey(), entryOfAttrs.getValue()) != SettingValidator.ATTR_OK) {
                        modified = true;
                        iteratorOfAttrs.remove();
                    }
                }
                if (attrs.entrySet().size() == 0) {
                    modified = true;
                    iteratorOfObject.remove();
                }
            }
            catch (Exception e) {
                throw new ReceiptException(node, entryOfObject.getKey(), entryOfObject.getValue(), null, e);
            }
        }
        return modified;
    }

    /**
     * 校验属性JSON值的可合并性
     * @param node DOM文档节点
     * @param attrName JSON属性名
     * @param attrValue JSON属性值
     * @return 校验结果
     */
    public int validateAttribute(Element node, String attrName, JsonElement attrValue) {
        // Checks run in order and the first failure wins: a name outside the seven mergeable
        // attributes gives ERROR_ATTR_NAME even if its value is also bad, and the same comparison
        // only sees values already known to be well formed.
        int result;
        if (!validateAttributeName(node, attrName, attrValue)) {
            result = SettingValidator.ERROR_ATTR_NAME;
        }
        else if (!validateAttributeValue(node, attrName, attrValue)) {
            result = SettingValidator.ERROR_ATTR_VALUE;
        }
        else if (AttrEnum.FONT.getName().equals(attrName) ? XmlUtil.getAttrBooleanValue(node, AttrEnum.FONT_DISABLE.getName())
                       : AttrEnum.HIDE.getName().equals(attrName) ? XmlUtil.getAttrBooleanValue(node, AttrEnum.HIDE_DISABLE.getName())
                       : AttrEnum.TEXT.getName().equals(attrName) && !XmlUtil.getAttrBooleanValue(node, AttrEnum.TEXT_ABLE.getName())) {
            // Font is refused when the node's FONT_DISABLE attribute reads as true, hide when
            // HIDE_DISABLE reads as true, and text unless TEXT_ABLE reads as true; the other
            // attributes are never refused here.
            result = SettingValidator.ERROR_ATTR_SETTING;
        }
        else {
            // A value that matches the node's current or default value gives ERROR_ATTR_SAME, so
            // the merge can skip it.
            result = same(node, attrName, attrValue) ? SettingValidator.ERROR_ATTR_SAME : SettingValidator.ATTR_OK;
        }
        return result;
    }

    /**
     * 校验属性JSON名的可合并性
     * @param node DOM文档节点
     * @param attrName JSON属性名
     * @param attrValue JSON属性值
     * @return 校验结果
     */
    public boolean validateAttributeName(Element node, String attrName, JsonElement attrValue) {
        // 节点属性有效性
        return Validator.isNodeAttr(node.getTagName(), attrName) && (AttrEnum.HIDE.getName().equals(attrName) ||
               AttrEnum.FONT.getName().equals(attrName) || AttrEnum.PREV.getName().equals(attrName) ||
               AttrEnum.NEXT.getName().equals(attrName) || AttrEnum.TEXT.getName().equals(attrName) ||
               AttrEnum.SRC.getName().equals(attrName) || AttrEnum.ALIGN.getName().equals(attrName));
    }

    /**
     * 校验属性JSON值的可合并性
     * @param node DOM文档节点
     * @param attrName JSON属性名
     * @param attrValue JSON属性值
     * @return 校验结果
     */
    public boolean validateAttributeValue(Element node, String attrName, JsonElement attrValue) {
        // Any name not handled below stays false, and so does a prev or next value that is not an
        // array.
        boolean result = false;
        if (AttrEnum.HIDE.getName().equals(attrName)) {
            // Hide must be a JSON boolean; the string "true" fails.
            result = attrValue.isJsonPrimitive() && attrValue.getAsJsonPrimitive().isBoolean();
        }
        else if (AttrEnum.FONT.getName().equals(attrName)) {
            String value = attrValue.getAsString();
            // "D" is accepted in addition to whatever the FONT pattern allows; same treats it as
            // the font of a node that has no font attribute.
            result = AttrEnum.FONT.getPattern().matcher(value).matches() || "D".equals(value);
        }
        else if (AttrEnum.ALIGN.getName().equals(attrName)) {
            String value = attrValue.getAsString();
            // Likewise "left" is accepted in addition to the ALIGN pattern, and same treats it as
            // the default alignment.
            result = AttrEnum.ALIGN.getPattern().matcher(value).matches() || "left".equals(value);
        }
        else if (AttrEnum.PREV.getName().equals(attrName) || AttrEnum.NEXT.getName().equals(attrName)) {
            // Every item of a prev array must be the string "br" and every item of a next array
            // the string "line": prev ["br","br"] passes, ["br","line"] or ["br",1] fails, and an
            // empty array passes because the loop never runs.
            String expectValue = AttrEnum.PREV.getName().equals(attrName) ? "br" : "line";
            if (attrValue.isJsonArray()) {
                result = true;
                for (JsonElement attrValueItem : attrValue.getAsJsonArray()) {
                    if (!attrValueItem.isJsonPrimitive() || !attrValueItem.getAsJsonPrimitive().isString() || !expectValue.equals(attrValueItem.getAsString())) {
                        result = false;
                        break;
                    }
                }
            }
        }
        else if (AttrEnum.TEXT.getName().equals(attrName) || AttrEnum.SRC.getName().equals(attrName)) {
            String value = attrValue.getAsString();
            // Text and src are checked against the pattern that Validator holds for that attribute
            // name.
            result = Validator.isAttrValue(attrName, value);
        }
        return result;
    }

    /**
     * 比较节点原属性值与JSON属性值是否相同
     * @param node XML节点
     * @param attrName JSON属性名
     * @param attrValue JSON属性值
     * @return 是否相同
     */
    private boolean same(Element node, String attrName, JsonElement attrValue) {
        // Starts true, so a name that no branch handles counts as unchanged; validateAttributeName
        // lets only the seven handled names reach here.
        boolean same = true;
        if (AttrEnum.HIDE.getName().equals(attrName)) {
            same = XmlUtil.getAttrBooleanValue(node, attrName) == attrValue.getAsBoolean();
        }
        else if (AttrEnum.PREV.getName().equals(attrName) || AttrEnum.NEXT.getName().equals(attrName)) {
            // The node's current prev or next string is compared, by safeEquals, with the array
            // after StringUtil.join.
            same = StringUtil.safeEquals(XmlUtil.getAttrString(node, attrName), StringUtil.join(attrValue.getAsJsonArray()));
        }
        else if (AttrEnum.FONT.getName().equals(attrName)) {
            String originAttrValue = XmlUtil.getAttrString(node, attrName);
            String newAttrValue = attrValue.getAsString();
            // A node with no font attribute counts as font "D", so setting "D" on it is unchanged;
            // when the attribute is present the two strings must be equal by safeEquals.
            same = originAttrValue == null ? "D".equals(newAttrValue) : StringUtil.safeEquals(originAttrValue, newAttrValue);
        }
        else if (AttrEnum.ALIGN.getName().equals(attrName)) {
            String originAttrValue = XmlUtil.getAttrString(node, attrName);
            String newAttrValue = attrValue.getAsString();
            // The same rule applies to align with "left" as the default: no attribute and value
            // "left" gives true, while attribute "center" and value "left" gives false.
            same = originAttrValue == null ? "left".equals(newAttrValue) : StringUtil.safeEquals(originAttrValue, newAttrValue);
        }
        else if (AttrEnum.TEXT.getName().equals(attrName) || AttrEnum.SRC.getName().equals(attrName)) {
            // Text and src are never compared with the node; only an empty string counts as
            // unchanged, so any non-empty override is kept.
            same = attrValue.getAsString().length() == 0;
        }
        return same;
    }
}
