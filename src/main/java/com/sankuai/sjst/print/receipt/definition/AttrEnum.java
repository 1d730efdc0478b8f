/*
 * Lists every attribute name a receipt template may carry. Each name is paired with an integer
 * category code, a face flag, a Pattern describing its allowed values and a modifiable flag. Most
 * patterns come from ValueConst, while PREV, NEXT and EXPRESSION compile their own inline. Only
 * constants that pass true as a fifth constructor argument are modifiable. convert maps a raw
 * attribute name back to its constant, and Width reads the names of the per-width entries as its
 * own keys.
 */
package com.sankuai.sjst.print.receipt.definition;

import java.util.regex.Pattern;

/**
 * 小票的属性
 *
 */
public enum AttrEnum {
    XMLNS_XSI("xmlns:xsi", 1, false, ValueConst.REGEX_ANY),
    XMLNS("xmlns", 1, false, ValueConst.REGEX_ANY),
    SCHEMALOCATION("xsi:schemaLocation", 1, false, ValueConst.REGEX_ANY),
    /**
     * The value pattern here is REGEX_TRUE, which matches the literal text true; the same pattern
     * marks every flag-style attribute below, such as hide and exampleOnly.
     */
    TSPL("tspl", 1, true, ValueConst.REGEX_TRUE),
    CLASS("class", 1, true, ValueConst.REGEX_ANY),
    LAYOUT("layout", 1, false, ValueConst.REGEX_LAYOUT),
    /**
     * Constants built with the five-argument constructor and true, like this one, are the only
     * modifiable ones; the allowed values here are cut, zoom and ellipsis.
     */
    BEYOND_PRINT("beyond-print", 481, true, ValueConst.REGEX_BEYOND_PRINT, true),

    /**
     * id, module and group share REGEX_ID, so their values are built from letters, digits, hyphen
     * and underscore; type's pattern spells out only cols.
     */
    ID("id", 510, true, ValueConst.REGEX_ID),
    ASSOCIATE_ID("assId", 510, false, ValueConst.REGEX_ID),
    MODULE("module", 510, true, ValueConst.REGEX_ID),
    TYPE("type", 510, true, ValueConst.REGEX_TYPE),
    GROUP("group", 510, true, ValueConst.REGEX_ID),
    EXAMPLE_ONLY("exampleOnly", 510, false, ValueConst.REGEX_TRUE),
    TEMPLATE_ONLY("templateOnly", 510, false, ValueConst.REGEX_TRUE),

    HIDE("hide", 2, true, ValueConst.REGEX_TRUE, true),
    HIDE_DISABLE("hideDisable", 2, true, ValueConst.REGEX_TRUE),
    SKIP_DETECT_HIDE("sdh", 2, false, ValueConst.REGEX_TRUE),
    IF("if", 8, false, ValueConst.REGEX_VARIABLE),
    /**
     * PREV and NEXT compile their own patterns, each a comma-separated run of a single token with
     * no spaces, such as br or br,br,br for PREV and line,line for NEXT.
     */
    PREV("prev", 8, true, Pattern.compile("br(,br)*"), true),
    NEXT("next", 8, true, Pattern.compile("line(,line)*"), true),
    NEXT_MUTEX("next-mutex", 8, true, ValueConst.REGEX_ID),
    IMG_ROW("imgRow", 8, true, ValueConst.REGEX_TRUE),
    ROW_TARGET("rowTarget", 8, true, ValueConst.REGEX_ID),
    COLOR("color", 8, false, ValueConst.REGEX_TRUE_OR_FALSE),
    MERGE("merge", 8, false, ValueConst.REGEX_ID),
    ROW_HEIGHT("rowHeight", 8, true, ValueConst.REGEX_ROW_HEIGHT),

    /**
     * Coordinates use REGEX_INTEGER, which allows a leading minus such as -5, unlike the sizes
     * below that use REGEX_INTEGER_POSITIVE.
     */
    X("x", 449, false, ValueConst.REGEX_INTEGER),
    X_102("x102", 448, false, ValueConst.REGEX_INTEGER),
    X_103("x103", 448, false, ValueConst.REGEX_INTEGER),
    Y("y", 449, false, ValueConst.REGEX_INTEGER),
    Y_102("y102", 449, false, ValueConst.REGEX_INTEGER),
    Y_103("y103", 449, false, ValueConst.REGEX_INTEGER),
    DRAW_X("drawX", 992, true, ValueConst.REGEX_INTEGER, true),
    DRAW_X_102("drawX102", 448, false, ValueConst.REGEX_INTEGER),
    DRAW_X_103("drawX103", 448, false, ValueConst.REGEX_INTEGER),
    DRAW_X_104("drawX104", 448, false, ValueConst.REGEX_INTEGER),
    DRAW_X_105("drawX105", 448, false, ValueConst.REGEX_INTEGER),
    DRAW_X_106("drawX106", 448, false, ValueConst.REGEX_INTEGER),
    DRAW_Y("drawY", 992, true, ValueConst.REGEX_INTEGER, true),

