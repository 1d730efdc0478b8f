/*
 * 替身（stand-in）：代替点餐平台的编码库 orderdish-code 中的 Code——编码类的基类；子类以 public static final int
 * 常量声明编码、以 @Display 标显示名，这里按反射列出编码、取显示名、校验编码。
 */
package com.dianping.orderdish.code;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Code {

    public static List<Integer> values(Class<? extends Code> codeClass) {
        List<Integer> values = new ArrayList<>();
        for (Field field : codeClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && field.getType() == int.class) {
                try {
                    values.add(field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    public static String displayValue(Class<? extends Code> codeClass, int code) {
        for (Field field : codeClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && field.getType() == int.class) {
                try {
                    if (field.getInt(null) == code) {
                        Display display = field.getAnnotation(Display.class);
                        return display == null ? null : display.value();
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    public static boolean validate(Class<? extends Code> codeClass, Integer code) {
        return code != null && values(codeClass).contains(code);
    }
}
