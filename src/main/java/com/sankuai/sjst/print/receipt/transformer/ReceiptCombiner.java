/*
 * Builds one print XML string from module receipt fragments and an ordered array of setting
 * objects. buildReceiptRoot opens the root tag first. Each setting key is then handled in array
 * order: it adds a line break, builds a field-merge row, or parses the named module's receipt,
 * applies the overrides through SettingMerger and appends the children that should print. Every
 * helper writes into the same StringBuilder. The closing print tag is appended last, so the
 * helpers must never emit it.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.MapDataEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.NonAttributesEnum;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReceiptCombiner {

    private static final Logger log = LoggerFactory.getLogger(ReceiptCombiner.class);

    /**
     * Matches a `#time($..., "fmt")` expression; group 1 captures the quoted format. For
     * `#time($a, "HH:mm")`, group 1 is `HH:mm`, which buildTimeFormatContent swaps for the
     * configured time value.
     */
    public static final Pattern TIME_FORMAT = Pattern.compile("#time\\(\\$.+,\\s*\"(.*)\"\\)");


    /**
     * Applies setting overrides by mutating a parsed DOM element before it is serialized.
     */
    private SettingMerger merger;
    /**
     * Turns the raw map data list into a map keyed by module name.
     */
    private MapDataTransfer mapDataTransfer;

    public ReceiptCombiner(SettingMerger merger, MapDataTransfer mapDataTransfer) {
        this.merger = merger;
        this.mapDataTransfer = mapDataTransfer;
    }


    /**
     * 页面数据合并
     *
     * @param mapDataList   原基础数据
     * @param newSettingData 新数据
     * @param isSimulation   true为模拟预览数据，false为真实数据
     * @return 打印xml
     * @throws Exception
     */
    public String combine(JsonArray mapDataList,
                              JsonArray newSettingData,
                              boolean isSimulation) throws Exception {
        // Null or empty settings yield null rather than an empty document; mapDataList is still
        // dereferenced by the log call, so it must not be null here.
        if (newSettingData == null || newSettingData.size() == 0) {
            log.error("newSettingData is empty, mapDataList -> {}", mapDataList.toString());
            return null;
        }

        final Map<String, JsonObject> mapData = mapDataTransfer.trans2ModuleMap(mapDataList);
        // TSPL mode is on whenever the map data holds a module keyed "tspl". It changes the
        // default root tag and the field-merge cell widths, and it enables field-merge-old.
        final boolean isTspl = (mapData.get("tspl") != null) ? true : false;

        // Returns the root start tag without its closing tag, which is appended after the loop.
        StringBuilder content = buildReceiptRoot(mapData, newSettingData, isTspl);

        for (final JsonElement elem : newSettingData) {
            final JsonObject setting = elem.getAsJsonObject();
            for (final Map.Entry<String, JsonElement> entry : setting.entrySet()) {
                final String key = entry.getKey();
                // The print setting was already consumed by buildReceiptRoot. Each setting object
                // may carry several keys, handled in its entry order.
                if (NodeEnum.PRINT.getName().equals(key)) {
                    continue;
                } else if (NodeEnum.BR.getName().equals(key)) {
                    content.append("<br></br>");
                } else if ("field-merge".equals(key)) {
                    final String moduleContent = handleFieldMerge(isTspl, mapData, entry.getValue());
                    content.append(moduleContent);
                } else if ("field-merge-old".equals(key) && isTspl) {
                    content.append(handleFieldMergeOld(mapData, entry.getValue()));
                } else {
                    final JsonObject module = mapData.get(key);
                    // A module that is absent or has no receipt only logs a warning and
                    // contributes nothing.
                    if (module != null && module.get(MapDataEnum.RECEIPT.getName()) != null) {
                        final JsonElement receipt = module.get(MapDataEnum.RECEIPT.getName());
                        final JsonObject moduleSetting = entry.getValue().getAsJsonObject();
                        // An empty setting copies the receipt text verbatim without parsing, so
                        // hidden children are kept even for real prints.
                        if (null == moduleSetting || moduleSetting.entrySet().size() == 0) {
                            content.append(receipt.getAsString());
                        } else {
                            // The wrapper gives a multi-element fragment a single root so it
                            // parses; only the children are written out, never the wrapper.
                            final Document document = loadDocument("<print>" + receipt.getAsString() + "</print>");
                            final Element root = document.getDocumentElement();

                            if (isCols(root, module)) {
                                final String moduleContent = handleCols(root, moduleSetting);
                                content.append(moduleContent);
                            } else {
                                merger.merge(root, moduleSetting);
                                //只输出原数据中需要输出的子模块内容
                                for (Element child : XmlUtil.getChildrenElement(root)) {
                                    // Hidden children are dropped only for real prints; simulation
                                    // previews still show them.
                                    if (XmlUtil.isHide(child) && !isSimulation) {
                                        continue;
                                    }
                                    String fullContent = getFullContent(moduleSetting, child);
                                    content.append(fullContent);
                                }
                            }
                        }
                    } else {
                        log.warn("module->{}对应的票据样式不存在！", key);
                    }
                }
            }
        }
        // Closes the root opened by buildReceiptRoot, so a root tag taken from map data must be a
        // print start tag.
        content.append("</print>");
        return content.toString();
    }

    /**
     * Uses the time-substituted XML when one was produced, otherwise the plain serialized child.
     */
    private String getFullContent(JsonObject moduleSetting, Element child) {
        String content = buildTimeFormatContent(moduleSetting, child);
        return StringUtil.isNotEmpty(content) ? content : XmlUtil.getFullContent(child, false);
    }

    /**
     * Returns null, meaning no substitution, when the child has no id, the module setting has no
     * entry for that id, the entry has no time value, the value fails NonAttributesEnum.isValue,
     * the serialized child is empty, or no #time expression is found.
     */
    private String buildTimeFormatContent(JsonObject moduleSetting, Element child) {
        String content = null;

        // 获取模块的ID
        String ID = XmlUtil.getAttrString(child, AttrEnum.ID.getName());
        if (StringUtil.isEmpty(ID)) {
            log.error("element的ID为空");
            return content;
        }
        JsonObject idSetting = moduleSetting.getAsJsonObject(ID);
        if (idSetting == null) {
            return content;
        }
        JsonElement time = idSetting.get(NonAttributesEnum.TIME.getName());
        if (time == null) {
            return content;
        }

        String timeVal = time.getAsString();
        if (!NonAttributesEnum.isValue(NonAttributesEnum.TIME, timeVal)) {
            log.error("time格式错误[{}]", timeVal);
            return content;
        }

        String fullContent = XmlUtil.getFullContent(child, false);
        if (StringUtil.isEmpty(fullContent)) {
            return content;
        }

        // Only the first #time expression located is used to pick the format text.
        Pattern p = Pattern.compile(TIME_FORMAT.toString());
        Matcher m = p.matcher(fullContent);
        if (m.find()) {
            // String.replace swaps every occurrence of the captured format text in the fragment,
            // not just the one inside the matched expression.
            content = fullContent.replace(m.group(1), timeVal);
        }

        return content;
    }

    /**
     * 生成票据模板的根标签
     * @param mapData 打印数据
     * @param newSettingData 新的打印配置
     * @param isTspl 是否是tspl
     * @return 根标签
     * @throws Exception 异常
     */
    private StringBuilder buildReceiptRoot(Map<String, JsonObject> mapData, JsonArray newSettingData, final boolean isTspl) throws Exception {
        // The root tag comes from the map data's print module if present; otherwise a bare print
        // tag is used, flagged tspl when in TSPL mode.
        StringBuilder content = new StringBuilder();

        // 生成根标签头
        String rootTag = getRootXmlTag(mapData);
        if (StringUtil.isNotEmpty(rootTag)) {
            content.append(rootTag);
        } else if (isTspl) {
            content.append("<print tspl=\"true\">");
        } else {
            content.append("<print>");
        }

        JsonObject rootSetting = findRootSetting(newSettingData);
        if (rootSetting != null) {
            // 解析根标签，写入布局、超出打印、字体属性
            Document document = loadDocument(content + "</print>");
            Element root = document.getDocumentElement();
            // Only layout, beyond-print and typeface are copied from the print setting; any other
            // keys in it are ignored.
            if (rootSetting.get(AttrEnum.LAYOUT.getName()) != null) {
                String layout = rootSetting.get(AttrEnum.LAYOUT.getName()).getAsString();
                root.setAttribute(AttrEnum.LAYOUT.getName(), layout);
            }
            if (rootSetting.get(AttrEnum.BEYOND_PRINT.getName()) != null) {
                String beyondPrint = rootSetting.get(AttrEnum.BEYOND_PRINT.getName()).getAsString();
                root.setAttribute(AttrEnum.BEYOND_PRINT.getName(), beyondPrint);
            }
            if (rootSetting.get(AttrEnum.TYPEFACE.getName()) != null) {
                String typeface = rootSetting.get(AttrEnum.TYPEFACE.getName()).getAsString();
                root.setAttribute(AttrEnum.TYPEFACE.getName(), typeface);
            }
            // A root with no children may serialize as self-closing or with an explicit end tag;
            // both forms are cut back to a start tag below.
            String xmlContent = XmlUtil.getFullContent(root, false);
            if (StringUtil.isEmpty(xmlContent)) {
                log.error("票据根标签解析自定义属性异常，生成失败");
            } else {
                // Example: `<print layout="a"/>` becomes `<print layout="a">`.
                int start = xmlContent.indexOf("/>");
                if (start > 0) {
                    content = new StringBuilder(xmlContent.substring(0, start)).append(">");
                } else {
                    // If neither marker is found, or serialization failed, the unmodified start
                    // tag is kept and the settings are lost.
                    start = xmlContent.indexOf("</print>");
                    if (start > 0) {
                        content = new StringBuilder(xmlContent.substring(0, start));
                    }
                }
            }
        }
        return content;
    }

    /**
     * 获取print配置
     * @param newSettingData 模板配置到
     * @return 打印配置
     */
    private JsonObject findRootSetting(JsonArray newSettingData) {
        // The first print entry across all setting objects wins; null means no root attributes to
        // apply.
        for (final JsonElement elem : newSettingData) {
            final Set<Map.Entry<String, JsonElement>> setting = elem.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : setting) {
                final String key = entry.getKey();
                if (NodeEnum.PRINT.getName().equals(key)) {
                    return entry.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds rows so that their cells follow the order given by the "cols" array.
     */
    private String handleCols(Element element, JsonObject moduleSetting) throws Exception {
        final JsonElement cols = moduleSetting.get("cols");
        // A missing or empty cols array yields an empty string; a non-array value throws from
        // getAsJsonArray.
        if (cols == null || cols.getAsJsonArray().size() == 0) {
            log.error("字段合并，传入的字段合并信息非法！setting -> {}", moduleSetting.toString());
            return "";
        }

        StringBuilder content = new StringBuilder();
        // Per-column settings are flattened to top-level keys so that one merge call can reach
        // every cell.
        final JsonObject customizeSetting = buildCustomizeSetting(moduleSetting);
        merger.merge(element, customizeSetting);

        // 将tr中td按照 tr cols 合并
        combineColsElement(XmlUtil.getChildrenElement(element), cols.getAsJsonArray(), content);
        return content.toString();
    }

    /**
     * 按照 tr cols 合并 tr 算法
     */
    private void combineColsElement(List<Element> elementList, JsonArray cols, StringBuilder content) {
        // Walks the tree recursively: tr elements are rebuilt with reordered cells, and every
        // other element is written as its start tag, optional text, recursed children and an
        // explicit end tag.
        if (elementList == null || elementList.isEmpty()) {
            return;
        }

        for (Element element : elementList) {
            if (NodeEnum.TR.getName().equals(element.getTagName())) {
                handleColsTrAndTd(element, cols, content);
            } else {
                content.append(XmlUtil.toString(element));

                // Text content is written only for tags that pass this Validator check; other
                // elements contribute text only through their child elements.
                if (Validator.isNodeType(element.getTagName(), 32)) {
                    String text = element.getTextContent();
                    if (StringUtil.isNotBlank(text)) {
                        content.append(text);
                    }
                }

                List<Element> children = XmlUtil.getChildrenElement(element);
                if (children != null && !children.isEmpty()) {
                    combineColsElement(children, cols, content);
                }

                content.append("</").append(element.getTagName()).append(">");
            }
        }
    }

    /**
     * Emits cells in cols order, not source order, and drops cells whose module matches no col
     * key. Example: cols `[{"b":{}},{"a":{}}]` with cells of module a then b outputs b's cell
     * before a's.
     */
    private void handleColsTrAndTd(Element element, JsonArray cols, StringBuilder content) {
        content.append(XmlUtil.toString(element));

        List<Element> childrenElement = XmlUtil.getChildrenElement(element);
        for (final JsonElement col : cols) {
            Set<Map.Entry<String, JsonElement>> colSetting = col.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> colEntry : colSetting) {
                handleColsTdElement(content, childrenElement, colEntry);
            }
        }

        content.append("</").append(element.getTagName()).append(">");
    }

    /**
     * Scans the row's cells for the first one whose module attribute equals the col key.
     */
    private void handleColsTdElement(StringBuilder content, List<Element> childrenElement, Map.Entry<String, JsonElement> colEntry) {
        // 合并流程
        for (Element child : childrenElement) {
            String childMode = XmlUtil.getAttrString(child, AttrEnum.MODULE.getName());
            if (childMode != null && childMode.equals(colEntry.getKey())) {
                content.append(XmlUtil.getFullContent(child, false));
                // Stops after the first match, so a duplicated module yields one cell per col
                // entry.
                break;
            }
        }
    }

    /**
     * Example: `{"cols":[{"a":{"a1":{...}}}],"x":{...}}` becomes `{"a1":{...},"x":{...}}`.
     * JsonObject.add replaces an existing key, so whichever same-named key is processed later
     * wins.
     */
    private JsonObject buildCustomizeSetting(JsonObject moduleSetting) {
        final JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : moduleSetting.entrySet()) {
            if ("cols".equals(e.getKey())) {
                buildColsSetting(result, e);
            } else {
                result.add(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    private void buildColsSetting(JsonObject result, Map.Entry<String, JsonElement> e) {
        // Each cols element must be an object whose values are objects; their entries are copied
        // one level up.
        final JsonArray colsArray = e.getValue().getAsJsonArray();
        for (final JsonElement elem : colsArray) {
            Set<Map.Entry<String, JsonElement>> colsSetting = elem.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> moduleSetting : colsSetting) {
                for (final Map.Entry<String, JsonElement> setting : moduleSetting.getValue().getAsJsonObject().entrySet()) {
                    result.add(setting.getKey(), setting.getValue());
                }
            }
        }
    }


    /**
     * Column handling applies only when the map module declares children and a child of the given
     * element carries the type attribute.
     */
    private boolean isCols(Element element, JsonObject module) {
        if (module.get(MapDataEnum.CHILDREN.getName()) == null) {
            return false;
        }
        for (Element child : XmlUtil.getChildrenElement(element)) {
            if (XmlUtil.hasAttribute(child, AttrEnum.TYPE.getName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 处理字段合并
     */
    private String handleFieldMerge(boolean isTspl, final Map<String, JsonObject> mapData, final JsonElement newSetting) throws Exception {
        // Exactly two col entries are required; any other count returns an empty string and no row
        // is produced.
        final JsonElement cols = newSetting.getAsJsonObject().get("cols");
        if (cols == null || cols.getAsJsonArray().size() != 2) {
            log.error("字段合并，传入的字段合并信息非法！setting -> {}", newSetting.toString());
            return "";
        }

        // The row starts with a tr built from the optional "field-merge" attributes, and each div
        // of each listed module becomes one td.
        StringBuilder content = new StringBuilder();
        buildFieldMergeTr(newSetting, content);

        for (final JsonElement jsonElement : cols.getAsJsonArray()) {
            Set<Map.Entry<String, JsonElement>> colSetting = jsonElement.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> colEntry : colSetting) {
                String mode = colEntry.getKey();
                JsonObject module = mapData.get(mode);
                if (module == null || module.get(MapDataEnum.RECEIPT.getName()) == null) {
                    log.warn("module -> {}对应的票据样式不存在！", mode);
                    // A single missing module aborts the whole row: the partly built content is
                    // discarded and an empty string is returned.
                    return "";
                }
                // The module receipt is wrapped in a merge root so that the fragment parses as one
                // document.
                final Document document = loadDocument("<merge>" + module.get(MapDataEnum.RECEIPT.getName()).getAsString() + "</merge>");
                final Element root = document.getDocumentElement();
                JsonObject moduleSetting = colEntry.getValue().getAsJsonObject();
                if (moduleSetting != null && moduleSetting.entrySet().size() > 0) {
                    merger.merge(root, moduleSetting);
                }
                //只输出原数据中需要输出的子模块内容
                for (Element child : XmlUtil.getChildrenElement(root)) {
                    // Only direct div children turn into cells; other children are skipped.
                    if (NodeEnum.DIV.getName().equals(child.getTagName())) {
                        transfer2Col(isTspl, child, content);
                    }
                }
            }
        }
        // Closes the tr opened by buildFieldMergeTr.
        content.append("</tr>");
        return content.toString();
    }

    /**
     * 构建合并行头部
     */
    private void buildFieldMergeTr(JsonElement newSetting, StringBuilder content) {
        // prev and next arrays are joined through StringUtil.join and left out when empty; other
        // primitive values are written with getAsString() (no JSON quotes), anything else with
        // JsonElement.toString().
        content.append("<tr id=\"field-merge\" module=\"field-merge\" ");
        final JsonElement mergeElm = newSetting.getAsJsonObject().get("field-merge");
        if (mergeElm != null) {
            Set<Map.Entry<String, JsonElement>> attrs = mergeElm.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : attrs) {
                if (AttrEnum.PREV.getName().equals(entry.getKey()) || AttrEnum.NEXT.getName().equals(entry.getKey())) {
                    JsonArray array = entry.getValue().getAsJsonArray();
                    if (array.size() > 0)
                        content.append(entry.getKey()).append("=\"").append(StringUtil.join(array)).append("\" ");
                } else
                    content.append(entry.getKey()).append("=\"").append(entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString()).append("\" ");
            }
        }
        content.append(">");
    }

    /**
     * 转放入TD
     *
     * @param isTspl isTspl
     * @param ele    ele
     * @param result result
     */
    private void transfer2Col(boolean isTspl, Element ele, StringBuilder result) {
        // Copies the div's attributes onto the td except next and prev, then appends fixed width
        // attributes chosen by TSPL mode.
        result.append("<td");
        NamedNodeMap attrs = ele.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr node = (Attr) attrs.item(i);
            final String nodeName = node.getNodeName();
            if (AttrEnum.NEXT.getName().equals(nodeName) || AttrEnum.PREV.getName().equals(nodeName)) {
                continue;
            }
            result.append(" ").append(nodeName).append("=\"").append(node.getNodeValue()).append("\"");
        }
        if (isTspl) {
            result.append(" width102=\"3\" width103=\"3\"");
        } else {
            result.append(" width76=\"5\" width80=\"8\"");
        }
        result.append(" >");
        transfer2ColContent(ele, result);
        result.append("</td>");
    }

    private void transfer2ColContent(Element ele, StringBuilder result) {
        // When the text attribute is present, text child elements are kept as full markup and
        // every other child node is reduced to its text; otherwise the whole div is reduced to
        // plain text and any nested markup is lost.
        if (XmlUtil.getAttrString(ele, AttrEnum.TEXT.getName()) != null) {
            NodeList nodeList = ele.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element textEle = (Element) node;
                    if (NodeEnum.TEXT.getName().equals(textEle.getTagName())) {
                        result.append(XmlUtil.getFullContent(textEle, false));
                        continue;
                    }
                }
                result.append(node.getTextContent());
            }
        } else {
            result.append(ele.getTextContent());
        }
    }


    /**
     * 处理旧版字段合并
     *
     * @param mapData        mapData
     * @param fieldMergeOld  fieldMergeOld
     * @throws Exception Exception
     */
    private String handleFieldMergeOld(final Map<String, JsonObject> mapData, final JsonElement fieldMergeOld) throws Exception {
        // In the setting object, the "field-merge-old" entry holds the tr attributes and every
        // other key names a module; modules are emitted in entry order.
        StringBuilder content = new StringBuilder();
        JsonElement modeCfg = null;
        List<String> modes = Lists.newArrayList();
        // modes中保存的是模块id列表，modeCfg为field-merge-old的配置
        for (Map.Entry<String, JsonElement> entry : fieldMergeOld.getAsJsonObject().entrySet()) {
            if (entry.getKey().equals("field-merge-old")) {
                modeCfg = entry.getValue();
            } else {
                modes.add(entry.getKey());
            }
        }
        // Two or three modules are required along with the attribute entry; otherwise an empty
        // string is returned.
        if (modeCfg == null || (modes.size() != 2 && modes.size() != 3)) {
            log.error("非法field-merge-old数据, moduleSetting={}", fieldMergeOld);
            return "";
        }
        buildFieldMergeOldTr(modeCfg, content);

        // Two modules get cell widths of 3, three modules get 2, in the width attributes set by
        // buildFieldMergeOldTd.
        boolean twoLine = (modes.size() == 2);
        for (String mode : modes) {
            JsonObject module = mapData.get(mode);
            if (module == null || module.get(MapDataEnum.RECEIPT.getName()) == null) {
                log.warn("module -> {}对应的票据样式不存在！", mode);
                // A missing module discards the whole row, including cells already built.
                return "";
            }
            final Document document = loadDocument("<merge>" + module.get(MapDataEnum.RECEIPT.getName()).getAsString() + "</merge>");
            final Element root = document.getDocumentElement();
            // The whole setting object, including the field-merge-old entry, is passed to every
            // module's merge.
            merger.merge(root, fieldMergeOld.getAsJsonObject());
            for (Element child : XmlUtil.getChildrenElement(root)) {
                if (NodeEnum.DIV.getName().equals(child.getTagName())) {
                    buildFieldMergeOldTd(twoLine, child, content);
                }
            }
        }
        return content.append("</tr>").toString();
    }

    /**
     * 字段合并行头部
     *
     * @param newSetting newSetting
     * @param content    content
     */
    private void buildFieldMergeOldTr(JsonElement newSetting, StringBuilder content) {
        // Same attribute rules as buildFieldMergeTr, but the attributes are read directly from the
        // given configuration object.
        content.append("<tr id=\"field-merge-old\" module=\"field-merge-old\" ");
        Set<Map.Entry<String, JsonElement>> attrs = newSetting.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : attrs) {
            if (AttrEnum.PREV.getName().equals(entry.getKey()) || AttrEnum.NEXT.getName().equals(entry.getKey())) {
                JsonArray array = entry.getValue().getAsJsonArray();
                if (array.size() > 0)
                    content.append(entry.getKey()).append("=\"").append(StringUtil.join(array)).append("\" ");
            } else
                content.append(entry.getKey()).append("=\"").append(entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString()).append("\" ");
        }
        content.append(">");
    }

    /**
     * 字段合并TD
     *
     * @param twoLine twoLine
     * @param ele     ele
     * @param result  result
     */
    private void buildFieldMergeOldTd(boolean twoLine, Element ele, StringBuilder result) {
        // Unlike transfer2Col, this also drops the custom-width attribute, and it always reduces
        // the div to plain text.
        result.append("<td");
        NamedNodeMap attrs = ele.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr node = (Attr) attrs.item(i);
            final String nodeName = node.getNodeName();
            if (AttrEnum.NEXT.getName().equals(nodeName) || AttrEnum.PREV.getName().equals(nodeName) || AttrEnum.CUSTOM_WIDTH.getName().equals(nodeName)) {
                continue;
            }
            result.append(" ").append(nodeName).append("=\"").append(node.getNodeValue()).append("\"");
        }
        if (twoLine) {
            result.append(" width102=\"3\" width103=\"3\"");
        } else {
            result.append(" width102=\"2\" width103=\"2\"");
        }
        result.append(" >");
        result.append(ele.getTextContent());
        result.append("</td>");
    }


    /**
     * Encodes the string as UTF-8 before parsing; parse failures propagate out of combine as
     * exceptions.
     */
    private Document loadDocument(String xml) throws Exception {
        final InputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        return XmlUtil.read(in);
    }

    /**
     * Returns the print module's receipt text as the root start tag, or null when the module or
     * its receipt is absent.
     */
    private String getRootXmlTag(final Map<String, JsonObject> mapData) {
        final JsonObject printObj = mapData.get(NodeEnum.PRINT.getName());
        if (printObj != null) {
            final JsonElement receipt = printObj.get(MapDataEnum.RECEIPT.getName());
            if (receipt != null) {
                return receipt.getAsString();
            }
        }
        return null;
    }
}
