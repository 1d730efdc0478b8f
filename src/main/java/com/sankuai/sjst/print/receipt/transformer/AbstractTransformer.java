/*
 * Builds the output text from a receipt template tree. The public entry deep-copies the document
 * root, checks the paper width, and applies the JSON setting through SettingMerger. It then builds
 * a TransformerContext, pretreats the copy, and hands it to the subclass's recursive transform,
 * which appends everything into one StringBuilder. For each element, subclasses call buildPrev,
 * buildElementStart, buildContent, buildElementEnd and buildNext in that order. These helpers emit
 * XML tags, #foreach/#end markers for block nodes, and spacer elements sized to the width. The
 * start helper rewrites qr and barcode nodes in place, so it must only ever see the copy.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 抽象转换器
 */
public abstract class AbstractTransformer extends Transformer {

    /**
     * 配置合并类
     */
    private SettingMerger settingMerger;

    public AbstractTransformer(SettingMerger settingMerger) {
        this.settingMerger = settingMerger;
    }

    @Override
    public String transform(Document document, JsonObject setting, int paperWidth) throws Exception {
        // The deep clone matters because merge and buildElementStart write attributes and text
        // onto the element; without the copy, those edits would build up in the caller's Document
        // across calls.
        return this.transform((org.w3c.dom.Element) document.getDocumentElement().cloneNode(true), setting, paperWidth);
    }

    /**
     * 转换(公共处理)
     *
     * @param element
     * @param setting
     * @param paperWidth
     * @return
     * @throws Exception
     */
    protected String transform(org.w3c.dom.Element element, JsonObject setting, int paperWidth) throws Exception {
        // An unsupported paperWidth makes fromPaperWidth return null, and the whole transform
        // fails before any setting is merged.
        Width width = Width.fromPaperWidth(paperWidth);
        if (width == null) {
            throw new ReceiptException("不正确的宽度, paperWidth=" + paperWidth);
        }
        // 1. 合并
        settingMerger.merge(element, setting);
        // 2. 创建上下文
        TransformerContext context = buildContext(element, width);
        // 3. 预处理
        pretreat(element, width, context);
        // 4.遍历文档
        StringBuilder builder = new StringBuilder();
        // The subclass walk starts only after merge, context building and pretreatment have run on
        // the same element, and it writes all of its output into this builder.
        transform(element, width, builder, context);
        return builder.toString();
    }

    /**
     * 构建元素开始部分：<xxx ...>
     *
     * @param element
     * @param builder
     */
    protected void buildElementStart(org.w3c.dom.Element element, StringBuilder builder) {
        String nodeName = element.getTagName();

        // The print root is serialized with false and a list of xmlns, xsi, schemaLocation, tspl
        // and class names. Every other tag is serialized with true and its own name list.
        if (NodeEnum.PRINT.getName().equals(nodeName)) {
            // print节点，剔除原有的xmlns等属性
            builder.append(
                    XmlUtil.toString(element, false,
                            AttrEnum.XMLNS.getName(), AttrEnum.XMLNS_XSI.getName(), AttrEnum.SCHEMALOCATION.getName(),
                            AttrEnum.TSPL.getName(), AttrEnum.CLASS.getName()
                    ));
        } else if (NodeEnum.BLOCK.getName().equals(nodeName)) {
            // block 节点比较特殊要转换成foreach
            String each = XmlUtil.getAttrString(element, AttrEnum.EXPRESSION.getName());
            // A block without an expression attribute writes no marker, and buildElementEnd checks
            // the same attribute, so its children are output inline with no loop. An expression x
            // gives "#foreach(x)".
            if (each != null) {
                builder.append("#foreach(").append(each).append(")");
            }
        } else if (NodeEnum.QR.getName().equals(nodeName)) {
            // 对于二维码，要把src属性变成文本属性
            element.setTextContent(element.getAttribute(AttrEnum.SRC.getName()));
            // The src value now lives in the element's text, and the attribute is gone before
            // serialization. For validation templates, buildContent reads this text back, so this
            // must run before buildContent.
            element.removeAttribute(AttrEnum.SRC.getName());
            builder.append(XmlUtil.toString(element, true, AttrEnum.WIDTH.getName(), AttrEnum.CODE_MARGIN.getName(), AttrEnum.MARGIN_PX.getName(), AttrEnum.X.getName(), AttrEnum.Y.getName()));
        } else if (NodeEnum.BARCODE.getName().equals(nodeName)) {
            // 对于条码，要把src属性变成文本属性,同时删除display属性
            element.setTextContent(element.getAttribute(AttrEnum.SRC.getName()));
            element.removeAttribute(AttrEnum.SRC.getName());
            // Barcode adds height and display to the names passed for qr.
            builder.append(XmlUtil.toString(element, true, AttrEnum.WIDTH.getName(), AttrEnum.HEIGHT.getName(), AttrEnum.CODE_MARGIN.getName(), AttrEnum.MARGIN_PX.getName(), AttrEnum.DISPLAY.getName(), AttrEnum.X.getName(), AttrEnum.Y.getName()));
        } else {
            // All remaining tags, including text-type elements in TemplateTransformer, go through
            // this branch with width, font, align, src, x and y named.
            builder.append(XmlUtil.toString(element, true, AttrEnum.WIDTH.getName(), AttrEnum.FONT.getName(), AttrEnum.ALIGN.getName(), AttrEnum.SRC.getName(), AttrEnum.X.getName(), AttrEnum.Y.getName()));
        }
    }

