/*
 * group 标签解析器：把一组元素（文字、分隔线、表格行、图片、码、换行、空白）放在一起，按顺序自上而下排列。
 */
package com.sankuai.erp.core.parser.parser.element;

public class GroupParser extends ContainerLabelParser {

    public GroupParser() {
        // Names the container tag "group"; the registrations that follow set which child parsers
        // it holds.
        super("group");
        // Ten child parsers are registered, each as a new instance; a nested table uses the
        // TrLabelParser that TableParser registers itself.
        registerLabelParser(new TextParser());
        registerLabelParser(new DivParser());
        registerLabelParser(new LineLabelParser());
        registerLabelParser(new TrLabelParser());
        registerLabelParser(new TableParser());
        registerLabelParser(new ImgLabelParser());
        registerLabelParser(new QrLabelParser());
        registerLabelParser(new BarcodeLabelParser());
        registerLabelParser(new BrParser());
        registerLabelParser(new BlankParser());
    }
}
