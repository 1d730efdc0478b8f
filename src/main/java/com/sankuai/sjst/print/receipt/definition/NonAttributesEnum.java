/*
 * Names keys that can appear beside receipt attributes without being AttrEnum entries, each with
 * the exact format strings allowed for its value. When a constant is created, it gathers its
 * formats by asking FormatEnum.getFormatList for the entries whose name equals its own.
 * isNonAttributes tells whether a key is one of these names. isValue then checks a value against
 * one constant's formats.
 */
package com.sankuai.sjst.print.receipt.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票的非属性字段
 * 提供属性的枚举值，也可以再添加枚举值
 */
public enum NonAttributesEnum {

    /**
     * The format list is filled once at enum initialization, so TIME holds YEAR_TIME and
     * MONTH_TIME, and any FormatEnum later declared with the name time joins it automatically.
     */
    TIME("time", FormatEnum.getFormatList("time"),"不是票据属性，用来存放时间格式");
    private String name;
    private List<FormatEnum> formatEnumList;
    private String description;


    public String getName() {
        return this.name;
    }

    public List<FormatEnum> getFormatList() {
        return this.formatEnumList;
    }

    public String getDescription() {
        return this.description;
    }

    NonAttributesEnum(String name, List<FormatEnum> formatEnumList, String description) {
        this.name = name;
        this.formatEnumList = formatEnumList;
        this.description = description;
    }

    public static Boolean isNonAttributes(String name) {
        for (NonAttributesEnum nonAttributesEnum : NonAttributesEnum.values()) {
            if (nonAttributesEnum.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** 判断值是否为该枚举的合法格式 */
    public static Boolean isValue(NonAttributesEnum nonAttributesEnum, String value) {
        // Comparison is exact string equality against each format's pattern text, so "MM-dd HH:mm"
        // passes and "MM/dd HH:mm" does not; value must be non-null, or value.equals throws
        // NullPointerException.
        for (FormatEnum formatEnum : nonAttributesEnum.getFormatList()) {
            if (value.equals(formatEnum.getValue())) {
                return true;
            }
        }
        return false;
    }

    public enum FormatEnum {
        YEAR_TIME("time", "yyyy-MM-dd HH:mm", "时间格式"),
        MONTH_TIME("time", "MM-dd HH:mm", "时间格式");

        private String name;
        private String value;
        private String description;


        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public String getDescription() {
            return this.description;
        }

        FormatEnum(String name, String value, String description) {
            this.name = name;
            this.value = value;
            this.description = description;
        }

        /**
         * Builds a fresh list on each call in declaration order; a name with no formats gives an
         * empty list rather than null.
         */
        public static List<FormatEnum> getFormatList(String name) {
            List<FormatEnum> list = new ArrayList<>();
            for (FormatEnum formatEnum : FormatEnum.values()) {
                if (formatEnum.getName().equals(name)) {
                    list.add(formatEnum);
                }
            }
            return list;
        }
    }
}
