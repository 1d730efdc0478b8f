/*
 * Defines the contract for enums that carry an integer code and a description, and adds static
 * lookups that scan an enum's constants. Each Helper method calls getEnumConstants and walks the
 * constants in declaration order. It compares either name() or getCode() with Objects.equals, so a
 * null name or code never matches and falls through to the fallback.
 */
package com.sankuai.sjst.rms.ls.wm.model.enumeration;

import java.util.Objects;

/**
 * 枚举类基类
 *
 */
public interface DescribableEnum {

    /**
     * 获取枚举类的code标识
     */
    int getCode();

    /**
     * 获取枚举类的描述信息
     */
    String getDescription();

    class Helper {
        
        /**
         * 通过枚举name获取枚举类
         */
        public static <E extends Enum<E> & DescribableEnum> E getByName(
                Class<E> typeClazz, String name) {
            // Passes a null fallback, so a name with no matching constant yields null and the
            // caller must check for it.
            return Helper.getByName(typeClazz, name, null);
        }

        /**
         * 通过枚举name获取枚举类
         */
        public static <E extends Enum<E> & DescribableEnum> E getByName(
                Class<E> typeClazz, String name, E defaultValue) {
            // Starting from the fallback means a null or unmatched name returns defaultValue. The
            // name comparison is exact and case-sensitive, so "mt" does not match a constant named
            // MT.
            E dest = defaultValue;
            E[] array = typeClazz.getEnumConstants();
            for (E typeValues : array) {
                if (Objects.equals(typeValues.name(), name)) {
                    dest = typeValues;
                    break;
                }
            }
            return dest;
        }

        /**
         * 通过枚举code获取枚举类
         */
        public static <E extends Enum<E> & DescribableEnum> E getByCode(Class<E> typeClazz, Integer code) {
            return Helper.getByCode(typeClazz, code, null);
        }

        /**
         * 通过枚举code获取枚举类
         */
        public static <E extends Enum<E> & DescribableEnum> E getByCode(
                Class<E> typeClazz, Integer code, E other) {
            for (E typeValue : typeClazz.getEnumConstants()) {
                // getCode() is boxed to Integer before the comparison, so code 1 matches a
                // constant whose code is 1 and a null code matches nothing. If two constants
                // shared a code, the one declared first would win.
                if (Objects.equals(typeValue.getCode(), code)) {
                    return typeValue;
                }
            }
            return other;
        }

        /**
         * 判断枚举code是否合法
         */
        public static <E extends Enum<E> & DescribableEnum> boolean isValid(Class<E> typeClazz, Integer code) {
            for (E typeValue : typeClazz.getEnumConstants()) {
                if (Objects.equals(typeValue.getCode(), code)) {
                    return true;
                }
            }
            return false;
        }
    }
}
