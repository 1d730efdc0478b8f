/*
 * Renders the sample preview by walking the merged copy depth-first and writing each visible
 * element through the shared helpers. Nodes marked template-only or hidden are skipped together
 * with their whole subtrees.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import org.w3c.dom.Element;

/**
 * 示例转换器
 */
public class ExampleTransformer extends AbstractTransformer {

    public ExampleTransformer(SettingMerger settingMerger) {
        super(settingMerger);
    }

    @Override
    protected void transform(org.w3c.dom.Element element, Width width, StringBuilder builder, TransformerContext context) throws Exception {
        try {
            // 忽略template-only节点
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEMPLATE_ONLY.getName())) {
                return;
            }
            // 忽略隐藏节点
            if (XmlUtil.getAttrBooleanValue(element, AttrEnum.HIDE.getName())) {
                return;
            }

            // Elements that Validator.isNodeType matches with 4 get no start or end tag, only
            // spacers and content, so their text joins the surrounding output.
            boolean isText = Validator.isNodeType(element.getTagName(), 4);
            // 构建空行
            buildPrev(element, width, builder, context);
            // 构建元素开始标签
            if (!isText) {
                buildElementStart(element, builder);
            }
            // 构建元素中间部分(文本内容)
            String textContent = buildContent(element, true);
            // buildContent with true prefers the example attribute, so the preview shows sample
            // text instead of the body text.
            if (textContent != null) {
                builder.append(textContent);
            }

            // 构建元素子节点部分
            for (org.w3c.dom.Element subElement : XmlUtil.getChildrenElement(element)) {
                transform(subElement, width, builder, context);
            }

            // 构建元素结束标签
            if (!isText) {
                buildElementEnd(element, builder);
            }
            // 构建空行
            buildNext(element, width, builder, context);
        } catch (Exception e) {
            // The recursion runs inside this try, so a failure deep in the tree is rewrapped as a
            // ReceiptException at each enclosing element.
            throw new ReceiptException(element, e);
        }
    }
}
