/*
 * Rewrites an XML print template in place so it fits a given paper width, before it is printed.
 * Callers first call buildContext, which records whether a TSPL template's first img has a src.
 * They then call pretreat with that context. pretreat sets label defaults on the root for TSPL
 * widths, then runs two recursive passes. The first pass marks empty content as hidden and moves
 * the effect of hidden children onto their tr or block parent. The second pass adjusts width,
 * height, x, indent and textLine on every node that is not hidden. The order matters because the
 * second pass reads the hide flags the first pass sets.
 */
package com.sankuai.sjst.print.receipt.transformer;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Transformer {

    /**
     * <code>pretreat</code>
     * 配置不同纸宽下的xml预处理：
     *
     * @param node,配置xml模板的根节点
     * @param width,打印纸宽
     */
    public void pretreat(Element node, Width width, TransformerContext transformerContext) {
        // 根据不同纸宽进行xml预处理
        if (width.isTspl()) {
            // TSPL label settings are always overwritten, while x and y below keep any value the
            // template already has.
            node.setAttribute("density", "8");
            node.setAttribute("direction", "1");
            node.setAttribute("gap", "2");
            node.setAttribute("offset", "0");
            node.setAttribute("speed", "6");
            // 未设置x和y时使用默认值
            if (!node.hasAttribute(AttrEnum.X.getName())) {
                node.setAttribute(AttrEnum.X.getName(), "8");
            }
            if (!node.hasAttribute(AttrEnum.Y.getName())) {
                node.setAttribute(AttrEnum.Y.getName(), "5");
            }

            // width103 gets a height of 40 and other TSPL widths get 30; width101 gets a width of
            // 40 and others get 50.
            node.setAttribute("height", width == Width.width103 ? "40" : "30");
            node.setAttribute(AttrEnum.WIDTH.getName(), width == Width.width101 ? "40" : "50");
        }
        // 遍历当前节点的子节点,如果有隐藏节点，则迁移
        traversalSub(node);

        // 遍历当前节点，根据不同的纸宽对相关属性进行预处理
        traversalPre(node, width, transformerContext);
    }

    /**
     * <code>buildContext</code>. 构建transformer上下文，记录tspl模版中是否有图片
     *
     * @param xmlElement  模版根节点
     * @param width       纸宽
     * @return 上下文
     */
    public TransformerContext buildContext(Element xmlElement, Width width) {
        // The context is computed once per template, and pretreatWidth, pretreatX and
        // pretreatTextLine all read it.
        TransformerContext transformerContext = new TransformerContext();
        transformerContext.setTsplHasImg(tsplHasImg(xmlElement, width));
        return transformerContext;
    }


    /**
     * <code>tsplHasImg</code>.检查tspl模版中第一个图片是否有src
     *
     * @param xmlElement 模版根节点
     * @param width      纸宽
     * @return 有图片时为true
     */
    private  boolean tsplHasImg(Element xmlElement, Width width) {
        boolean hasImg = false;
        if (width.isTspl()) {
            // Only the first img in document order is checked; the template's other images do not
            // affect the result.
            Node imgNode = xmlElement.getElementsByTagName(NodeEnum.IMG.getName()).item(0);
            if (imgNode != null) {
                // Returns true only when that img has a non-blank src. A template with no img, or
                // any non-TSPL width, gives false.
                hasImg = !StringUtil.isBlank(XmlUtil.getAttrString((Element) imgNode, "src"));
            }
        }
        return hasImg;
    }

    /**
     * Description: tspl专用. 有图片并且imgRow为真
     *
     * @param xmlElement    元素
     * @param width         纸宽
     * @param hasImgFlag    如果有图片就为true
     * @return              如果有图片并且是图片所在行就为true
     */
    public boolean isTsplHasImgAndImgRow(Element xmlElement, Width width, boolean hasImgFlag) {
        // All three must hold: a TSPL width, an image found by tsplHasImg, and imgRow set to true
        // on this element.
        return width.isTspl() && hasImgFlag && XmlUtil.getAttrBooleanValue(xmlElement, AttrEnum.IMG_ROW.getName());
    }

    /**
     * <code>traversalSub</code>.遍历当前节点的子元素，若子元素被隐藏，则把参数隐藏到父节点或祖父节点
     *
     * @param element xml元素
     */
    private void traversalSub(Element element) {
        // 当前节点的所有子节点
        List<Element> subElements = XmlUtil.getChildrenElement(element);
        // Children are handled before their parent decides. This lets pretreatHide see the hide
        // flags already set on deeper nodes, so hiding spreads upward. The root itself is never
        // checked for hiding.
        for (Element subEle : subElements) {
            // 子节点先迁移
            traversalSub(subEle);

            // 被隐藏的子节点
            List<Element> subHideElements = pretreatHide(subEle);

            // The list is non-empty only for a container that has at least one visible child; a
            // fully hidden container has already been marked hide itself.
            if (!subHideElements.isEmpty()) {
                if (NodeEnum.TR.getName().equals(subEle.getTagName())) {
                    // 子节点迁移到tr
                    pretreatHideTr(subEle, subHideElements);
                } else if (NodeEnum.BLOCK.getName().equals(subEle.getTagName())) {
                    // 子节点迁移到block
                    pretreatHideBlock(subEle, subHideElements);
                }
            }
        }
    }

    /**
     * <code>traversalPre</code>.根据不同的纸宽对相关属性进行预处理
     *
     * @param element,当前元素
     * @param width,打印纸宽
     */
    private void traversalPre(Element element, Width width, TransformerContext transformerContext) {
        // 标志值是否被隐藏
        boolean hide = XmlUtil.getAttrBooleanValue(element, AttrEnum.HIDE.getName());

        // The children are read before pretreatIndent can replace this element, so recursion still
        // visits the original child elements.
        List<Element> subElements = XmlUtil.getChildrenElement(element);

        // 被隐藏的节点不作处理
        if (!hide) {
            // Each node is processed before its children. For a hidden node only these steps are
            // skipped; its children are still visited.
            pretreatWidth(element, width, transformerContext);

            pretreatHeight(element, width);

            pretreatX(element, width, transformerContext);

            // 如果当前节点有缩进属性
            element =  pretreatIndent(element, width);

            // This uses the element returned by pretreatIndent, so a textLine fills the narrowed
            // td rather than the full width.
            pretreatTextLine(element, width, transformerContext);
        }

        for (Element subElement : subElements) {
            traversalPre(subElement, width, transformerContext);
        }
    }


    /**
     * <code>pretreatHide</code>.对当前元素是否需要隐藏的情况进行处理
     *
     * @param element,当前元素
     * @return 当前节点的所有子节点。当显式隐藏或者其所有子节点隐藏时，返回空
     */
    private List<Element> pretreatHide(Element element) {
        String nodeName = element.getTagName();
        // A div is hidden only when textAble is true and its whole text content is blank; a div
        // with text or without textAble stays as it is.
        if (NodeEnum.DIV.getName().equals(nodeName)) {
            // 支持text隐藏
            String textName = AttrEnum.TEXT_ABLE.getName();
            if (XmlUtil.getAttrBooleanValue(element, textName)
                    && StringUtil.isBlank(element.getTextContent())) {
                // 有text标志且text内容值为空
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }
        } else if (NodeEnum.IMG.getName().equals(nodeName)
                || NodeEnum.QR.getName().equals(nodeName)
                || NodeEnum.BARCODE.getName().equals(nodeName)) {
            // 图片、条码、二维码的src的值为空
            String name = AttrEnum.SRC.getName();
            String src = XmlUtil.getAttrString(element, name);
            if (StringUtil.isBlank(src)) {
                // An img, qr or barcode with a blank or missing src is marked hidden.
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }

        } else {
            // 有子节点未被隐藏时返回所有子节点；全部被隐藏时隐藏当前元素
            List<Element> subEles = XmlUtil.getChildrenElement(element);
            // A container with no element children is neither hidden nor returned.
            if (!subEles.isEmpty()) {
                boolean subHide = true;
                for (Element subEle : subEles) {
                    boolean hide = XmlUtil.getAttrBooleanValue(subEle, AttrEnum.HIDE.getName());
                    // subHide stays true only if every child has hide set to true, so one visible
                    // child keeps the container shown.
                    subHide = subHide && hide;
                }
                if (!subHide) {
                    return subEles;
                }
                element.setAttribute(AttrEnum.HIDE.getName(), "true");
            }
        }
        return Collections.emptyList();
    }

    /**
     * <code>pretreatHideBlock</code>.子节点被隐藏。把子节点的属性迁移至父节点
     *
     * @param block,当前block节点
     * @param subHideElements,子节点
     */
    private void pretreatHideBlock(Element block, List<Element> subHideElements) {
        List<String> nexts = XmlUtil.getAttrList(block, AttrEnum.NEXT.getName());
        List<String> prevs = XmlUtil.getAttrList(block, AttrEnum.PREV.getName());

        StringBuilder ifSb = new StringBuilder();
        final String ifStr = XmlUtil.getAttrString(block, AttrEnum.IF.getName());
        if (ifStr != null) {
            ifSb.append(ifStr);
        }

        final String expressionStr = XmlUtil.getAttrString(block, AttrEnum.EXPRESSION.getName());
        if (expressionStr != null) {
            if (ifSb.length() != 0) {
                ifSb.insert(0, "(").append(")").append("&&");
            }
            // The expression must have at least three whitespace-separated tokens, and the third
            // is used as the collection name. For example, if="a" and expression="item in list"
            // give (a)&&list&&list.size()!=0.
            String[] splitExpression = expressionStr.split("\\s+");
            String exp = splitExpression[2];
            ifSb.append(exp).append("&&").append(exp).append(".size()!=0");
        }

        // The children's conditions are narrowed only when the block has a next or prev attribute.
        if (nexts.size() != 0 || prevs.size() != 0) {
            // 有next或prev属性
            StringBuilder subHideIfs = new StringBuilder();
            for (Element subElement : subHideElements) {
                // 跳过隐藏的子节点
                if (XmlUtil.getAttrBooleanValue(subElement, AttrEnum.HIDE.getName())) {
                    continue;
                }

                // 如果block所有需显示子节点都有条件，收缩条件；否则置空
                String sif = XmlUtil.getAttrString(subElement, AttrEnum.IF.getName());
                // If any visible child has no if, that child is always shown, so no combined child
                // condition is added.
                if (sif == null) {
                    subHideIfs.setLength(0);
                    break;
                } else {
                    if (subHideIfs.length() != 0) {
                        subHideIfs.append("||");
                    }
                    // Visible children's conditions are joined with OR. For example, children with
                    // if x and y, added to an existing if c, give (c)&&((x)||(y)).
                    subHideIfs.append("(").append(sif).append(")");
                }
            }

            if (subHideIfs.length() != 0) {
                if (ifSb.length() != 0) {
                    ifSb.insert(0, "(").append(")").append("&&");
                }
                ifSb.append("(").append(subHideIfs).append(")");
            }
        }

        if (ifSb.length() != 0) {
            // The if attribute is left untouched when neither an expression nor a child condition
            // produced anything.
            block.setAttribute(AttrEnum.IF.getName(), ifSb.toString());
        }
    }


    /**
     * <code>pretreatHideTr</code>.子节点被隐藏。把子节点的属性迁移至父节点
     *
     * @param tr,当前tr节点
     * @param subHideElements,被隐藏的子节点
     */
    private void pretreatHideTr(Element tr, List<Element> subHideElements) {
        // 提取第一个td,承接其他td的宽度
        Element firstTd = subHideElements.get(0);

        // The first td is the one that keeps the row's layout, so it receives the widths of the
        // hidden cells that follow it.
        for (Element subHideElement : subHideElements) {
            // 子节点显示
            if (!XmlUtil.getAttrBooleanValue(subHideElement, AttrEnum.HIDE.getName())) {
                continue;
            }
            // A hidden first td is shown again but emptied: its hide and example attributes and
            // its children are removed, leaving a blank cell that still holds its width.
            if (firstTd == subHideElement) {
                // 如果第一个节点不显示
                firstTd.removeAttribute(AttrEnum.HIDE.getName());
                firstTd.removeAttribute(AttrEnum.EXAMPLE.getName());
                XmlUtil.removeChildren(firstTd);
            } else {
                // 子节点hide,迁移width的宽度
                NamedNodeMap attributes = subHideElement.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Node node = attributes.item(i);
                    String attrName = node.getNodeName();
                    // Every attribute whose name starts with width is summed, including
                    // paper-specific ones. For example, a first td with width 10 and a hidden td
                    // with width 6 leave the first td with width 16.
                    if (attrName.startsWith(AttrEnum.WIDTH.getName())) {
                        firstTd.setAttribute(
                                attrName
                                , String.valueOf(
                                        XmlUtil.getAttrIntValue(firstTd, attrName)
                                                + XmlUtil.getAttrIntValue(subHideElement, attrName))
                        );
                    }
                }
            }
        }
    }

    /**
     * <code>pretreatWidth</code>.pos/tspl不同打印机width预处理 {@link Width},默认不处理
     *
     * @param element 元素
     * @param width   纸宽
     */
    private void pretreatWidth(Element element, Width width, TransformerContext transformerContext) {
        // For TSPL, a div's width is replaced outright by the per-line character count. An image
        // row uses the smaller hasImgCount instead.
        if (width.isTspl() && NodeEnum.DIV.getName().equals(element.getTagName())) {
            // Tspl 默认宽度
            if (isTsplHasImgAndImgRow(element, width, transformerContext.isTsplHasImg())) {
                // Tspl有图片，且是图片所在行宽度应该给小一点
                element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(width.getHasImgCount()));
            } else {
                element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(width.getCharCount()));
            }
        } else {
            // pos和非div标签按照原有逻辑不做更改
            // 额外宽
            Integer extraWidth = XmlUtil.getAttrInteger(element, AttrEnum.WIDTH.getName() + width.getPaperWidth());
            if (extraWidth != null) {
                int sour = XmlUtil.getAttrIntValue(element, AttrEnum.WIDTH.getName());
                element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(extraWidth + sour));
            }
        }


    }

    /**
     * <code>pretreatHeight</code>.针对tspl不同打印机高度预处理
     *
     * @param element 元素
     * @param width   纸宽
     */
    private void pretreatHeight(Element element, Width width) {
        // 额外高
        Integer extraHeight = XmlUtil.getAttrInteger(element, AttrEnum.HEIGHT.getName() + width.getPaperWidth());
        if (extraHeight != null) {
            int sour = XmlUtil.getAttrIntValue(element, AttrEnum.HEIGHT.getName());
            element.setAttribute(AttrEnum.HEIGHT.getName(), String.valueOf(extraHeight + sour));
        }
    }

    /**
     * <code>pretreatX</code>.针对tspl图片标签有图片增加偏移的预处理
     *
     * @param element 元素
     * @param width   纸宽
     */
    private void pretreatX(Element element, Width width,TransformerContext transformerContext) {
        // An img's x offset is adjusted only for TSPL, and only when the context says the
        // template's first image has a src.
        if (width.isTspl() && transformerContext.isTsplHasImg()&& NodeEnum.IMG.getName().equals(element.getTagName())) {
            // 额外x偏移
            Integer extraX = XmlUtil.getAttrInteger(element, AttrEnum.X.getName() + width.getPaperWidth());
            if (extraX != null) {
                int sour = XmlUtil.getAttrIntValue(element, AttrEnum.X.getName());
                element.setAttribute(AttrEnum.X.getName(), String.valueOf(extraX + sour));
            }
        }
    }

    /**
     * <code>pretreatIndent</code>.针对indent属性预处理
     *
     * @param element 元素
     * @param width   纸宽
     * @return 子td
     */
    private Element pretreatIndent(Element element, Width width) {
        Integer indent = XmlUtil.getAttrInteger(element, AttrEnum.INDENT.getName());
        if (indent != null) {
            // 逻辑节点生成
            Document document = element.getOwnerDocument();
            // The new td is the spacer that produces the indent; it ends up just before the
            // content.
            Element id = document.createElement(NodeEnum.TD.getName());

            // 添加缩进td,并设置宽度
            int parentWidth;

            if (NodeEnum.TD.getName().equals(element.getTagName())) {
                // td节点前插入缩进节点
                XmlUtil.insertBefore(element, id);
                // A td is split in place, so the spacer and the content share that td's own width.
                parentWidth = XmlUtil.getAttrIntValue(element, AttrEnum.WIDTH.getName());
            } else {
                // 非td节点 生成tr td节点结构(带有宽度)
                parentWidth = width.getCharCount();
                Element tr = document.createElement(NodeEnum.TR.getName());
                Element td = document.createElement(NodeEnum.TD.getName());
                NamedNodeMap attributes = element.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Node node = attributes.item(i);
                    String nodeName = node.getNodeName();
                    // 按属性类型把属性分配到tr或td
                    if (Validator.isAttrType(nodeName, 510) || Validator.isAttrType(nodeName, 8)) {
                        tr.setAttribute(nodeName, node.getNodeValue());
                    } else if (Validator.isAttrType(nodeName, 32) || Validator.isAttrType(nodeName, 2)) {
                        td.setAttribute(nodeName, node.getNodeValue());
                    }
                }
                // td插入逻辑节点
                XmlUtil.insertBefore(element, tr);
                // 删除原节点
                XmlUtil.removeElement(element);
                // tr>id+td
                tr.appendChild(id);
                tr.appendChild(td);

                // Only the text content moves across into the new td.
                td.setTextContent(element.getTextContent());
                // Later steps in traversalPre, such as textLine, then act on the new td.
                element = td;
            }

            // The indent is capped at the available width. For example, indent 4 in width 20 gives
            // a spacer of 4 and content of 16, while indent 25 gives a spacer of 20 and content of
            // 0.
            id.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(indent > parentWidth ? parentWidth : indent));
            element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(indent <= parentWidth ? parentWidth - indent : 0));
        }
        return element;
    }

    /**
     * <code>pretreatTextLine</code>.针对textLine属性预处理
     *
     * @param element 元素
     * @param width   纸宽
     */
    private void pretreatTextLine(Element element, Width width, TransformerContext transformerContext) {
        if (XmlUtil.getAttrBooleanValue(element, AttrEnum.TEXT_LINE.getName())) {
            Integer len;
            // 如果元素有宽度则设置长度
            if (isTsplHasImgAndImgRow(element, width, transformerContext.isTsplHasImg())) {
                // 如果有图片且是所在行，transformer阶段直接设定宽度，由于已经预处理了直接返回预设的行字符数HasImgCount
                element.setAttribute(AttrEnum.WIDTH.getName(), String.valueOf(width.getHasImgCount()));
                len = width.getHasImgCount();
            } else {
                len = XmlUtil.getAttrInteger(element, AttrEnum.WIDTH.getName());
            }
            // 如果没有设置宽度则按纸宽默认的处理
            len = len == null ? width.getCharCount() : len;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                sb.append("-");
            }
            // Setting the text replaces any existing content with the dash line. For example,
            // width 5 gives "-----".
            element.setTextContent(sb.toString());
        }

    }

}
