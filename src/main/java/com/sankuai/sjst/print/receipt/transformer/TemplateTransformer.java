/*
 * Produces the template text by walking the merged copy depth-first, skipping example-only and
 * hidden subtrees. An if attribute becomes #if(…)…#end around the element and its spacers, and
 * blocks become #foreach loops. transformValidate builds the same output for validation from an
 * unmerged copy with hide and example stripped, so only example-only nodes are left out.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 模版转换器
 */
public class TemplateTransformer extends AbstractTransformer {

    public TemplateTransformer(SettingMerger settingMerger) {
        super(settingMerger);
    }

    @Override
    protected void transform(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) throws Exception {
        try {
            // 忽略example-only节点
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.EXAMPLE_ONLY.getName())) {
                return;
            }
            // 忽略隐藏节点
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.HIDE.getName())) {
                return;
            }

            // 构建条件(逻辑判断)
            String condition = XmlUtil.getAttrString(element, AttrEnum.IF.getName());
            // #if opens before buildPrev and closes after buildNext, so a false condition also
            // removes the element's spacer lines. A condition c yields #if(c)…#end.
            if (condition != null) {
                // 逻辑条件属性，构造成velocity的#if语法
                builder.append("#").append(AttrEnum.IF.getName()).append("(").append(condition).append(")");
            }
            // 构建空行
            buildPrev(element, width, builder, context);
            // 构建元素开始标签
            buildElementStart(element, builder);
            // 构建元素中间部分(文本内容)
            String textContent = buildContent(element, false);
            // buildContent runs after buildElementStart, so for qr and barcode the content is the
            // src value that call moved into the text. The example attribute is never read here.
            if (textContent != null) {
                builder.append(textContent);
            }
            // 构建元素子节点部分
            for (org.w3c.dom.Element subElement : XmlUtil.getChildrenElement(element)) {
                transform(subElement, width, builder, context);
            }
            // 构建元素结束标签
            buildElementEnd(element, builder);
            // 构建空行
            buildNext(element, width, builder, context);
            // if标签内容结束
            if (condition != null) {
                builder.append("#end");
            }
        } catch (Exception e) {
            throw new ReceiptException(element, e);
        }
    }

    public String transformValidate(Document document) throws Exception {
        // Hide and example are stripped on this clone, so the caller's Document keeps them.
        org.w3c.dom.Element clone = (org.w3c.dom.Element) document.getDocumentElement().cloneNode(true);
        transformValidate(clone);
        // A null setting makes the merge do nothing. The paper width is that of width102 when the
        // root's tspl attribute is true and width80 otherwise, which also sets spacer widths.
        return transform(clone, null, XmlUtil.getAttrBooleanValue(clone, AttrEnum.TSPL.getName())? Width.width102.getPaperWidth() : Width.width80.getPaperWidth());
    }

    private void transformValidate(org.w3c.dom.Element element) {
        // Removing hide from every node means validation output includes elements that the preview
        // hides.
        element.removeAttribute(AttrEnum.HIDE.getName());
        element.removeAttribute(AttrEnum.EXAMPLE.getName());
        for (org.w3c.dom.Element subElement : XmlUtil.getChildrenElement(element)) {
            transformValidate(subElement);
        }
    }

}