    /**
     * 构建元素结束部分：</xxx>
     *
     * @param element
     * @param builder
     */
    protected void buildElementEnd(org.w3c.dom.Element element, StringBuilder builder) {
        String nodeName = element.getTagName();
        // This mirrors buildElementStart: a block writes #end only when it has an expression and
        // never writes a closing tag. A block therefore yields either #foreach(x)…#end or just its
        // children.
        if (NodeEnum.BLOCK.getName().equals(nodeName)) {
            // block 节点比较特殊要转换成foreach
            String each = XmlUtil.getAttrString(element, AttrEnum.EXPRESSION.getName());
            if (each != null) {
                builder.append("#end");
            }
        } else {
            builder.append("</").append(nodeName).append(">");
        }
    }

    /**
     * 构建节点之前的空行：<xxx .../><xxx .../>
     *
     * @param element
     * @param width
     * @param builder
     * @param context
     */
    protected void buildPrev(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) {
        String lines = XmlUtil.getAttrString(element, AttrEnum.PREV.getName());
        // prev and next share buildLines, and an element without the attribute gets no spacers.
        buildLines(element, lines, width, builder, context);
    }

    /**
     * 构建节点之后的空行：<xxx .../><xxx .../>
     *
     * @param element
     * @param width
     * @param builder
     * @param context
     */
    protected void buildNext(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) {
        String lines = XmlUtil.getAttrString(element, AttrEnum.NEXT.getName());
        buildLines(element, lines, width, builder, context);
    }

    /**
     * 构建空行：<xxx .../><xxx .../>
     *
     * @param element
     * @param lines
     * @param width
     * @param builder
     * @param context
     */
    private void buildLines(org.w3c.dom.Element element, String lines, Width width, StringBuilder builder, TransformerContext context) {
        // A null value means the attribute is absent, so nothing is written.
        if (lines != null) {
            for (String item : StringUtil.splitStringList(lines)) {
                // br items are mapped to the div node name, so the output never contains a br
                // spacer.
                if ("br".equals(item)) {
                    item = NodeEnum.DIV.getName();
                }
                //提前判断tspl是否有图像
                int charCount = width.getCharCount();
                // When isTsplHasImgAndImgRow holds for this element under the context's image
                // flag, the spacer width switches from the width's character count to its
                // image-row count.
                if (isTsplHasImgAndImgRow(element, width, context.isTsplHasImg())) {
                    charCount = width.getHasImgCount();
                }
                // Each listed item becomes its own self-closing element carrying a width
                // attribute. For example, the items br and div both produce <div width="N"/>,
                // where N is the count chosen above.
                builder.append("<").append(item).append(" ").append(AttrEnum.WIDTH.getName()).append("=\"").append(String.valueOf(charCount)).append("\"/>");
            }
        }
    }

    /**
     * 构建元素_内容
     *
     * @param element
     * @param forExample true-获取示例模板, false-获取校验模板
     * @return
     */
    protected String buildContent(org.w3c.dom.Element element, boolean forExample) {
        String nodeName = element.getTagName();
        // Tags that Validator.isNodeType matches with 32 yield text, and qr and barcode yield text
        // only for validation templates. Everything else returns null.
        if (Validator.isNodeType(nodeName, 32)) {
            // In example mode, an example attribute wins even over non-blank body text.
            if (forExample) {
                // 先判断有没有示例文本属性
                String textEx = XmlUtil.getAttrString(element, AttrEnum.EXAMPLE.getName());
                if (textEx != null) {
                    return textEx;
                }
            }
            // 没有示例文本时，直接取元素的文本内容部分
            String text = element.getTextContent();
            // getTextContent includes the text of descendant elements too. Blank text yields null
            // rather than an empty string.
            if (StringUtil.isNotBlank(text)) {
                return text.trim();
            }
        } else if (NodeEnum.QR.getName().equals(nodeName) || NodeEnum.BARCODE.getName().equals(nodeName)) {
            // 如果是校验模板，直接取元素的src属性内容
            if (!forExample) {
                // For qr and barcode, this text is the src value that buildElementStart moved in,
                // so the start tag must be built first. In example mode they always return null.
                String text = element.getTextContent();
                if (StringUtil.isNotBlank(text)) {
                    return text.trim();
                }
            }
        }
        return null;
    }

    /**
     * 转换
     *
     * @param element
     * @param width
     * @param builder
     * @param context
     * @throws Exception
     */
    protected abstract void transform(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) throws Exception;

}
