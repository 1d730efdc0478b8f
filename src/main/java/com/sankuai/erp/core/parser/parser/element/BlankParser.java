/*
 * blank 标签解析器：空白区域，高度按 height（行数）或 height-px 给出，没有高度时为一行。
 */
package com.sankuai.erp.core.parser.parser.element;

public class BlankParser extends TextLabelParser {

    public BlankParser() {
        super("blank");
    }
}
