/*
 * Applies a JSON setting, keyed by element id, onto a template tree in place. A first depth-first
 * pass merges each ungrouped element straight away and collects elements with a group attribute
 * into lists by group name. A second pass merges each group, writing an attribute to all members
 * only when their settings agree on one value. setAttribute turns each value into DOM edits, and
 * removes attributes set to their default so that absent and default read the same.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.type.Formater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * 配置文件合并器
 * 用于将配置合并到模板上，实现对模板进行“填值”的操作
 * 配置按节点id取得，其中的每个属性值覆盖到对应节点上；
 * 分组节点只有在组内所有配置值一致时才合并
 */
public class SettingMerger {

    /**
     * 合并
     *
     * @param element 元素
     * @param setting 配置
     */
    public void merge(Element element, JsonObject setting) throws Exception {
        // 无配置
        if (setting == null || setting.entrySet().size() == 0) {
            // A null or empty setting leaves the tree untouched; this is the path taken when
            // TemplateTransformer passes null.
            return;
        }

        // 普通元素, 单个合并
        Map<String, List<Element>> groupMap = new HashMap<>();
        // Group members are collected over the whole tree, so one group can gather elements from
        // different branches.
        merge(element, setting, groupMap);

        // 分组合并
        for (List<Element> group : groupMap.values()) {
            // Groups are processed only after the walk, once every member is known; ungrouped
            // elements were already written during it.
            mergeGroup(group, setting);
        }
    }

    /*
     * 私有方法
     * */
    private void merge(Element element, JsonObject setting, Map<String, List<Element>> groupMap) throws Exception {
        String group = XmlUtil.getAttrString(element, AttrEnum.GROUP.getName());
        // An empty or missing group attribute marks the element as ungrouped. Otherwise the
        // element is only recorded here and its setting is applied later.
        if (StringUtil.isEmpty(group)) {
            // 单个
            mergeSingle(element, setting);
        } else {
            // 组合
            List<Element> list = groupMap.get(group);
            if (list == null) {
                list = new ArrayList<>();
                groupMap.put(group, list);
            }
            list.add(element);
        }

        // 遍历子元素
        for (org.w3c.dom.Element subElement : XmlUtil.getChildrenElement(element)) {
            // Children are visited whatever the parent's group, so a grouped element's descendants
            // are still merged singly or into their own groups.
            merge(subElement, setting, groupMap);
        }
    }

    // 单个合并
    private void mergeSingle(Element element, JsonObject setting) throws Exception {
        String id = XmlUtil.getAttrString(element, AttrEnum.ID.getName());
        // An element whose id has no entry in the setting is left unchanged.
        JsonObject attrSettingMap = setting.getAsJsonObject(id);

        if (attrSettingMap != null) {
            // Each key of the entry is applied in turn. For example, {"font":"L","align":"left"}
            // sets font to L and removes align.
            for (Map.Entry<String, JsonElement> attrSetting : attrSettingMap.entrySet()) {
                String switchAttrName = attrSetting.getKey();
                JsonElement settingValue = attrSetting.getValue();
                setAttribute(element, switchAttrName, settingValue);
            }
        }
    }

    // 分组合并
    @SuppressWarnings("ConstantConditions")
    private void mergeGroup(List<Element> group, JsonObject setting) throws Exception {
        // 如果只有1个，转为单个合并
        if (group.size() == 1) {
            mergeSingle(group.get(0), setting);
        }

        // 统计组合属性Attr对应的多个Value
        Map<String, Set<JsonElement>> attrValuesMap = new HashMap<>();
        // Members without a setting entry add no values, but they still receive any agreed value
        // below.
        for (Element element : group) {
            // 取得配置中对应的节点配置
            String id = XmlUtil.getAttrString(element, AttrEnum.ID.getName());
            JsonObject attrSettingMap = setting.getAsJsonObject(id);
            if (attrSettingMap != null) {
                // 遍历该节点需要合并的属性, 并将属性值加入属性对应的值集合
                for (Map.Entry<String, JsonElement> attrSetting : attrSettingMap.entrySet()) {
                    String attrName = attrSetting.getKey();
                    JsonElement settingValue = attrSetting.getValue();

                    mergeGroupMapAttribute(element, attrName, settingValue, attrValuesMap);
                }
            }
        }

        // 检查统计数据，如果属性还是单值，则合并
        for (Map.Entry<String, Set<JsonElement>> entry : attrValuesMap.entrySet()) {
            String attrName = entry.getKey();
            Set<JsonElement> values = entry.getValue();
            // Worked case: members a and b with a.font=L and b.font=L give the set {L}, and both
            // get L. If b.font were M, the set {L,M} has two values and neither element changes.
            // If only a has font=L, b gets L as well.
            if (values.size() == 1) {
                JsonElement value = values.iterator().next();
                for (Element element : group) {
                    setAttribute(element, attrName, value);
                }
            }
        }
    }