    CUSTOM_WIDTH("customWidth", 480, true, ValueConst.REGEX_INTEGER_POSITIVE, true),
    WIDTH("width", 480, true, ValueConst.REGEX_INTEGER_POSITIVE),
    WIDTH_PX("width-px", 480, true, ValueConst.REGEX_INTEGER_POSITIVE),
    /**
     * The names of WIDTH_58 through WIDTH_106 are read by Width as its attrName values, so
     * renaming one changes what Width.fromAttrName and getCharCountMap return.
     */
    WIDTH_58("width58", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_76("width76", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_80("width80", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_101("width101", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_102("width102", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_103("width103", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_104("width104", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_105("width105", 480, true, ValueConst.REGEX_INTEGER),
    WIDTH_106("width106", 480, true, ValueConst.REGEX_INTEGER),
    DRAW_WIDTH("drawWidth", 992, true, ValueConst.REGEX_INTEGER, true),
    DRAW_HEIGHT("drawHeight", 992, true, ValueConst.REGEX_INTEGER, true),

    HEIGHT("height", 256, true, ValueConst.REGEX_INTEGER_POSITIVE),
    HEIGHT_PX("height-px", 480, true, ValueConst.REGEX_INTEGER_POSITIVE),
    HEIGHT_58("height58", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_76("height76", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_80("height80", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_101("height101", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_102("height102", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_103("height103", 256, true, ValueConst.REGEX_INTEGER),
    HEIGHT_104("height104", 256, true, ValueConst.REGEX_INTEGER),

    SIZE("size", 32, true, ValueConst.REGEX_INTEGER, true),
    FONT("font", 32, true, ValueConst.REGEX_FONT, true),
    FONT_DISABLE("fontDisable", 32, true, ValueConst.REGEX_TRUE),
    ALIGN("align", 288, true, ValueConst.REGEX_ALIGN, true),
    INDENT("indent", 32, true, ValueConst.REGEX_INTEGER_POSITIVE, true),

    // 可方便检索到的文本
    TEXT_ABLE("textAble", 32, true, ValueConst.REGEX_TRUE),
    // 是否为一行文本
    TEXT_LINE("textLine", 32, true, ValueConst.REGEX_TRUE),
    /**
     * text, example and value use REGEX_ANY, so any non-empty string, including one with line
     * breaks, fits the pattern.
     */
    TEXT("text", 32, true, ValueConst.REGEX_ANY, true),
    /**
     * 样例值
     */
    EXAMPLE("example", 32, true, ValueConst.REGEX_ANY),
    VALUE("value", 32, true, ValueConst.REGEX_ANY),
    INTERNAL_ALIGN("internal-align", 32, true, ValueConst.REGEX_ALIGN),

    TYPEFACE("typeface", 33, true, ValueConst.REGEX_ANY, true),

    BORDER_WIDTH("border-width", 544, true, ValueConst.REGEX_INTEGER_POSITIVE, true),
    BORDER_STYLE("border-style", 544, true, ValueConst.REGEX_STYLE, true),

    LINE_WIDTH("line-width", 544, true, ValueConst.REGEX_INTEGER_POSITIVE, true),
    LINE_STYLE("line-style", 544, true, ValueConst.REGEX_STYLE, true),

    /**
     * image 属性
     */
    SRC("src", 448, true, ValueConst.REGEX_ANY, true),
    MARGIN_PX("margin-px", 448, false, ValueConst.REGEX_INTEGER_POSITIVE),
    ORIENTATION("orientation", 448, true, ValueConst.REGEX_ORIENTATION),
    GRAY("gray", 65, false, ValueConst.REGEX_GRAY),
    THRESHOLD("threshold", 65, false, ValueConst.REGEX_INTEGER_NON_NEGATIVE),
    DISPLAY("display", 256, false, ValueConst.REGEX_TRUE),
    CODE_MARGIN("code-margin", 384, false, ValueConst.REGEX_INTEGER_NON_NEGATIVE),

    /**
     * 第三方func需要的属性
     */
    THIRD_PARTY("third-party", 448, true, ValueConst.REGEX_ANY),

    /**
     * 用于表达式的定义
     */
    EXPRESSION("expression", 4, false, Pattern.compile("\\$\\S+ in \\$\\S+"));

    private String name;
    /**
     * Integer category code given per constant; this enum only stores it and returns it through
     * getType.
     */
    private int type;
    private boolean face;
    private Pattern pattern;
    /**
     * 若为true，可以修改属性值
     */
    private boolean modifiable;

    /**
     * Constants using this constructor always get modifiable false.
     */
    AttrEnum(String name, int type, boolean face, Pattern pattern) {
        this.name = name;
        this.type = type;
        this.face = face;
        this.pattern = pattern;
        this.modifiable = false;
    }

    AttrEnum(String name, int type, boolean face, Pattern pattern, boolean modifiable) {
        this.name = name;
        this.type = type;
        this.face = face;
        this.pattern = pattern;
        this.modifiable = modifiable;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isFace() {
        return face;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    /**
     * Linear scan with case-sensitive equals: convert("drawX") yields DRAW_X, while
     * convert("DrawX") or convert(null) yields null, so callers must check for null before use.
     */
    public static AttrEnum convert(String attrName) {
        for (AttrEnum attrEnum : AttrEnum.values()) {
            if (attrEnum.getName().equals(attrName)) return attrEnum;
        }
        return null;
    }
}
