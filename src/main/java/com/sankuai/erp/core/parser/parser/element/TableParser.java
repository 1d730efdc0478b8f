/*
 * table 标签解析器：表格，子标签为 tr 行（每行的 td 由 TrLabelParser 解析）。
 */
package com.sankuai.erp.core.parser.parser.element;

public class TableParser extends ContainerLabelParser {

    public TableParser() {
        super("table");
        registerLabelParser(new TrLabelParser());
    }
}