    // 分组合并时，对Attribute进行加入Map
    private void mergeGroupMapAttribute(Element element, String attrName, JsonElement settingValue, Map<String, Set<JsonElement>> attrValuesMap) throws Exception {
        if (settingValue == null) {
            return;
        }
        Set<JsonElement> values = attrValuesMap.get(attrName);
        if (values == null) {
            values = new HashSet<>();
            attrValuesMap.put(attrName, values);
        }
        // The set relies on JsonElement equality, so two equal primitives such as two "L" strings
        // count as one value.
        values.add(settingValue);
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
    private void setAttribute(Element element, String attrName, JsonElement settingValue) throws Exception {
        try {
            if (AttrEnum.HIDE.getName().equals(attrName)) {
                // hide is stored only as hide="true". A false value removes the attribute, which
                // the transformers' boolean check reads as not hidden.
                boolean hide = settingValue.getAsBoolean();
                if (hide) {
                    element.setAttribute(AttrEnum.HIDE.getName(), String.valueOf(hide));
                } else {
                    element.removeAttribute(AttrEnum.HIDE.getName());
                }
                return;
            }

            // 字体大小属性，默认值：D
            if (AttrEnum.FONT.getName().equals(attrName)) {
                String font = settingValue.getAsString();
                // Font D and align left are the defaults and are stored by removing the attribute.
                if ("D".equals(font)) {
                    element.removeAttribute(attrName);
                } else {
                    element.setAttribute(attrName, font);
                }
                return;
            }

            // 对齐方式，默认值：left
            if (AttrEnum.ALIGN.getName().equals(attrName)) {
                String align = settingValue.getAsString();
                if ("left".equals(align)) {
                    element.removeAttribute(attrName);
                } else {
                    element.setAttribute(attrName, align);
                }
                return;
            }

            // 前后空行属性，数组转为字符串
            if (AttrEnum.PREV.getName().equals(attrName) || AttrEnum.NEXT.getName().equals(attrName)) {
                // prev and next arrive as JSON arrays. An empty array removes the attribute;
                // otherwise StringUtil.join turns the items into the single attribute string that
                // buildLines later reads.
                JsonArray array = settingValue.getAsJsonArray();
                if (array.size() == 0) {
                    element.removeAttribute(attrName);
                } else {
                    element.setAttribute(attrName, StringUtil.join(array));
                }
                return;
            }

            // The text setting passes through Formater.escape with true and then replaces the
            // element's whole content, because DOM setTextContent drops any child nodes.
            if (AttrEnum.TEXT.getName().equals(attrName)) {
                // 文本属性必须进行特定字符转换
                element.setTextContent(Formater.escape(settingValue.getAsString(), true));
                return;
            }

            if (AttrEnum.SRC.getName().equals(attrName)) {
                // SRC属性必须进行特定字符转换
                element.setAttribute(attrName, Formater.escape(settingValue.getAsString(), true));
                return;
            }

            // 其余属性直接设置
            element.setAttribute(attrName, Formater.escape(settingValue.getAsString(), true));
            return;
        } catch (Exception e) {
            // A conversion failure, such as getAsJsonArray on a non-array or getAsString on an
            // object, is rethrown with the element, attribute name and value.
            throw new ReceiptException(element, attrName, settingValue, null, e);
        }
    }

}
