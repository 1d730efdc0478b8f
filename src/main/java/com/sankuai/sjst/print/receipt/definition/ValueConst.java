/*
 * Holds the fixed string tokens used as receipt attribute values and the compiled Patterns that
 * AttrEnum attaches to each attribute. Several patterns are assembled from these string constants,
 * so a token such as zoom or dashed is written once and shared by the value constant and its
 * pattern.
 */
package com.sankuai.sjst.print.receipt.definition;

import java.util.regex.Pattern;

public class ValueConst {
    public static final String FIELD_MERGE = "field-merge";
    public static final String FIELD_MERGE_OLD = "field-merge-old";

    /* 对齐属性 */
    public static final String VALUE_ALIGN_DEFAULT = "left";
    public static final String VALUE_ALIGN_CENTER = "center";
    public static final String VALUE_ALIGN_RIGHT = "right";

    /* 字体 */
    public static final String VALUE_FONT_DEFAULT = "D";

    /* 灰度算法 */
    public static final String VALUE_GRAY_SUM = "sum";
    public static final String VALUE_GRAY_AVE = "ave";
    public static final String VALUE_GRAY_DOUBLE_PEAK = "double-peak";

    /* 图像方向 */
    public static final String VALUE_ORIENTATION_HORIZONTAL = "horizontal";
    public static final String VALUE_ORIENTATION_VERTICAL = "vertical";

    public static final String VALUE_BOOLEAN_TRUE = "true";

    public static final String VALUE_LINE = "line";
    public static final String VALUE_BR = "br";

    public static final String LAYOUT_ABSOLUTE = "absolute";

    /* 自定义布局 */
    public static final String LAYOUT_CUSTOM = "custom";

    public static final String BEYOND_PRINT_CUT = "cut";

    public static final String BEYOND_PRINT_ZOOM = "zoom";

    public static final String BEYOND_PRINT_ELLIPSIS = "ellipsis";

    public static final String COLS = "cols";

    public static final String STYLE_SOLID = "solid";

    public static final String STYLE_DASHED = "dashed";

    public static final String TSPL_MODULE = "tspl";
    public static final String COMMON_MODULE = "common";

    public static final Pattern REGEX_ALIGN = Pattern.compile("left|center|right");
    /**
     * Flag 32 is Pattern.DOTALL, so the dot also covers line breaks and any run of one or more
     * characters fits.
     */
    public static final Pattern REGEX_ANY = Pattern.compile(".+", 32);
    public static final Pattern REGEX_ID = Pattern.compile("[0-9A-Za-z\\-_]+");
    public static final Pattern REGEX_TRUE = Pattern.compile(VALUE_BOOLEAN_TRUE);
    public static final Pattern REGEX_INTEGER = Pattern.compile("-?\\d+");
    /**
     * Describes integers from 1 up with no leading zero; the non-negative form below also covers 0
     * and zero-padded digits such as 007.
     */
    public static final Pattern REGEX_INTEGER_POSITIVE = Pattern.compile("[1-9]\\d*");
    public static final Pattern REGEX_INTEGER_NON_NEGATIVE = Pattern.compile("\\d+");
    /**
     * A variable reference: $ followed by at least one character, optionally preceded by !, as in
     * $paid or !$paid.
     */
    public static final Pattern REGEX_VARIABLE = Pattern.compile("!?\\$.+");
    /**
     * Lists the font codes; the default code D held in VALUE_FONT_DEFAULT is not among them.
     */
    public static final Pattern REGEX_FONT = Pattern.compile("B|W|H|M|WH|WHP|WB|HB|MB|WHB|WHPB");
    public static final Pattern REGEX_GRAY = Pattern.compile(VALUE_GRAY_SUM + "|" + VALUE_GRAY_DOUBLE_PEAK + "|" + VALUE_GRAY_AVE);
    /**
     * The ^ anchors only the first alternative, and its variable form puts ! after $, as in
     * $!paid, the reverse order of REGEX_VARIABLE.
     */
    public static final Pattern REGEX_TRUE_OR_FALSE = Pattern.compile("^\\$!?.+|true|false");
    public static final Pattern REGEX_TYPE = Pattern.compile(COLS);
    /**
     * A non-negative number with at most two decimal places, such as 12 or 1.25.
     */
    public static final Pattern REGEX_ROW_HEIGHT = Pattern.compile("\\d+(\\.\\d{1,2})?");
    public static final Pattern REGEX_LAYOUT = Pattern.compile(LAYOUT_ABSOLUTE + "|" + LAYOUT_CUSTOM);
    public static final Pattern REGEX_BEYOND_PRINT = Pattern.compile(BEYOND_PRINT_CUT + "|" + BEYOND_PRINT_ZOOM + "|" + BEYOND_PRINT_ELLIPSIS);
    public static final Pattern REGEX_STYLE = Pattern.compile(STYLE_SOLID + "|" + STYLE_DASHED);
    public static final Pattern REGEX_ORIENTATION = Pattern.compile(VALUE_ORIENTATION_HORIZONTAL + "|" + VALUE_ORIENTATION_VERTICAL);
}
